/*
 * Binds the second-bottom profile layout: a LinearLayout root with four TextViews. inflate builds
 * the tree and passes it to bind, which finds each TextView in order and throws on the first one
 * missing. Otherwise bind returns an instance whose final fields hold those views for its whole
 * life.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentStudentProfileSecondBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudentProfileAltEmail;

  @NonNull
  public final TextView tvStudentProfilePrimaryPhone;

  @NonNull
  public final TextView tvStudentProfileSecondaryPhone;

  @NonNull
  public final TextView tvStudentProfileWGUEmail;

  /**
   * Private, so bind is the only caller; it stores the views as given and relies on bind having
   * rejected nulls.
   */
  private FragmentStudentProfileSecondBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStudentProfileAltEmail,
      @NonNull TextView tvStudentProfilePrimaryPhone,
      @NonNull TextView tvStudentProfileSecondaryPhone,
      @NonNull TextView tvStudentProfileWGUEmail) {
    this.rootView = rootView;
    this.tvStudentProfileAltEmail = tvStudentProfileAltEmail;
    this.tvStudentProfilePrimaryPhone = tvStudentProfilePrimaryPhone;
    this.tvStudentProfileSecondaryPhone = tvStudentProfileSecondaryPhone;
    this.tvStudentProfileWGUEmail = tvStudentProfileWGUEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentProfileSecondBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentProfileSecondBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout root rather than the parent. With
    // attachToParent true, the root is then added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_profile_second_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentProfileSecondBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id set to that child's ID, skipping the return. Checks
    // run in field order, so if AltEmail and SecondaryPhone were both absent only AltEmail is
    // reported.
    missingId: {
      id = R.id.tvStudentProfileAltEmail;
      TextView tvStudentProfileAltEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileAltEmail == null) {
        break missingId;
      }

      id = R.id.tvStudentProfilePrimaryPhone;
      TextView tvStudentProfilePrimaryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfilePrimaryPhone == null) {
        break missingId;
      }

      id = R.id.tvStudentProfileSecondaryPhone;
      TextView tvStudentProfileSecondaryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileSecondaryPhone == null) {
        break missingId;
      }

      id = R.id.tvStudentProfileWGUEmail;
      TextView tvStudentProfileWGUEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileWGUEmail == null) {
        break missingId;
      }

      // Reached only once all four TextViews are found; the LinearLayout cast is checked only here
      // and throws ClassCastException for a root of another type.
      return new FragmentStudentProfileSecondBottomBinding((LinearLayout) rootView,
          tvStudentProfileAltEmail, tvStudentProfilePrimaryPhone, tvStudentProfileSecondaryPhone,
          tvStudentProfileWGUEmail);
    }
    // Converts the failing integer ID to its package:type/entry name, so the NullPointerException
    // below names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
