/*
 * Binds the views of the fragment_cosb_updated layout to typed fields, so callers reach each
 * button, text view, image, container, web view and the mentor card without doing their own id
 * lookups. A caller gets an instance in one of two ways: through inflate, which builds the view
 * tree from the layout resource and hands it to bind, or by calling bind directly with a tree it
 * already has. bind resolves all twenty-eight child ids in a fixed order. It builds the object
 * only when every one is found, and otherwise throws. The root ConstraintLayout is returned by
 * getRoot, as the ViewBinding interface requires.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.MentorCardView;

/**
 * Instances only hold references: every field is final and assigned once in the private
 * constructor, so the static factories below are the only way to obtain one.
 */
public final class FragmentCosbUpdatedBinding implements ViewBinding {
  /**
   * The top of the view tree; bind casts the passed view to ConstraintLayout before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field from here down is non-null by construction, because bind never calls
   * the constructor while any lookup has returned null.
   */
  @NonNull
  public final LinearLayout browseModeContainer;

  @NonNull
  public final Button btnAnnouncements;

  @NonNull
  public final Button btnAssessments;

  @NonNull
  public final Button btnChatter;

  @NonNull
  public final Button btnCohorts;

  @NonNull
  public final Button btnCompetencies;

  @NonNull
  public final Button btnCosAStartCourse;

  @NonNull
  public final Button btnCourseFeedback;

  @NonNull
  public final Button btnCourseInformation;

  @NonNull
  public final Button btnGoToCourseMaterial;

  @NonNull
  public final Button btnLearning;

  @NonNull
  public final Button btnOverview;

  @NonNull
  public final Button btnTips;

  @NonNull
  public final WebView courseFeedbackWebview;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView ivIconCpt;

  @NonNull
  public final ImageView ivIconPlg;

  @NonNull
  public final LinearLayout llButtonCpt;

  @NonNull
  public final LinearLayout llButtonPlg;

  @NonNull
  public final LinearLayout llCenterButtonHolder;

  @NonNull
  public final LinearLayout llCptAndCantStartText;

  /**
   * Typed as the app's MentorCardView and filled from a generic lookup, so a view of another class
   * under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MentorCardView mentorCard;

  @NonNull
  public final ScrollView svCosB;

  @NonNull
  public final TextView tvBrowseMode;

  @NonNull
  public final TextView tvCantStartBanner;

  @NonNull
  public final TextView tvCosbActivatedTitle;

  @NonNull
  public final TextView tvCptHeaderBody;

  @NonNull
  public final TextView tvHeader;

  /**
   * Takes the views in the same order bind finds them and stores each unchanged; being private, it
   * is reached only from bind, which has already checked every argument for null.
   */
  private FragmentCosbUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout browseModeContainer, @NonNull Button btnAnnouncements,
      @NonNull Button btnAssessments, @NonNull Button btnChatter, @NonNull Button btnCohorts,
      @NonNull Button btnCompetencies, @NonNull Button btnCosAStartCourse,
      @NonNull Button btnCourseFeedback, @NonNull Button btnCourseInformation,
      @NonNull Button btnGoToCourseMaterial, @NonNull Button btnLearning, @NonNull Button btnOverview,
      @NonNull Button btnTips, @NonNull WebView courseFeedbackWebview, @NonNull ImageView helpIcon,
      @NonNull ImageView ivIconCpt, @NonNull ImageView ivIconPlg, @NonNull LinearLayout llButtonCpt,
      @NonNull LinearLayout llButtonPlg, @NonNull LinearLayout llCenterButtonHolder,
      @NonNull LinearLayout llCptAndCantStartText, @NonNull MentorCardView mentorCard,
      @NonNull ScrollView svCosB, @NonNull TextView tvBrowseMode,
      @NonNull TextView tvCantStartBanner, @NonNull TextView tvCosbActivatedTitle,
      @NonNull TextView tvCptHeaderBody, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.browseModeContainer = browseModeContainer;
    this.btnAnnouncements = btnAnnouncements;
    this.btnAssessments = btnAssessments;
    this.btnChatter = btnChatter;
    this.btnCohorts = btnCohorts;
    this.btnCompetencies = btnCompetencies;
    this.btnCosAStartCourse = btnCosAStartCourse;
    this.btnCourseFeedback = btnCourseFeedback;
    this.btnCourseInformation = btnCourseInformation;
    this.btnGoToCourseMaterial = btnGoToCourseMaterial;
    this.btnLearning = btnLearning;
    this.btnOverview = btnOverview;
    this.btnTips = btnTips;
    this.courseFeedbackWebview = courseFeedbackWebview;
    this.helpIcon = helpIcon;
    this.ivIconCpt = ivIconCpt;
    this.ivIconPlg = ivIconPlg;
    this.llButtonCpt = llButtonCpt;
    this.llButtonPlg = llButtonPlg;
    this.llCenterButtonHolder = llCenterButtonHolder;
    this.llCptAndCantStartText = llCptAndCantStartText;
    this.mentorCard = mentorCard;
    this.svCosB = svCosB;
    this.tvBrowseMode = tvBrowseMode;
    this.tvCantStartBanner = tvCantStartBanner;
    this.tvCosbActivatedTitle = tvCosbActivatedTitle;
    this.tvCptHeaderBody = tvCptHeaderBody;
    this.tvHeader = tvHeader;
  }

  /**
   * Hands back the root as the concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentCosbUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false and attaches manually afterwards, so the returned
   * binding always wraps the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentCosbUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent's type
    // while still not attaching it; with a null parent the root's layout attributes are dropped.
    View root = inflater.inflate(R.layout.fragment_cosb_updated, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs its lookups whether or not the view was attached, so an incomplete layout fails
    // here with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Returns a binding only when every expected child exists under rootView; rootView must itself
   * be a ConstraintLayout, since it is cast to one at the end.
   */
  @NonNull
  public static FragmentCosbUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the error path at once, so later ids are
    // never searched and only the first missing id is reported.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found. For example, if the layout lacks btnTips, the lookups through
      // btnOverview succeed, id becomes R.id.btnTips, the lookup returns null and the error names
      // btnTips.
      id = R.id.browseModeContainer;
      LinearLayout browseModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseModeContainer == null) {
        break missingId;
      }

      id = R.id.btnAnnouncements;
      Button btnAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncements == null) {
        break missingId;
      }

      id = R.id.btnAssessments;
      Button btnAssessments = ViewBindings.findChildViewById(rootView, id);
      if (btnAssessments == null) {
        break missingId;
      }

      id = R.id.btnChatter;
      Button btnChatter = ViewBindings.findChildViewById(rootView, id);
      if (btnChatter == null) {
        break missingId;
      }

      id = R.id.btnCohorts;
      Button btnCohorts = ViewBindings.findChildViewById(rootView, id);
      if (btnCohorts == null) {
        break missingId;
      }

      id = R.id.btnCompetencies;
      Button btnCompetencies = ViewBindings.findChildViewById(rootView, id);
      if (btnCompetencies == null) {
        break missingId;
      }

      id = R.id.btnCosAStartCourse;
      Button btnCosAStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCosAStartCourse == null) {
        break missingId;
      }

      id = R.id.btnCourseFeedback;
      Button btnCourseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseFeedback == null) {
        break missingId;
      }

      id = R.id.btnCourseInformation;
      Button btnCourseInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseInformation == null) {
        break missingId;
      }

      id = R.id.btnGoToCourseMaterial;
      Button btnGoToCourseMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCourseMaterial == null) {
        break missingId;
      }

      id = R.id.btnLearning;
      Button btnLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnLearning == null) {
        break missingId;
      }

      id = R.id.btnOverview;
      Button btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.btnTips;
      Button btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.courseFeedbackWebview;
      WebView courseFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (courseFeedbackWebview == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.ivIconCpt;
      ImageView ivIconCpt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCpt == null) {
        break missingId;
      }

      id = R.id.ivIconPlg;
      ImageView ivIconPlg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlg == null) {
        break missingId;
      }

      id = R.id.llButtonCpt;
      LinearLayout llButtonCpt = ViewBindings.findChildViewById(rootView, id);
      if (llButtonCpt == null) {
        break missingId;
      }

      id = R.id.llButtonPlg;
      LinearLayout llButtonPlg = ViewBindings.findChildViewById(rootView, id);
      if (llButtonPlg == null) {
        break missingId;
      }

      id = R.id.llCenterButtonHolder;
      LinearLayout llCenterButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCenterButtonHolder == null) {
        break missingId;
      }

      id = R.id.llCptAndCantStartText;
      LinearLayout llCptAndCantStartText = ViewBindings.findChildViewById(rootView, id);
      if (llCptAndCantStartText == null) {
        break missingId;
      }

      id = R.id.mentorCard;
      MentorCardView mentorCard = ViewBindings.findChildViewById(rootView, id);
      if (mentorCard == null) {
        break missingId;
      }

      id = R.id.svCosB;
      ScrollView svCosB = ViewBindings.findChildViewById(rootView, id);
      if (svCosB == null) {
        break missingId;
      }

      id = R.id.tvBrowseMode;
      TextView tvBrowseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseMode == null) {
        break missingId;
      }

      id = R.id.tvCantStartBanner;
      TextView tvCantStartBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvCantStartBanner == null) {
        break missingId;
      }

      id = R.id.tvCosbActivatedTitle;
      TextView tvCosbActivatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCosbActivatedTitle == null) {
        break missingId;
      }

      id = R.id.tvCptHeaderBody;
      TextView tvCptHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCptHeaderBody == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast still throws
      // ClassCastException if rootView is some other view type.
      return new FragmentCosbUpdatedBinding((ConstraintLayout) rootView, browseModeContainer,
          btnAnnouncements, btnAssessments, btnChatter, btnCohorts, btnCompetencies,
          btnCosAStartCourse, btnCourseFeedback, btnCourseInformation, btnGoToCourseMaterial,
          btnLearning, btnOverview, btnTips, courseFeedbackWebview, helpIcon, ivIconCpt, ivIconPlg,
          llButtonCpt, llButtonPlg, llCenterButtonHolder, llCptAndCantStartText, mentorCard, svCosB,
          tvBrowseMode, tvCantStartBanner, tvCosbActivatedTitle, tvCptHeaderBody, tvHeader);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate does not catch this, so it propagates to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
