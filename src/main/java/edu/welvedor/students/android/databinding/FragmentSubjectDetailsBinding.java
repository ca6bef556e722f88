/*
 * Inflates the fragment_subject_details layout and gathers its header container, two dividers,
 * arrow icon, description block, both topic lists and three text views into a holder. The public
 * entry points are the two inflate overloads and bind. inflate builds the tree, optionally
 * attaches it, then delegates to bind, which resolves each id inside the root, casts the root to
 * ConstraintLayout and passes everything to the private constructor. getRoot exposes that root so
 * a fragment can return it as its content view.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentSubjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerHeader;

  /**
   * Typed as plain View, so the layout may use any widget for this id; bind only checks that it
   * exists.
   */
  @NonNull
  public final View flDivider;

  @NonNull
  public final View flDivider2;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * Both this ListView and rvTopicsList are required; a layout that keeps only one of the two
   * fails bind at the missing one.
   */
  @NonNull
  public final ListView lvTopicsList;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RecyclerView rvTopicsList;

  @NonNull
  public final AppCompatTextView tvActivityCompletionCount;

  @NonNull
  public final AppCompatTextView tvSubjectDescription;

  @NonNull
  public final AppCompatTextView tvSubjectTitle;

  private FragmentSubjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerHeader, @NonNull View flDivider,
      @NonNull View flDivider2, @NonNull AppCompatImageView ivArrowRight,
      @NonNull ListView lvTopicsList, @NonNull RelativeLayout rlDescription,
      @NonNull RecyclerView rvTopicsList, @NonNull AppCompatTextView tvActivityCompletionCount,
      @NonNull AppCompatTextView tvSubjectDescription,
      @NonNull AppCompatTextView tvSubjectTitle) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.flDivider = flDivider;
    this.flDivider2 = flDivider2;
    this.ivArrowRight = ivArrowRight;
    this.lvTopicsList = lvTopicsList;
    this.rlDescription = rlDescription;
    this.rvTopicsList = rvTopicsList;
    this.tvActivityCompletionCount = tvActivityCompletionCount;
    this.tvSubjectDescription = tvSubjectDescription;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's top view instead of parent; parent, if
    // any, only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_subject_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first; with flDivider2 and rlDescription both
      // missing, id is R.id.flDivider2 at the break and the exception names it.
      id = R.id.containerHeader;
      LinearLayoutCompat containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.flDivider;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches; a null result is the only way this block exits early.
      View flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.flDivider2;
      View flDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (flDivider2 == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.lvTopicsList;
      ListView lvTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (lvTopicsList == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rvTopicsList;
      RecyclerView rvTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicsList == null) {
        break missingId;
      }

      id = R.id.tvActivityCompletionCount;
      AppCompatTextView tvActivityCompletionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompletionCount == null) {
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

      // Reached only when all ten children were found; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentSubjectDetailsBinding((ConstraintLayout) rootView, containerHeader,
          flDivider, flDivider2, ivArrowRight, lvTopicsList, rlDescription, rvTopicsList,
          tvActivityCompletionCount, tvSubjectDescription, tvSubjectTitle);
    }
    // Converts the failing integer id back to its resource name, so the message names the layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
