/*
 * Binds the activity_text_reader layout, whose CoordinatorLayout root contains a LinearLayout, an
 * AppBarLayout and a WebView. inflate creates the views, and bind resolves the three children by
 * ID in a fixed order, returning a binding only when all are found and throwing otherwise. Callers
 * then reach the views through the public final fields.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import edu.welvedor.students.android.R;

public final class ActivityTextReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WebView wvContent;

  private ActivityTextReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull AppBarLayout appBar, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appBar = appBar;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextReaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id set to the ID that failed, which skips
    // the constructor.
    missingId: {
      // Lookups run in field order, so when several children are absent the first of them is
      // reported, with activity_main checked before appBar and appBar before wvContent.
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityTextReaderBinding((CoordinatorLayout) rootView, activityMain, appBar,
          wvContent);
    }
    // getResourceName turns the int ID back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
