/*
 * Binds the first-top profile layout: a LinearLayout root holding five TextViews. inflate builds
 * the tree and passes it to bind. bind finds each TextView in order and throws, naming the first
 * missing resource, or returns an instance whose final fields never change.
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

public final class FragmentStudentProfileFirstTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudentProfileAddress1;

  @NonNull
  public final TextView tvStudentProfileName;

  @NonNull
  public final TextView tvStudentProfilePreferredName;

  @NonNull
  public final TextView tvStudentProfileProgram;

  @NonNull
  public final TextView tvStudentProfileStudentID;

  /**
   * Private, so bind is the only way to build an instance; it only stores the views that bind has
   * already checked.
   */
  private FragmentStudentProfileFirstTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStudentProfileAddress1, @NonNull TextView tvStudentProfileName,
      @NonNull TextView tvStudentProfilePreferredName, @NonNull TextView tvStudentProfileProgram,
      @NonNull TextView tvStudentProfileStudentID) {
    this.rootView = rootView;
    this.tvStudentProfileAddress1 = tvStudentProfileAddress1;
    this.tvStudentProfileName = tvStudentProfileName;
    this.tvStudentProfilePreferredName = tvStudentProfilePreferredName;
    this.tvStudentProfileProgram = tvStudentProfileProgram;
    this.tvStudentProfileStudentID = tvStudentProfileStudentID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentProfileFirstTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentProfileFirstTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the LinearLayout root; when attachToParent is
    // true the root is added to the parent just below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_student_profile_first_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentProfileFirstTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id set to that child's ID. Because checks run in field
    // order, if Address1 and StudentID were both absent only Address1 would be reported.
    missingId: {
      id = R.id.tvStudentProfileAddress1;
      TextView tvStudentProfileAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileAddress1 == null) {
        break missingId;
      }

      id = R.id.tvStudentProfileName;
      TextView tvStudentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileName == null) {
        break missingId;
      }

      id = R.id.tvStudentProfilePreferredName;
      TextView tvStudentProfilePreferredName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfilePreferredName == null) {
        break missingId;
      }

      id = R.id.tvStudentProfileProgram;
      TextView tvStudentProfileProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileProgram == null) {
        break missingId;
      }

      // Any view found under an ID here that is not a TextView raises ClassCastException on
      // assignment rather than the missing-view error.
      id = R.id.tvStudentProfileStudentID;
      TextView tvStudentProfileStudentID = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileStudentID == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all five lookups succeed, so a root of another
      // type fails with ClassCastException at this point.
      return new FragmentStudentProfileFirstTopBinding((LinearLayout) rootView,
          tvStudentProfileAddress1, tvStudentProfileName, tvStudentProfilePreferredName,
          tvStudentProfileProgram, tvStudentProfileStudentID);
    }
    // Resolves the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
