/*
 * Inflates the fragment_student_profile_security_privacy layout and keeps direct references to its
 * call recording switch and privacy message, so callers avoid repeated lookups. Both inflate
 * overloads finish in bind, which finds each child by id, casts the top view to LinearLayout and
 * builds the holder. getRoot then hands that top view to whoever displays it. A layout lacking
 * either id ends in an exception rather than a holder with null fields.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentStudentProfileSecurityPrivacyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the same object getRoot returns; bind casts it to
   * LinearLayout, so a layout with any other top element type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat callRecordingOptionSwitch;

  @NonNull
  public final AppCompatTextView privacyMessage;

  private FragmentStudentProfileSecurityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat callRecordingOptionSwitch,
      @NonNull AppCompatTextView privacyMessage) {
    this.rootView = rootView;
    this.callRecordingOptionSwitch = callRecordingOptionSwitch;
    this.privacyMessage = privacyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentProfileSecurityPrivacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentProfileSecurityPrivacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view, not parent, which is
    // what bind needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_student_profile_security_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentProfileSecurityPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.call_recording_option_switch;
      SwitchCompat callRecordingOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callRecordingOptionSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_message;
      AppCompatTextView privacyMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessage == null) {
        break missingId;
      }

      return new FragmentStudentProfileSecurityPrivacyBinding((LinearLayout) rootView,
          callRecordingOptionSwitch, privacyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
