/*
 * Wraps the student profile layout, whose root is a SwipeRefreshLayout, and keeps direct
 * references to its child views. inflate builds the tree and hands it to bind, which looks up each
 * required child in order and throws on the first one that is absent. The root appears twice: once
 * as the private rootView behind getRoot, and again as the public idSwipeRefresh field, both
 * holding the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.RoundedImageView;

public final class FragmentStudentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View backgroundcirclecontainer;

  @NonNull
  public final View flFrameRight;

  @NonNull
  public final View flHorizontalFrameRight;

  @NonNull
  public final View horizontalStrut;

  @NonNull
  public final CardView idCardviewRow;

  /**
   * Same instance as rootView, so calls through this field and through getRoot() act on one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout idSwipeRefresh;

  @NonNull
  public final ImageView ivButtonAddEditPhotoStudentProfile;

  /**
   * Must be a RoundedImageView under R.id.ivPhoto; any other view class fails the implicit cast in
   * bind.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final TextView tvStudentProfileAboutMe;

  @NonNull
  public final View verticalStrut;

  /**
   * Private, so instances come only from bind, which passes the root cast once for rootView and
   * once for idSwipeRefresh.
   */
  private FragmentStudentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View backgroundcirclecontainer, @NonNull View flFrameRight,
      @NonNull View flHorizontalFrameRight, @NonNull View horizontalStrut,
      @NonNull CardView idCardviewRow, @NonNull SwipeRefreshLayout idSwipeRefresh,
      @NonNull ImageView ivButtonAddEditPhotoStudentProfile, @NonNull RoundedImageView ivPhoto,
      @NonNull LinearLayout llContainer1, @NonNull LinearLayout llContainer2,
      @NonNull TextView tvStudentProfileAboutMe, @NonNull View verticalStrut) {
    this.rootView = rootView;
    this.backgroundcirclecontainer = backgroundcirclecontainer;
    this.flFrameRight = flFrameRight;
    this.flHorizontalFrameRight = flHorizontalFrameRight;
    this.horizontalStrut = horizontalStrut;
    this.idCardviewRow = idCardviewRow;
    this.idSwipeRefresh = idSwipeRefresh;
    this.ivButtonAddEditPhotoStudentProfile = ivButtonAddEditPhotoStudentProfile;
    this.ivPhoto = ivPhoto;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.tvStudentProfileAboutMe = tvStudentProfileAboutMe;
    this.verticalStrut = verticalStrut;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout root and not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_student_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on addView below.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id naming the missing child, skipping the return and
    // reaching the throw; the order of the steps decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.backgroundcirclecontainer;
      View backgroundcirclecontainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundcirclecontainer == null) {
        break missingId;
      }

      id = R.id.flFrameRight;
      View flFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (flFrameRight == null) {
        break missingId;
      }

      id = R.id.flHorizontalFrameRight;
      View flHorizontalFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalFrameRight == null) {
        break missingId;
      }

      id = R.id.horizontalStrut;
      View horizontalStrut = ViewBindings.findChildViewById(rootView, id);
      if (horizontalStrut == null) {
        break missingId;
      }

      // Looked up under the entry id_cardview_row, which is spelled differently from the field
      // name.
      id = R.id.id_cardview_row;
      CardView idCardviewRow = ViewBindings.findChildViewById(rootView, id);
      if (idCardviewRow == null) {
        break missingId;
      }

      // No lookup and no null check here, because this view is the root itself rather than a
      // descendant of it. A root of another type throws ClassCastException at this step, before
      // the later children are checked.
      SwipeRefreshLayout idSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.ivButtonAddEditPhotoStudentProfile;
      ImageView ivButtonAddEditPhotoStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonAddEditPhotoStudentProfile == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llContainer1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.llContainer2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.tvStudentProfileAboutMe;
      TextView tvStudentProfileAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProfileAboutMe == null) {
        break missingId;
      }

      id = R.id.verticalStrut;
      View verticalStrut = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrut == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; casting rootView again yields the same
      // object already held in idSwipeRefresh.
      return new FragmentStudentProfileBinding((SwipeRefreshLayout) rootView,
          backgroundcirclecontainer, flFrameRight, flHorizontalFrameRight, horizontalStrut,
          idCardviewRow, idSwipeRefresh, ivButtonAddEditPhotoStudentProfile, ivPhoto, llContainer1,
          llContainer2, tvStudentProfileAboutMe, verticalStrut);
    }
    // Converts the failing integer ID to its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that bind's @NonNull result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
