/*
 * Inflates the fragment_subject layout and collects its two mark buttons, header and button
 * containers, scroll view, progressBar container and four text views into one holder. Either
 * inflate overload creates the view tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves the ten ids in declared order, casts the top view to ConstraintLayout and calls
 * the private constructor. Every field is set once there and is final, so a holder is only
 * obtained through bind.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bMarkAsCompleted;

  @NonNull
  public final AppCompatButton bMarkAsSkipped;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clOuterButtonsHolder;

  /**
   * Typed ConstraintLayout: the view carrying the progressBar id must be a ConstraintLayout,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvActivityCompletionCount;

  @NonNull
  public final AppCompatTextView tvMarkedAs;

  @NonNull
  public final AppCompatTextView tvSubjectDescription;

  @NonNull
  public final AppCompatTextView tvSubjectTitle;

  private FragmentSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bMarkAsCompleted, @NonNull AppCompatButton bMarkAsSkipped,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clOuterButtonsHolder,
      @NonNull ConstraintLayout progressBar, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvActivityCompletionCount, @NonNull AppCompatTextView tvMarkedAs,
      @NonNull AppCompatTextView tvSubjectDescription,
      @NonNull AppCompatTextView tvSubjectTitle) {
    this.rootView = rootView;
    this.bMarkAsCompleted = bMarkAsCompleted;
    this.bMarkAsSkipped = bMarkAsSkipped;
    this.clHeader = clHeader;
    this.clOuterButtonsHolder = clOuterButtonsHolder;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvActivityCompletionCount = tvActivityCompletionCount;
    this.tvMarkedAs = tvMarkedAs;
    this.tvSubjectDescription = tvSubjectDescription;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated top view instead of parent, and that top
    // view is what bind casts; parent, when given, still shapes the generated layout params.
    View root = inflater.inflate(R.layout.fragment_subject, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs, so a bind failure leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it still holds the id that failed;
      // if both cl_header and tvMarkedAs were absent, the message would name cl_header, since it
      // is checked third and tvMarkedAs eighth.
      id = R.id.bMarkAsCompleted;
      AppCompatButton bMarkAsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (bMarkAsCompleted == null) {
        break missingId;
      }

      id = R.id.bMarkAsSkipped;
      AppCompatButton bMarkAsSkipped = ViewBindings.findChildViewById(rootView, id);
      if (bMarkAsSkipped == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clOuterButtonsHolder;
      ConstraintLayout clOuterButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (clOuterButtonsHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvActivityCompletionCount;
      AppCompatTextView tvActivityCompletionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompletionCount == null) {
        break missingId;
      }

      id = R.id.tvMarkedAs;
      AppCompatTextView tvMarkedAs = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkedAs == null) {
        break missingId;
      }

      id = R.id.tvSubjectDescription;
      AppCompatTextView tvSubjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDescription == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      AppCompatTextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the cast of rootView to
      // ConstraintLayout throws ClassCastException for any other top view type.
      return new FragmentSubjectBinding((ConstraintLayout) rootView, bMarkAsCompleted,
          bMarkAsSkipped, clHeader, clOuterButtonsHolder, progressBar, scrollView,
          tvActivityCompletionCount, tvMarkedAs, tvSubjectDescription, tvSubjectTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing bMarkAsSkipped ends the
    // message with id/bMarkAsSkipped after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
