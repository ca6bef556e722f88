/*
 * Binds the fragment_security_main layout, whose LinearLayout root holds three FrameLayout
 * entries. inflate builds the tree and may attach it to a parent, then calls bind. bind looks up
 * the three frames by id and reuses the root itself as llSecurityMain. An absent frame id ends in
 * an exception naming the first one missing.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentSecurityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChangePassword;

  @NonNull
  public final FrameLayout flChangeSecurityQuestions;

  @NonNull
  public final FrameLayout flPrivacyPolicy;

  /**
   * Refers to the same object as rootView; getRoot returns this view as well.
   */
  @NonNull
  public final LinearLayout llSecurityMain;

  private FragmentSecurityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChangePassword, @NonNull FrameLayout flChangeSecurityQuestions,
      @NonNull FrameLayout flPrivacyPolicy, @NonNull LinearLayout llSecurityMain) {
    this.rootView = rootView;
    this.flChangePassword = flChangePassword;
    this.flChangeSecurityQuestions = flChangeSecurityQuestions;
    this.flPrivacyPolicy = flPrivacyPolicy;
    this.llSecurityMain = llSecurityMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails is reported.
      id = R.id.flChangePassword;
      FrameLayout flChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (flChangePassword == null) {
        break missingId;
      }

      id = R.id.flChangeSecurityQuestions;
      FrameLayout flChangeSecurityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (flChangeSecurityQuestions == null) {
        break missingId;
      }

      id = R.id.flPrivacyPolicy;
      FrameLayout flPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacyPolicy == null) {
        break missingId;
      }

      // The root view itself is the main security layout
      LinearLayout llSecurityMain = (LinearLayout) rootView;

      // Both casts of rootView give the same reference; a root that is not a LinearLayout fails at
      // the first cast, above, with a ClassCastException.
      return new FragmentSecurityMainBinding((LinearLayout) rootView, flChangePassword,
          flChangeSecurityQuestions, flPrivacyPolicy, llSecurityMain);
    }
    // For example, a missing flPrivacyPolicy yields a message ending in id/flPrivacyPolicy; the
    // root is never named, since it is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
