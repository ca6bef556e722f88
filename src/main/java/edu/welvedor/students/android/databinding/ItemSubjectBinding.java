/*
 * Gives typed access to the item_subject layout, whose root is a RelativeLayout. inflate builds
 * the tree and passes its root to bind. bind looks up six children in a fixed order and also
 * exposes the root itself under a second name. The instance is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first absent id.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookMark;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLeftViews;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a lookup, so changes
   * through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlSubjectItemRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvText;

  private ItemSubjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookMark,
      @NonNull ImageView ivCheckMark, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlLeftViews, @NonNull RelativeLayout rlSubjectItemRoot,
      @NonNull TextView tvBadge, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBookMark = ivBookMark;
    this.ivCheckMark = ivCheckMark;
    this.ivIcon = ivIcon;
    this.rlLeftViews = rlLeftViews;
    this.rlSubjectItemRoot = rlSubjectItemRoot;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivBookMark;
      ImageView ivBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlLeftViews;
      // Found by searching under the root, so this is a different RelativeLayout from the root
      // itself.
      RelativeLayout rlLeftViews = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftViews == null) {
        break missingId;
      }

      // No lookup and no id update here: the root always exists, so this step cannot break. If
      // tvBadge is missing next, id is R.id.tvBadge. A non-RelativeLayout root throws
      // ClassCastException at this cast.
      RelativeLayout rlSubjectItemRoot = (RelativeLayout) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same reference as
      // rlSubjectItemRoot.
      return new ItemSubjectBinding((RelativeLayout) rootView, ivBookMark, ivCheckMark, ivIcon,
          rlLeftViews, rlSubjectItemRoot, tvBadge, tvText);
    }
    // Example: if ivBookMark and ivCheckMark are found but ivIcon is not, id is R.id.ivIcon here,
    // and rlLeftViews, tvBadge and tvText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
