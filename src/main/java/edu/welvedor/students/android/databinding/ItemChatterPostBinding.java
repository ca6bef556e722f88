/*
 * Wraps the RelativeLayout root of R.layout.item_chatter_post and nine child views: a
 * CircularImageView, an ImageView, a LinearLayout, two RelativeLayouts and four TextViews. Either
 * inflate overload inflates the layout and passes the root to bind, which resolves the children by
 * ID in a fixed order and builds the holder, or throws on the first one absent. Callers therefore
 * get fields that are all non-null once a binding exists.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.controls.CircularImageView;

public final class ItemChatterPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView civUserPic;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final RelativeLayout rlPostInfo;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvNumberOfComments;

  @NonNull
  public final TextView tvPostBody;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, so every field is set from a successful lookup under the
   * same root.
   */
  private ItemChatterPostBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView civUserPic, @NonNull ImageView ivCommentIcon,
      @NonNull LinearLayout llComments, @NonNull RelativeLayout rlPostInfo,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvNumberOfComments,
      @NonNull TextView tvPostBody, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserPic = civUserPic;
    this.ivCommentIcon = ivCommentIcon;
    this.llComments = llComments;
    this.rlPostInfo = rlPostInfo;
    this.rlUserInfo = rlUserInfo;
    this.tvNumberOfComments = tvNumberOfComments;
    this.tvPostBody = tvPostBody;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatterPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatterPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes inflate return the
    // item root, not the parent.
    View root = inflater.inflate(R.layout.item_chatter_post, parent, false);
    // When this is true the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatterPostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; for
    // example a missing tvPostBody stops the search there, and tvTimeStamp and tvUserName are
    // never looked up.
    missingId: {
      id = R.id.civUserPic;
      // findChildViewById searches the subtrees of the root's children but not the root itself.
      CircularImageView civUserPic = ViewBindings.findChildViewById(rootView, id);
      if (civUserPic == null) {
        break missingId;
      }

      id = R.id.ivCommentIcon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.rlPostInfo;
      RelativeLayout rlPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPostInfo == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tvNumberOfComments;
      TextView tvNumberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfComments == null) {
        break missingId;
      }

      id = R.id.tvPostBody;
      TextView tvPostBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPostBody == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to RelativeLayout, which throws if the
      // layout's top view is another type.
      return new ItemChatterPostBinding((RelativeLayout) rootView, civUserPic, ivCommentIcon,
          llComments, rlPostInfo, rlUserInfo, tvNumberOfComments, tvPostBody, tvTimeStamp,
          tvUserName);
    }
    // getResourceName yields the package:type/entry form of the ID, giving the exception a
    // readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
