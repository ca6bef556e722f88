/*
 * Binds the item_assessment layout, a LinearLayout root containing a CardView and two text views,
 * to final fields. inflate produces the view tree and passes it to bind. bind finds the three
 * children in order and throws NullPointerException naming the first absent ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView assessmentCardView;

  @NonNull
  public final TextView tvAssessmentCode;

  @NonNull
  public final TextView tvAssessmentTitle;

  private ItemAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView assessmentCardView, @NonNull TextView tvAssessmentCode,
      @NonNull TextView tvAssessmentTitle) {
    this.rootView = rootView;
    this.assessmentCardView = assessmentCardView;
    this.tvAssessmentCode = tvAssessmentCode;
    this.tvAssessmentTitle = tvAssessmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added to parent here, so
   * parent must then be non-null.
   */
  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the return requires a LinearLayout root. findChildViewById searches below
   * rootView, so the card and texts may sit at any depth under it.
   */
  @NonNull
  public static ItemAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found.
      // The order checked is card, code, title.
      id = R.id.assessmentCardView;
      CardView assessmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (assessmentCardView == null) {
        break missingId;
      }

      id = R.id.tvAssessmentCode;
      TextView tvAssessmentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentCode == null) {
        break missingId;
      }

      id = R.id.tvAssessmentTitle;
      TextView tvAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      return new ItemAssessmentBinding((LinearLayout) rootView, assessmentCardView,
          tvAssessmentCode, tvAssessmentTitle);
    }
    // Only reachable through a break. The full resource name replaces the bare int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
