/*
 * Binds the fab_animated layout, a RelativeLayout root holding five FloatingActionButtons. bind
 * resolves the buttons by ID in the order chat, email, menu, phone, pic, and throws on the first
 * one that is missing. rlFabBackground is not looked up: it is the root view itself, so after
 * construction it and rootView refer to the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.welvedor.students.android.R;

public final class FabAnimatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final FloatingActionButton fabEmail;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final FloatingActionButton fabPhone;

  @NonNull
  public final FloatingActionButton fabPic;

  /**
   * Same object as rootView; public here, whereas otherwise it is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlFabBackground;

  private FabAnimatedBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabChat, @NonNull FloatingActionButton fabEmail,
      @NonNull FloatingActionButton fabMenu, @NonNull FloatingActionButton fabPhone,
      @NonNull FloatingActionButton fabPic, @NonNull RelativeLayout rlFabBackground) {
    this.rootView = rootView;
    this.fabChat = fabChat;
    this.fabEmail = fabEmail;
    this.fabMenu = fabMenu;
    this.fabPhone = fabPhone;
    this.fabPic = fabPic;
    this.rlFabBackground = rlFabBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fab_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabAnimatedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the missing button's ID and jumps past the constructor to
    // the exception.
    missingId: {
      id = R.id.fab_chat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fab_email;
      FloatingActionButton fabEmail = ViewBindings.findChildViewById(rootView, id);
      if (fabEmail == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_phone;
      FloatingActionButton fabPhone = ViewBindings.findChildViewById(rootView, id);
      if (fabPhone == null) {
        break missingId;
      }

      id = R.id.fab_pic;
      FloatingActionButton fabPic = ViewBindings.findChildViewById(rootView, id);
      if (fabPic == null) {
        break missingId;
      }

      // Taken straight from the root instead of by ID lookup, so it can never be the cause of the
      // exception below; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlFabBackground = (RelativeLayout) rootView;

      return new FabAnimatedBinding((RelativeLayout) rootView, fabChat, fabEmail, fabMenu, fabPhone,
          fabPic, rlFabBackground);
    }
    // Example: if fab_phone is absent, the first three lookups succeed, id equals R.id.fab_phone,
    // and fab_pic is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
