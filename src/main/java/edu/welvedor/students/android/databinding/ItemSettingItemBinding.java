/*
 * Binds the item_setting_item layout, whose LinearLayout root carries seven child views: a
 * FrameLayout, a nested LinearLayout, a Switch, a Spinner, a plain View and two TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the children in declaration order and
 * stops at the first missing id. Because every lookup must succeed, the layout must contain all
 * seven ids for any binding to be created.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSwitchContainer;

  @NonNull
  public final LinearLayout llSingleChoiceContainer;

  /**
   * Declared as android.widget.Switch, so a view with this id of any other class fails the
   * implicit cast in bind.
   */
  @NonNull
  public final Switch sBooleanOption;

  @NonNull
  public final Spinner sOptions;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View separatorRight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSpinnerTitle;

  private ItemSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSwitchContainer, @NonNull LinearLayout llSingleChoiceContainer,
      @NonNull Switch sBooleanOption, @NonNull Spinner sOptions, @NonNull View separatorRight,
      @NonNull TextView tvDescription, @NonNull TextView tvSpinnerTitle) {
    this.rootView = rootView;
    this.flSwitchContainer = flSwitchContainer;
    this.llSingleChoiceContainer = llSingleChoiceContainer;
    this.sBooleanOption = sBooleanOption;
    this.sOptions = sOptions;
    this.separatorRight = separatorRight;
    this.tvDescription = tvDescription;
    this.tvSpinnerTitle = tvSpinnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_item, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.flSwitchContainer;
      FrameLayout flSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchContainer == null) {
        break missingId;
      }

      id = R.id.llSingleChoiceContainer;
      // Looked up as a child of the root, so this is a separate LinearLayout from the one getRoot
      // returns.
      LinearLayout llSingleChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleChoiceContainer == null) {
        break missingId;
      }

      id = R.id.sBooleanOption;
      Switch sBooleanOption = ViewBindings.findChildViewById(rootView, id);
      if (sBooleanOption == null) {
        break missingId;
      }

      id = R.id.sOptions;
      Spinner sOptions = ViewBindings.findChildViewById(rootView, id);
      if (sOptions == null) {
        break missingId;
      }

      id = R.id.separatorRight;
      View separatorRight = ViewBindings.findChildViewById(rootView, id);
      if (separatorRight == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTitle;
      TextView tvSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views, so every public field of the
      // result is set.
      return new ItemSettingItemBinding((LinearLayout) rootView, flSwitchContainer,
          llSingleChoiceContainer, sBooleanOption, sOptions, separatorRight, tvDescription,
          tvSpinnerTitle);
    }
    // Example: if sOptions is absent, id is R.id.sOptions when the break runs. The message names
    // sOptions even if separatorRight, tvDescription or tvSpinnerTitle are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
