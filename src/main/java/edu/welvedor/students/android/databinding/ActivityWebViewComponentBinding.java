/*
 * Binds the activity_web_view_component layout to typed fields. inflate creates the view tree from
 * the layout and hands its root to bind. bind looks up the ComposeView and then the WebView among
 * the root's children, and builds the binding only once both are found. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Binding for activity_web_view_component: the page's WebView and the ComposeView laid over it,
 * both required.
 */
public final class ActivityWebViewComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final WebView webView;

  private ActivityWebViewComponentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout parameters from that
    // parent. Attaching is done below only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewComponentBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // Checks run in field order, which decides what is reported. If both views are missing,
      // compose_view is named, because the WebView is never looked up.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityWebViewComponentBinding((FrameLayout) rootView, composeView, webView);
    }
    // Gives the ID's resource name, so the exception message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
