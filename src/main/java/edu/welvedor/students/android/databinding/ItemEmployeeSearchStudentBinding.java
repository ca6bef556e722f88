/*
 * Holds typed references to the views of one item_employee_search_student layout: a photo, a more
 * icon and three text views, plus the CardView root. inflate builds that tree and hands its root
 * to bind, and bind can also be called on a tree built elsewhere. bind resolves each child by id
 * before constructing the object, so an instance exists only when every view was found.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.controls.CircularImageView;

public final class ItemEmployeeSearchStudentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularImageView civPhoto;

  @NonNull
  public final CardView cvDirectoryContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemEmployeeSearchStudentBinding(@NonNull CardView rootView,
      @NonNull CircularImageView civPhoto, @NonNull CardView cvDirectoryContainer,
      @NonNull ImageView ivMore, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.civPhoto = civPhoto;
    this.cvDirectoryContainer = cvDirectoryContainer;
    this.ivMore = ivMore;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeSearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the returned view the item
    // root, which bind needs, and addView attaches it afterwards. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_search_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSearchStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the first child not found. With
    // tvInfo and tvName both absent, the break comes at tvInfo and only that id is reported.
    missingId: {
      id = R.id.civPhoto;
      CircularImageView civPhoto = ViewBindings.findChildViewById(rootView, id);
      if (civPhoto == null) {
        break missingId;
      }

      // This is not a lookup: the container is the root itself, so getRoot and this field return
      // the same CardView. A root of any other type throws ClassCastException here.
      CardView cvDirectoryContainer = (CardView) rootView;

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemEmployeeSearchStudentBinding((CardView) rootView, civPhoto,
          cvDirectoryContainer, ivMore, tvInfo, tvName, tvStatus);
    }
    // Turns the stored int id back into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
