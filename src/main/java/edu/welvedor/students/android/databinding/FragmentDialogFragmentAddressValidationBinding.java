/*
 * Binds the views of the fragment_dialog_fragment_address_validation layout to typed fields, with
 * a ScrollView as the root. Besides a few single views, most views come in two parallel sets with
 * matching types, marked by the suffixes 01 and 02. inflate builds the tree and passes it to bind.
 * bind looks up all twenty children in a fixed order and constructs the binding only when none is
 * missing. Otherwise it throws with the missing view's resource name.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Holds references only; every field is final and set once, so a binding always reflects the tree
 * it was created from.
 */
public final class FragmentDialogFragmentAddressValidationBinding implements ViewBinding {
  /**
   * Stored after bind casts the passed view to ScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The 01 and 02 fields form pairs of the same view type; bind looks up each 01 view just before
   * its 02 partner, so when both are missing the 01 id is the one reported.
   */
  @NonNull
  public final CardView cvContainer01;

  @NonNull
  public final CardView cvContainer02;

  @NonNull
  public final ImageView ivAddressOption01;

  @NonNull
  public final ImageView ivAddressOption02;

  @NonNull
  public final ImageView ivWarningImage;

  @NonNull
  public final LinearLayout llErrorOptions;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final LinearLayout llTitleAddressOption01;

  @NonNull
  public final LinearLayout llTitleAddressOption02;

  @NonNull
  public final TextView tvAddressMessage;

  @NonNull
  public final TextView tvCityState01;

  @NonNull
  public final TextView tvCityState02;

  @NonNull
  public final TextView tvMailingAddress01;

  @NonNull
  public final TextView tvMailingAddress02;

  @NonNull
  public final TextView tvStreetOne01;

  @NonNull
  public final TextView tvStreetOne02;

  @NonNull
  public final TextView tvStreetTwo01;

  @NonNull
  public final TextView tvStreetTwo02;

  @NonNull
  public final TextView tvZipCode01;

  @NonNull
  public final TextView tvZipCode02;

  /**
   * Private, so bind is its only caller; the argument order follows the lookup order in bind.
   */
  private FragmentDialogFragmentAddressValidationBinding(@NonNull ScrollView rootView,
      @NonNull CardView cvContainer01, @NonNull CardView cvContainer02,
      @NonNull ImageView ivAddressOption01, @NonNull ImageView ivAddressOption02,
      @NonNull ImageView ivWarningImage, @NonNull LinearLayout llErrorOptions,
      @NonNull LinearLayout llMessageContainer, @NonNull LinearLayout llTitleAddressOption01,
      @NonNull LinearLayout llTitleAddressOption02, @NonNull TextView tvAddressMessage,
      @NonNull TextView tvCityState01, @NonNull TextView tvCityState02,
      @NonNull TextView tvMailingAddress01, @NonNull TextView tvMailingAddress02,
      @NonNull TextView tvStreetOne01, @NonNull TextView tvStreetOne02,
      @NonNull TextView tvStreetTwo01, @NonNull TextView tvStreetTwo02,
      @NonNull TextView tvZipCode01, @NonNull TextView tvZipCode02) {
    this.rootView = rootView;
    this.cvContainer01 = cvContainer01;
    this.cvContainer02 = cvContainer02;
    this.ivAddressOption01 = ivAddressOption01;
    this.ivAddressOption02 = ivAddressOption02;
    this.ivWarningImage = ivWarningImage;
    this.llErrorOptions = llErrorOptions;
    this.llMessageContainer = llMessageContainer;
    this.llTitleAddressOption01 = llTitleAddressOption01;
    this.llTitleAddressOption02 = llTitleAddressOption02;
    this.tvAddressMessage = tvAddressMessage;
    this.tvCityState01 = tvCityState01;
    this.tvCityState02 = tvCityState02;
    this.tvMailingAddress01 = tvMailingAddress01;
    this.tvMailingAddress02 = tvMailingAddress02;
    this.tvStreetOne01 = tvStreetOne01;
    this.tvStreetOne02 = tvStreetOne02;
    this.tvStreetTwo01 = tvStreetTwo01;
    this.tvStreetTwo02 = tvStreetTwo02;
    this.tvZipCode01 = tvZipCode01;
    this.tvZipCode02 = tvZipCode02;
  }

  /**
   * Returns the root typed as ScrollView instead of the plain View the interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentDialogFragmentAddressValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since it receives the root through
   * addView.
   */
  @NonNull
  public static FragmentDialogFragmentAddressValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; attaching happens on the next lines if it was requested.
    View root = inflater.inflate(R.layout.fragment_dialog_fragment_address_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView and must contain every one of the twenty ids beneath it; a
   * failure on either throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentDialogFragmentAddressValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside leaves the block early, skips the constructor call and lands on the
    // error path with id still set to the failed lookup.
    missingId: {
      // Worked case: if only tvZipCode02 is absent, nineteen lookups succeed, id ends as
      // R.id.tvZipCode02, and the exception message carries that view's resource name.
      id = R.id.cvContainer01;
      CardView cvContainer01 = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer01 == null) {
        break missingId;
      }

      id = R.id.cvContainer02;
      CardView cvContainer02 = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer02 == null) {
        break missingId;
      }

      id = R.id.ivAddressOption01;
      ImageView ivAddressOption01 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressOption01 == null) {
        break missingId;
      }

      id = R.id.ivAddressOption02;
      ImageView ivAddressOption02 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressOption02 == null) {
        break missingId;
      }

      id = R.id.ivWarningImage;
      ImageView ivWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningImage == null) {
        break missingId;
      }

      id = R.id.llErrorOptions;
      LinearLayout llErrorOptions = ViewBindings.findChildViewById(rootView, id);
      if (llErrorOptions == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.llTitleAddressOption01;
      LinearLayout llTitleAddressOption01 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAddressOption01 == null) {
        break missingId;
      }

      id = R.id.llTitleAddressOption02;
      LinearLayout llTitleAddressOption02 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAddressOption02 == null) {
        break missingId;
      }

      id = R.id.tvAddressMessage;
      TextView tvAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMessage == null) {
        break missingId;
      }

      id = R.id.tvCityState01;
      TextView tvCityState01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCityState01 == null) {
        break missingId;
      }

      id = R.id.tvCityState02;
      TextView tvCityState02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCityState02 == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress01;
      TextView tvMailingAddress01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress01 == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress02;
      TextView tvMailingAddress02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress02 == null) {
        break missingId;
      }

      id = R.id.tvStreetOne01;
      TextView tvStreetOne01 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetOne01 == null) {
        break missingId;
      }

      id = R.id.tvStreetOne02;
      TextView tvStreetOne02 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetOne02 == null) {
        break missingId;
      }

      id = R.id.tvStreetTwo01;
      TextView tvStreetTwo01 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetTwo01 == null) {
        break missingId;
      }

      id = R.id.tvStreetTwo02;
      TextView tvStreetTwo02 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetTwo02 == null) {
        break missingId;
      }

      id = R.id.tvZipCode01;
      TextView tvZipCode01 = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode01 == null) {
        break missingId;
      }

      id = R.id.tvZipCode02;
      TextView tvZipCode02 = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode02 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views; the cast to ScrollView can still
      // throw ClassCastException if the root is of another type.
      return new FragmentDialogFragmentAddressValidationBinding((ScrollView) rootView, cvContainer01,
          cvContainer02, ivAddressOption01, ivAddressOption02, ivWarningImage, llErrorOptions,
          llMessageContainer, llTitleAddressOption01, llTitleAddressOption02, tvAddressMessage,
          tvCityState01, tvCityState02, tvMailingAddress01, tvMailingAddress02, tvStreetOne01,
          tvStreetOne02, tvStreetTwo01, tvStreetTwo02, tvZipCode01, tvZipCode02);
    }
    // Resolves the numeric id left by the failed lookup to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate passes it straight to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
