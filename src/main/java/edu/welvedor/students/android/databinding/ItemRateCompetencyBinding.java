/*
 * Binds the item_rate_competency layout: a RelativeLayout root holding twenty-eight required child
 * views that bind looks up by id and stores in public final fields. inflate builds the tree from
 * the layout resource and passes its root to bind, and bind may also be called on a tree built
 * elsewhere. Lookups run in a fixed order, and the object is constructed only after all of them
 * succeed, so callers never see a partly filled binding. The first missing child stops the process
 * with an exception naming its resource.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemRateCompetencyBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and getRoot returns it. The
   * layout's root element must therefore be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind uses R.id.horzontalStrut, so the id in the layout must keep this exact
   * spelling for the view to be found.
   */
  @NonNull
  public final FrameLayout horzontalStrut;

  @NonNull
  public final FrameLayout horzontalStrutRight;

  @NonNull
  public final ImageView ivExpand;

  /**
   * ivExtremely through ivVery share their suffixes with the rlBox, tv and top-label fields below.
   * The suffix is the only link the code draws between them, since each view is looked up
   * independently from the root.
   */
  @NonNull
  public final ImageView ivExtremely;

  @NonNull
  public final ImageView ivNot;

  @NonNull
  public final ImageView ivSlightly;

  @NonNull
  public final ImageView ivSomewhat;

  @NonNull
  public final ImageView ivVery;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RelativeLayout rlBoxExtremely;

  @NonNull
  public final RelativeLayout rlBoxNot;

  @NonNull
  public final RelativeLayout rlBoxSlightly;

  @NonNull
  public final RelativeLayout rlBoxSomewhat;

  @NonNull
  public final RelativeLayout rlBoxVery;

  @NonNull
  public final TableLayout tlTitleContainer;

  @NonNull
  public final TextView tvExtremely;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvSlightly;

  @NonNull
  public final TextView tvSomewhat;

  /**
   * This name does not follow the tvTop prefix of its four siblings. The field and
   * R.id.tvSomewhatTop must keep this spelling together, since bind finds the view by that id.
   */
  @NonNull
  public final TextView tvSomewhatTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleImages;

  @NonNull
  public final TextView tvTopExtremely;

  @NonNull
  public final TextView tvTopNot;

  @NonNull
  public final TextView tvTopSlightly;

  @NonNull
  public final TextView tvTopVery;

  @NonNull
  public final TextView tvVery;

  /**
   * All twenty-eight child parameters are positional, and many share a type, so this list, the
   * field assignments and the argument list in bind must stay aligned. Swapping two TextView
   * arguments would still compile but would wire each field to the other's view.
   */
  private ItemRateCompetencyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout horzontalStrut, @NonNull FrameLayout horzontalStrutRight,
      @NonNull ImageView ivExpand, @NonNull ImageView ivExtremely, @NonNull ImageView ivNot,
      @NonNull ImageView ivSlightly, @NonNull ImageView ivSomewhat, @NonNull ImageView ivVery,
      @NonNull LinearLayout llButtonContainer, @NonNull RelativeLayout rlBoxExtremely,
      @NonNull RelativeLayout rlBoxNot, @NonNull RelativeLayout rlBoxSlightly,
      @NonNull RelativeLayout rlBoxSomewhat, @NonNull RelativeLayout rlBoxVery,
      @NonNull TableLayout tlTitleContainer, @NonNull TextView tvExtremely, @NonNull TextView tvNot,
      @NonNull TextView tvSlightly, @NonNull TextView tvSomewhat, @NonNull TextView tvSomewhatTop,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDescription,
      @NonNull TextView tvTitleImages, @NonNull TextView tvTopExtremely,
      @NonNull TextView tvTopNot, @NonNull TextView tvTopSlightly, @NonNull TextView tvTopVery,
      @NonNull TextView tvVery) {
    this.rootView = rootView;
    this.horzontalStrut = horzontalStrut;
    this.horzontalStrutRight = horzontalStrutRight;
    this.ivExpand = ivExpand;
    this.ivExtremely = ivExtremely;
    this.ivNot = ivNot;
    this.ivSlightly = ivSlightly;
    this.ivSomewhat = ivSomewhat;
    this.ivVery = ivVery;
    this.llButtonContainer = llButtonContainer;
    this.rlBoxExtremely = rlBoxExtremely;
    this.rlBoxNot = rlBoxNot;
    this.rlBoxSlightly = rlBoxSlightly;
    this.rlBoxSomewhat = rlBoxSomewhat;
    this.rlBoxVery = rlBoxVery;
    this.tlTitleContainer = tlTitleContainer;
    this.tvExtremely = tvExtremely;
    this.tvNot = tvNot;
    this.tvSlightly = tvSlightly;
    this.tvSomewhat = tvSomewhat;
    this.tvSomewhatTop = tvSomewhatTop;
    this.tvTitle = tvTitle;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleImages = tvTitleImages;
    this.tvTopExtremely = tvTopExtremely;
    this.tvTopNot = tvTopNot;
    this.tvTopSlightly = tvTopSlightly;
    this.tvTopVery = tvTopVery;
    this.tvVery = tvVery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind. After inflate(inflater) it has no parent until the caller
    // adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ItemRateCompetencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateCompetencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to generate layout params. The false flag keeps inflate
    // returning the item root instead of the parent, and addView then attaches it when requested.
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_rate_competency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateCompetencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Every lookup first stores its id in id, so a break leaves id on the first child that could
    // not be found. With ivNot and tvVery both absent, the checks stop at ivNot and only that name
    // is reported.
    missingId: {
      id = R.id.horzontalStrut;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // cast to the declared local type, so a view of another class under that id throws
      // ClassCastException here rather than yielding null.
      FrameLayout horzontalStrut = ViewBindings.findChildViewById(rootView, id);
      if (horzontalStrut == null) {
        break missingId;
      }

      id = R.id.horzontalStrutRight;
      FrameLayout horzontalStrutRight = ViewBindings.findChildViewById(rootView, id);
      if (horzontalStrutRight == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivExtremely;
      ImageView ivExtremely = ViewBindings.findChildViewById(rootView, id);
      if (ivExtremely == null) {
        break missingId;
      }

      id = R.id.ivNot;
      ImageView ivNot = ViewBindings.findChildViewById(rootView, id);
      if (ivNot == null) {
        break missingId;
      }

      id = R.id.ivSlightly;
      ImageView ivSlightly = ViewBindings.findChildViewById(rootView, id);
      if (ivSlightly == null) {
        break missingId;
      }

      id = R.id.ivSomewhat;
      ImageView ivSomewhat = ViewBindings.findChildViewById(rootView, id);
      if (ivSomewhat == null) {
        break missingId;
      }

      id = R.id.ivVery;
      ImageView ivVery = ViewBindings.findChildViewById(rootView, id);
      if (ivVery == null) {
        break missingId;
      }

      // llButtonContainer, the five rlBox layouts and tlTitleContainer are containers checked the
      // same way as the leaf views. Every lookup starts from rootView, so a child nested inside
      // one of them is still found.
      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rlBoxExtremely;
      RelativeLayout rlBoxExtremely = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxExtremely == null) {
        break missingId;
      }

      id = R.id.rlBoxNot;
      RelativeLayout rlBoxNot = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxNot == null) {
        break missingId;
      }

      id = R.id.rlBoxSlightly;
      RelativeLayout rlBoxSlightly = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxSlightly == null) {
        break missingId;
      }

      id = R.id.rlBoxSomewhat;
      RelativeLayout rlBoxSomewhat = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxSomewhat == null) {
        break missingId;
      }

      id = R.id.rlBoxVery;
      RelativeLayout rlBoxVery = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxVery == null) {
        break missingId;
      }

      id = R.id.tlTitleContainer;
      TableLayout tlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvExtremely;
      TextView tvExtremely = ViewBindings.findChildViewById(rootView, id);
      if (tvExtremely == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tvSlightly;
      TextView tvSlightly = ViewBindings.findChildViewById(rootView, id);
      if (tvSlightly == null) {
        break missingId;
      }

      id = R.id.tvSomewhat;
      TextView tvSomewhat = ViewBindings.findChildViewById(rootView, id);
      if (tvSomewhat == null) {
        break missingId;
      }

      id = R.id.tvSomewhatTop;
      TextView tvSomewhatTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSomewhatTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleImages;
      TextView tvTitleImages = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImages == null) {
        break missingId;
      }

      id = R.id.tvTopExtremely;
      TextView tvTopExtremely = ViewBindings.findChildViewById(rootView, id);
      if (tvTopExtremely == null) {
        break missingId;
      }

      id = R.id.tvTopNot;
      TextView tvTopNot = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNot == null) {
        break missingId;
      }

      id = R.id.tvTopSlightly;
      TextView tvTopSlightly = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSlightly == null) {
        break missingId;
      }

      id = R.id.tvTopVery;
      TextView tvTopVery = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVery == null) {
        break missingId;
      }

      // tvVery is the last check, so reaching the return below means all twenty-eight lookups
      // passed.
      id = R.id.tvVery;
      TextView tvVery = ViewBindings.findChildViewById(rootView, id);
      if (tvVery == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of the wrong type
      // surfaces as ClassCastException only when the layout is otherwise complete. The argument
      // order must match the constructor's parameter list exactly.
      return new ItemRateCompetencyBinding((RelativeLayout) rootView, horzontalStrut,
          horzontalStrutRight, ivExpand, ivExtremely, ivNot, ivSlightly, ivSomewhat, ivVery,
          llButtonContainer, rlBoxExtremely, rlBoxNot, rlBoxSlightly, rlBoxSomewhat, rlBoxVery,
          tlTitleContainer, tvExtremely, tvNot, tvSlightly, tvSomewhat, tvSomewhatTop, tvTitle,
          tvTitleDescription, tvTitleImages, tvTopExtremely, tvTopNot, tvTopSlightly, tvTopVery,
          tvVery);
    }
    // getResourceName maps the stored id back to its package-qualified name, so the message
    // identifies the missing view by its layout name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
