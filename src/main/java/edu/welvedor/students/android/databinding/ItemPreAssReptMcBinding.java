/*
 * Holds typed references to the views of the item_pre_ass_rept_mc layout so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves seven child views
 * by id in a fixed order and builds the instance only when all are found; otherwise it throws,
 * naming the first id that is absent. The root must be a LinearLayout, and each field is assigned
 * once in the private constructor.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemPreAssReptMcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMatchingIcon;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerHint;

  @NonNull
  public final TextView tvMatchingTitle;

  @NonNull
  public final TextView tvNumber;

  private ItemPreAssReptMcBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDivider,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMatchingIcon, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerHint, @NonNull TextView tvMatchingTitle,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flDivider = flDivider;
    this.ivIcon = ivIcon;
    this.ivMatchingIcon = ivMatchingIcon;
    this.tvAnswer = tvAnswer;
    this.tvAnswerHint = tvAnswerHint;
    this.tvMatchingTitle = tvMatchingTitle;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreAssReptMcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root and the
    // three-argument overload never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreAssReptMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. With true,
    // the inflater would return the parent instead of the item view, and bind needs the item view.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pre_ass_rept_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreAssReptMcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.flDivider;
      // Each step stores its id in id before searching, so when a lookup returns null, the break
      // leaves id holding exactly that view's id.
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMatchingIcon;
      ImageView ivMatchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchingIcon == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerHint;
      TextView tvAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHint == null) {
        break missingId;
      }

      id = R.id.tvMatchingTitle;
      TextView tvMatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPreAssReptMcBinding((LinearLayout) rootView, flDivider, ivIcon, ivMatchingIcon,
          tvAnswer, tvAnswerHint, tvMatchingTitle, tvNumber);
    }
    // Example: if flDivider is found but ivIcon is not, the block exits with id equal to
    // R.id.ivIcon. The message then ends with that id's resource name, and later views such as
    // tvNumber are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
