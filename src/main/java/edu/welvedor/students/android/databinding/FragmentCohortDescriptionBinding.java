/*
 * Maps the fragment_cohort_description layout onto typed fields: a RelativeLayout root that also
 * serves as containerView, two LinearLayouts, four TextViews and a WebView. The inflate overloads
 * create the layout and pass its root to bind. bind casts the root, looks up the seven children in
 * declaration order and builds the binding only when all of them are present. A missing child ends
 * the lookup at once with a NullPointerException naming that child's resource.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentCohortDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCohortDescription;

  @NonNull
  public final TextView tvCohortDescription;

  @NonNull
  public final TextView tvCohortName;

  @NonNull
  public final TextView tvCohortNameTitle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final WebView wvDescription;

  private FragmentCohortDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCohortDescription, @NonNull TextView tvCohortDescription,
      @NonNull TextView tvCohortName, @NonNull TextView tvCohortNameTitle,
      @NonNull TextView tvDescriptionTitle, @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ll = ll;
    this.llCohortDescription = llCohortDescription;
    this.tvCohortDescription = tvCohortDescription;
    this.tvCohortName = tvCohortName;
    this.tvCohortNameTitle = tvCohortNameTitle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCohortDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCohortDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cohort_description, parent, false);
    // A true flag needs a non-null parent, or addView throws. Attaching here rather than inside
    // inflate keeps the inflated root, not the parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCohortDescriptionBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout,
    // such as the root of another layout.
    RelativeLayout containerView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ll;
      // findChildViewById returns null when no view under rootView carries this id. The result is
      // assigned to a LinearLayout, so a view of another class with that id fails with
      // ClassCastException instead.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llCohortDescription;
      LinearLayout llCohortDescription = ViewBindings.findChildViewById(rootView, id);
      if (llCohortDescription == null) {
        break missingId;
      }

      id = R.id.tvCohortDescription;
      TextView tvCohortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortDescription == null) {
        break missingId;
      }

      id = R.id.tvCohortName;
      TextView tvCohortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortName == null) {
        break missingId;
      }

      id = R.id.tvCohortNameTitle;
      TextView tvCohortNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortNameTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.wvDescription;
      WebView wvDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      return new FragmentCohortDescriptionBinding((RelativeLayout) rootView, containerView, ll,
          llCohortDescription, tvCohortDescription, tvCohortName, tvCohortNameTitle,
          tvDescriptionTitle, wvDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, it ends
    // in id/wvDescription when only the WebView is absent, which keeps the message readable in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
