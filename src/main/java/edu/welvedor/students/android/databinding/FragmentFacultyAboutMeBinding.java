/*
 * Binds the faculty about-me layout, whose root is a ScrollView, to typed references for its ten
 * required child views: three frame layouts, a plain view, a card row, a rounded image and four
 * text views. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID in a fixed order and passes them all to the private constructor, so every public
 * field is set once and is non-null. If any lookup fails, bind throws rather than return a partly
 * filled binding.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.RoundedImageView;

public final class FragmentFacultyAboutMeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout backgroundcirclecontainer;

  @NonNull
  public final FrameLayout flFrameRight;

  @NonNull
  public final FrameLayout flHorizontalFrameRight;

  @NonNull
  public final View horizontalStrut;

  @NonNull
  public final CardView idCardviewRow;

  @NonNull
  public final RoundedImageView idIvMentorPic;

  @NonNull
  public final TextView idTvCourseTitle;

  @NonNull
  public final TextView idTvMentorName;

  @NonNull
  public final TextView idTvMentorTitle;

  @NonNull
  public final TextView tvMentorBio;

  /**
   * Private, so instances come only from bind and only after every child view has been found.
   */
  private FragmentFacultyAboutMeBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout backgroundcirclecontainer, @NonNull FrameLayout flFrameRight,
      @NonNull FrameLayout flHorizontalFrameRight, @NonNull View horizontalStrut,
      @NonNull CardView idCardviewRow, @NonNull RoundedImageView idIvMentorPic,
      @NonNull TextView idTvCourseTitle, @NonNull TextView idTvMentorName,
      @NonNull TextView idTvMentorTitle, @NonNull TextView tvMentorBio) {
    this.rootView = rootView;
    this.backgroundcirclecontainer = backgroundcirclecontainer;
    this.flFrameRight = flFrameRight;
    this.flHorizontalFrameRight = flHorizontalFrameRight;
    this.horizontalStrut = horizontalStrut;
    this.idCardviewRow = idCardviewRow;
    this.idIvMentorPic = idIvMentorPic;
    this.idTvCourseTitle = idTvCourseTitle;
    this.idTvMentorName = idTvMentorName;
    this.idTvMentorTitle = idTvMentorTitle;
    this.tvMentorBio = tvMentorBio;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacultyAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is left detached and the root's layout attributes are not turned
    // into layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacultyAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters for that
    // container; attachToRoot stays false and attaching happens below only when asked, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.fragment_faculty_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root itself, so binding works the same whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentFacultyAboutMeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup returns null and the block is left,
      // id still names that view.
      id = R.id.backgroundcirclecontainer;
      FrameLayout backgroundcirclecontainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundcirclecontainer == null) {
        break missingId;
      }

      id = R.id.flFrameRight;
      FrameLayout flFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (flFrameRight == null) {
        break missingId;
      }

      id = R.id.flHorizontalFrameRight;
      FrameLayout flHorizontalFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalFrameRight == null) {
        break missingId;
      }

      id = R.id.horizontalStrut;
      View horizontalStrut = ViewBindings.findChildViewById(rootView, id);
      if (horizontalStrut == null) {
        break missingId;
      }

      id = R.id.id_cardview_row;
      CardView idCardviewRow = ViewBindings.findChildViewById(rootView, id);
      if (idCardviewRow == null) {
        break missingId;
      }

      id = R.id.id_ivMentorPic;
      RoundedImageView idIvMentorPic = ViewBindings.findChildViewById(rootView, id);
      if (idIvMentorPic == null) {
        break missingId;
      }

      id = R.id.id_tvCourseTitle;
      TextView idTvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvCourseTitle == null) {
        break missingId;
      }

      id = R.id.id_tvMentorName;
      TextView idTvMentorName = ViewBindings.findChildViewById(rootView, id);
      if (idTvMentorName == null) {
        break missingId;
      }

      id = R.id.id_tvMentorTitle;
      TextView idTvMentorTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvMentorTitle == null) {
        break missingId;
      }

      id = R.id.tvMentorBio;
      TextView tvMentorBio = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorBio == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentFacultyAboutMeBinding((ScrollView) rootView, backgroundcirclecontainer,
          flFrameRight, flHorizontalFrameRight, horizontalStrut, idCardviewRow, idIvMentorPic,
          idTvCourseTitle, idTvMentorName, idTvMentorTitle, tvMentorBio);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if
    // horizontalStrut is absent, the first three lookups succeed, the fourth breaks with id set to
    // R.id.horizontalStrut, and the message ends with the app package followed by
    // :id/horizontalStrut.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here, when binding, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
