/*
 * Binds the views of the layout_wgu_downloads_item layout, a CardView root holding a linear
 * container, three image views and four text views. bind resolves each required descendant by id
 * in a fixed order and reuses the root as cardView. The first missing id ends the lookup and is
 * reported in a NullPointerException. The inflate overloads only create the tree and defer to
 * bind, so a tree created elsewhere can be bound the same way.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class LayoutWguDownloadsItemBinding implements ViewBinding {
  /**
   * getRoot returns this; cardView refers to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardItemLl;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView filePreviewIv;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView typeOfFile;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private LayoutWguDownloadsItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardItemLl, @NonNull CardView cardView,
      @NonNull AppCompatImageView deleteBtn, @NonNull TextView fileDate,
      @NonNull TextView fileName, @NonNull ImageView filePreviewIv, @NonNull TextView fileSize,
      @NonNull ImageView shareBtn, @NonNull TextView typeOfFile) {
    this.rootView = rootView;
    this.cardItemLl = cardItemLl;
    this.cardView = cardView;
    this.deleteBtn = deleteBtn;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.filePreviewIv = filePreviewIv;
    this.fileSize = fileSize;
    this.shareBtn = shareBtn;
    this.typeOfFile = typeOfFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWguDownloadsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWguDownloadsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wgu_downloads_item, parent, false);
    // Attaching by hand after inflating keeps bind working on the item's root; a null parent here
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWguDownloadsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_item_ll;
      LinearLayout cardItemLl = ViewBindings.findChildViewById(rootView, id);
      if (cardItemLl == null) {
        break missingId;
      }

      // Taken from the root without a lookup, since the descendant search would not match the root
      // itself.
      CardView cardView = (CardView) rootView;

      id = R.id.delete_btn;
      // The AppCompat type is enforced by the assignment, so a plain ImageView with this id would
      // throw ClassCastException.
      AppCompatImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_preview_iv;
      ImageView filePreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewIv == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.type_of_file;
      TextView typeOfFile = ViewBindings.findChildViewById(rootView, id);
      if (typeOfFile == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and, through the earlier cast, as cardView.
      return new LayoutWguDownloadsItemBinding((CardView) rootView, cardItemLl, cardView, deleteBtn,
          fileDate, fileName, filePreviewIv, fileSize, shareBtn, typeOfFile);
    }
    // The id left in place by the break is turned into a readable resource name; for example,
    // after a missing share_btn the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
