/*
 * Binds the LinearLayout root of R.layout.item_competency_topic and three TextViews beneath it.
 * Both inflate overloads go through bind, which resolves tvReview, tvSuggestedStudy and
 * tvTopicTitle in that order and builds the holder, or throws NullPointerException with the
 * resource name of the first one not found.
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

public final class ItemCompetencyTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSuggestedStudy;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemCompetencyTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReview,
      @NonNull TextView tvSuggestedStudy, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.tvReview = tvReview;
    this.tvSuggestedStudy = tvSuggestedStudy;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetencyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetencyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_competency_topic, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetencyTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // The order of the checks decides which ID is reported: with tvReview and tvTopicTitle both
    // absent, the break happens at tvReview and that is the name in the message.
    missingId: {
      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSuggestedStudy;
      TextView tvSuggestedStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStudy == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Only reached when all three are non-null, matching the @NonNull fields.
      return new ItemCompetencyTopicBinding((LinearLayout) rootView, tvReview, tvSuggestedStudy,
          tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
