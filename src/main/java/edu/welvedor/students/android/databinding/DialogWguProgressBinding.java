/*
 * Binds the dialog_wgu_progress layout to typed fields: a CardView root holding two progress bars
 * and three text views. inflate creates the layout and defers to bind. bind takes the root as the
 * card itself, resolves the five children, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class DialogWguProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView. Both are the root CardView, exposed here publicly under
   * the layout's ID name.
   */
  @NonNull
  public final CardView activityCardView;

  @NonNull
  public final ProgressBar pbIntermediateProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogWguProgressBinding(@NonNull CardView rootView,
      @NonNull CardView activityCardView, @NonNull ProgressBar pbIntermediateProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityCardView = activityCardView;
    this.pbIntermediateProgress = pbIntermediateProgress;
    this.pbProgress = pbProgress;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWguProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWguProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_wgu_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWguProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a CardView throws ClassCastException here, before any child
      // lookup.
      CardView activityCardView = (CardView) rootView;

      // Each ID is stored before its lookup, so when a break leaves the block, id names the first
      // missing child.
      id = R.id.pbIntermediateProgress;
      ProgressBar pbIntermediateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbIntermediateProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityCardView. The repeated cast
      // cannot fail, because the same cast already passed.
      return new DialogWguProgressBinding((CardView) rootView, activityCardView,
          pbIntermediateProgress, pbProgress, tvCancel, tvMessage, tvTitle);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
