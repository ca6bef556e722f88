/*
 * Binds the fragment_wgu_downloads layout, exposing its ConstraintLayout root and nine children:
 * two ImageViews, two Spinners, two CardViews, a LinearLayout, a RecyclerView and a
 * RelativeLayout. Callers get an instance from either inflate overload, which inflates the layout
 * and delegates to bind, or from bind on an existing root. bind resolves every child by ID before
 * constructing anything, so an instance either has all nine views or is never created. Its fields
 * are final and fixed from then on.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentWguDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileTypeFilterIv;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerGridView;

  @NonNull
  public final RelativeLayout rlEmptyDownloads;

  @NonNull
  public final CardView searchFileHeader;

  @NonNull
  public final Spinner sortBySpinner;

  @NonNull
  public final CardView sortSpinnerHeader;

  private FragmentWguDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileTypeFilterIv, @NonNull Spinner filterSpinner,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerGridView, @NonNull RelativeLayout rlEmptyDownloads,
      @NonNull CardView searchFileHeader, @NonNull Spinner sortBySpinner,
      @NonNull CardView sortSpinnerHeader) {
    this.rootView = rootView;
    this.fileTypeFilterIv = fileTypeFilterIv;
    this.filterSpinner = filterSpinner;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.recyclerGridView = recyclerGridView;
    this.rlEmptyDownloads = rlEmptyDownloads;
    this.searchFileHeader = searchFileHeader;
    this.sortBySpinner = sortBySpinner;
    this.sortSpinnerHeader = sortSpinnerHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWguDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWguDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_wgu_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWguDownloadsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The nine lookups follow field order, and each miss stores its ID and leaves the block at
      // once. For example, if sort_by_spinner and sort_spinner_header are both absent, the first
      // seven lookups succeed, sort_by_spinner is recorded, and sort_spinner_header is never
      // searched for.
      ImageView fileTypeFilterIv = ViewBindings.findChildViewById(rootView, R.id.file_type_filter_iv);
      if (fileTypeFilterIv == null) {
        id = R.id.file_type_filter_iv;
        break missingId;
      }

      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, R.id.filter_spinner);
      if (filterSpinner == null) {
        id = R.id.filter_spinner;
        break missingId;
      }

      // Views are matched by ID only and the variable's declared type is assumed. A view with the
      // right ID but another class fails with ClassCastException at this assignment.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        id = R.id.imageView2;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      RecyclerView recyclerGridView = ViewBindings.findChildViewById(rootView, R.id.recyclerGridView);
      if (recyclerGridView == null) {
        id = R.id.recyclerGridView;
        break missingId;
      }

      RelativeLayout rlEmptyDownloads = ViewBindings.findChildViewById(rootView, R.id.rlEmptyDownloads);
      if (rlEmptyDownloads == null) {
        id = R.id.rlEmptyDownloads;
        break missingId;
      }

      CardView searchFileHeader = ViewBindings.findChildViewById(rootView, R.id.search_file_header);
      if (searchFileHeader == null) {
        id = R.id.search_file_header;
        break missingId;
      }

      Spinner sortBySpinner = ViewBindings.findChildViewById(rootView, R.id.sort_by_spinner);
      if (sortBySpinner == null) {
        id = R.id.sort_by_spinner;
        break missingId;
      }

      CardView sortSpinnerHeader = ViewBindings.findChildViewById(rootView, R.id.sort_spinner_header);
      if (sortSpinnerHeader == null) {
        id = R.id.sort_spinner_header;
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root is cast, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmentWguDownloadsBinding((ConstraintLayout) rootView, fileTypeFilterIv,
          filterSpinner, imageView2, linearLayout, recyclerGridView, rlEmptyDownloads,
          searchFileHeader, sortBySpinner, sortSpinnerHeader);
    }
    // The ID holds the first missing view, and getResourceName turns it into a full
    // package:id/name string for the message. The NullPointerException then leaves bind without
    // returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
