/*
 * Binds the fragment_liveagent_chat layout to typed, final view references. inflate builds the
 * view tree from the layout resource and may add it to a parent, then passes it to bind. bind
 * looks up each required child by id, in a fixed order, and hands them all to the private
 * constructor. Nothing is looked up again after construction. If any id is absent, bind throws an
 * exception naming the first missing one, so a returned binding never holds a null view.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.FlipQueueView;

/**
 * An instance is tied to one inflated tree; its fields are assigned once in the constructor and
 * never change.
 */
public final class FragmentLiveagentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the tree's top view to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInputControls;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flQueueCardContainer;

  @NonNull
  public final FrameLayout flUnavailableCardContainer;

  @NonNull
  public final FlipQueueView flipQueueView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RelativeLayout rlOverlays;

  @NonNull
  public final RelativeLayout rlUnavailableOverlay;

  @NonNull
  public final RelativeLayout rlWaitingQueueOverlay;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvAlso;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQueueBanner;

  @NonNull
  public final TextView tvQueueCardTitle;

  @NonNull
  public final TextView tvUnavailableBanner;

  @NonNull
  public final TextView tvUnavailableCardTitle;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument is non-null when it
   * arrives here.
   */
  private FragmentLiveagentChatBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInputControls,
      @NonNull EditText etText, @NonNull FrameLayout flChatContainer,
      @NonNull FrameLayout flQueueCardContainer, @NonNull FrameLayout flUnavailableCardContainer,
      @NonNull FlipQueueView flipQueueView, @NonNull ImageView ivEmail, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSend, @NonNull RelativeLayout rlOverlays,
      @NonNull RelativeLayout rlUnavailableOverlay, @NonNull RelativeLayout rlWaitingQueueOverlay,
      @NonNull RecyclerView rvChat, @NonNull TextView tvAlso, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvQueueBanner,
      @NonNull TextView tvQueueCardTitle, @NonNull TextView tvUnavailableBanner,
      @NonNull TextView tvUnavailableCardTitle) {
    this.rootView = rootView;
    this.cvInputControls = cvInputControls;
    this.etText = etText;
    this.flChatContainer = flChatContainer;
    this.flQueueCardContainer = flQueueCardContainer;
    this.flUnavailableCardContainer = flUnavailableCardContainer;
    this.flipQueueView = flipQueueView;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivSend = ivSend;
    this.rlOverlays = rlOverlays;
    this.rlUnavailableOverlay = rlUnavailableOverlay;
    this.rlWaitingQueueOverlay = rlWaitingQueueOverlay;
    this.rvChat = rvChat;
    this.tvAlso = tvAlso;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvQueueBanner = tvQueueBanner;
    this.tvQueueCardTitle = tvQueueCardTitle;
    this.tvUnavailableBanner = tvUnavailableBanner;
    this.tvUnavailableCardTitle = tvUnavailableCardTitle;
  }

  /**
   * Returns the same view that inflate produced or that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params built from its XML layout attributes and is
   * not attached, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentLiveagentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's layout params, because attachment is
   * handled separately below; passing true for attachToParent requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentLiveagentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_liveagent_chat, parent, false);
    if (attachToParent) {
      // The root is added here rather than by passing true to the inflater, because the inflater
      // would then return the parent instead of the layout's own root, and bind needs the layout's
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveagentChatBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that was not found,
    // which the error message uses.
    int id;
    // Any break jumps past the return to the throw at the end; completing every lookup returns
    // from inside the block.
    missingId: {
      id = R.id.cvInputControls;
      // findChildViewById searches beneath rootView and yields null when no view carries the id.
      // The order of these lookups decides which id is reported when several are missing: the
      // first in this order wins.
      CardView cvInputControls = ViewBindings.findChildViewById(rootView, id);
      if (cvInputControls == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.flChatContainer;
      FrameLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.flQueueCardContainer;
      FrameLayout flQueueCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flQueueCardContainer == null) {
        break missingId;
      }

      id = R.id.flUnavailableCardContainer;
      FrameLayout flUnavailableCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnavailableCardContainer == null) {
        break missingId;
      }

      id = R.id.flipQueueView;
      FlipQueueView flipQueueView = ViewBindings.findChildViewById(rootView, id);
      if (flipQueueView == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rlOverlays;
      RelativeLayout rlOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlays == null) {
        break missingId;
      }

      id = R.id.rlUnavailableOverlay;
      RelativeLayout rlUnavailableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rlUnavailableOverlay == null) {
        break missingId;
      }

      id = R.id.rlWaitingQueueOverlay;
      RelativeLayout rlWaitingQueueOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitingQueueOverlay == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvAlso;
      TextView tvAlso = ViewBindings.findChildViewById(rootView, id);
      if (tvAlso == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQueueBanner;
      TextView tvQueueBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueBanner == null) {
        break missingId;
      }

      id = R.id.tvQueueCardTitle;
      TextView tvQueueCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueCardTitle == null) {
        break missingId;
      }

      id = R.id.tvUnavailableBanner;
      TextView tvUnavailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableBanner == null) {
        break missingId;
      }

      id = R.id.tvUnavailableCardTitle;
      TextView tvUnavailableCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableCardTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a RelativeLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view exception.
      return new FragmentLiveagentChatBinding((RelativeLayout) rootView, cvInputControls, etText,
          flChatContainer, flQueueCardContainer, flUnavailableCardContainer, flipQueueView,
          ivEmail, ivPhone, ivSend, rlOverlays, rlUnavailableOverlay, rlWaitingQueueOverlay,
          rvChat, tvAlso, tvEmail, tvPhone, tvQueueBanner, tvQueueCardTitle, tvUnavailableBanner,
          tvUnavailableCardTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry. For example, a missing etText yields a message ending in id/etText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
