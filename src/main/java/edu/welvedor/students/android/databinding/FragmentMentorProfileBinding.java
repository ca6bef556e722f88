/*
 * Wraps the view tree inflated from the fragment_mentor_profile layout and keeps typed, final
 * references to its root and to each child view the layout must contain. Control runs from either
 * inflate overload, which builds the tree and may attach it to a parent, into bind, which looks up
 * every required child by resource id in a fixed order. If all lookups succeed, bind passes the
 * views to the private constructor, so each instance describes exactly one inflated tree. If any
 * lookup fails, bind throws an exception naming the first id that was not found, and no instance
 * is returned.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.RoundedImageView;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private.
 * Holding a binding therefore means every public view field below was found in the tree.
 */
public final class FragmentMentorProfileBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout because bind casts the given root to that type. It is exposed
   * only through getRoot, not as a public field like the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null for the object's lifetime. bind returns only after
   * each lookup has succeeded, and nothing reassigns the fields afterwards.
   */
  @NonNull
  public final FrameLayout backgroundcirclecontainer;

  @NonNull
  public final FrameLayout flFrameRight;

  @NonNull
  public final FrameLayout flHorizontalFrameRight;

  @NonNull
  public final FrameLayout horizontalStrut;

  @NonNull
  public final CardView idCardviewRow;

  @NonNull
  public final RoundedImageView idIvMentorPic;

  @NonNull
  public final LinearLayout idLlGroupEmailTitle;

  @NonNull
  public final RelativeLayout idRlEmailMentorProfile;

  @NonNull
  public final TextView idTvCourseTitle;

  @NonNull
  public final TextView idTvMentorName;

  @NonNull
  public final TextView idTvMentorTitle;

  @NonNull
  public final TextView idTvNoOfficeHours;

  @NonNull
  public final ImageView ivAddMentorContact;

  @NonNull
  public final ImageView ivArrowRightAboutMe;

  @NonNull
  public final ImageView ivCallMentorProfile;

  @NonNull
  public final ImageView ivEmailMentorProfile;

  @NonNull
  public final ImageView ivGroupEmail;

  @NonNull
  public final ImageView ivOfficeHours;

  @NonNull
  public final ImageView ivScheduleAppointment;

  @NonNull
  public final LinearLayout llHoursContainer;

  @NonNull
  public final RelativeLayout rlAddMentorProfileContainer;

  @NonNull
  public final RelativeLayout rlCallMentorProfileContainer;

  @NonNull
  public final RelativeLayout rlGroupEmail;

  @NonNull
  public final RelativeLayout rlScheduleAppointment;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAddtoContacts;

  @NonNull
  public final TextView tvGroupEmail;

  @NonNull
  public final TextView tvMentorEmail;

  @NonNull
  public final TextView tvMentorPhoneNumber;

  @NonNull
  public final TextView tvScheduleAppointment;

  @NonNull
  public final TextView tvTimeZoneMentor;

  /**
   * Performs no checks of its own. It relies on bind having already rejected any null view, so it
   * should not be called with values from any other source.
   */
  private FragmentMentorProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundcirclecontainer, @NonNull FrameLayout flFrameRight,
      @NonNull FrameLayout flHorizontalFrameRight, @NonNull FrameLayout horizontalStrut,
      @NonNull CardView idCardviewRow, @NonNull RoundedImageView idIvMentorPic,
      @NonNull LinearLayout idLlGroupEmailTitle, @NonNull RelativeLayout idRlEmailMentorProfile,
      @NonNull TextView idTvCourseTitle, @NonNull TextView idTvMentorName,
      @NonNull TextView idTvMentorTitle, @NonNull TextView idTvNoOfficeHours,
      @NonNull ImageView ivAddMentorContact, @NonNull ImageView ivArrowRightAboutMe,
      @NonNull ImageView ivCallMentorProfile, @NonNull ImageView ivEmailMentorProfile,
      @NonNull ImageView ivGroupEmail, @NonNull ImageView ivOfficeHours,
      @NonNull ImageView ivScheduleAppointment, @NonNull LinearLayout llHoursContainer,
      @NonNull RelativeLayout rlAddMentorProfileContainer,
      @NonNull RelativeLayout rlCallMentorProfileContainer, @NonNull RelativeLayout rlGroupEmail,
      @NonNull RelativeLayout rlScheduleAppointment, @NonNull TextView textView10,
      @NonNull TextView textView8, @NonNull TextView tvAboutMe, @NonNull TextView tvAddtoContacts,
      @NonNull TextView tvGroupEmail, @NonNull TextView tvMentorEmail,
      @NonNull TextView tvMentorPhoneNumber, @NonNull TextView tvScheduleAppointment,
      @NonNull TextView tvTimeZoneMentor) {
    // Only references are stored here. The views stay owned by their parent tree, so changes made
    // through these fields appear in the displayed layout.
    this.rootView = rootView;
    this.backgroundcirclecontainer = backgroundcirclecontainer;
    this.flFrameRight = flFrameRight;
    this.flHorizontalFrameRight = flHorizontalFrameRight;
    this.horizontalStrut = horizontalStrut;
    this.idCardviewRow = idCardviewRow;
    this.idIvMentorPic = idIvMentorPic;
    this.idLlGroupEmailTitle = idLlGroupEmailTitle;
    this.idRlEmailMentorProfile = idRlEmailMentorProfile;
    this.idTvCourseTitle = idTvCourseTitle;
    this.idTvMentorName = idTvMentorName;
    this.idTvMentorTitle = idTvMentorTitle;
    this.idTvNoOfficeHours = idTvNoOfficeHours;
    this.ivAddMentorContact = ivAddMentorContact;
    this.ivArrowRightAboutMe = ivArrowRightAboutMe;
    this.ivCallMentorProfile = ivCallMentorProfile;
    this.ivEmailMentorProfile = ivEmailMentorProfile;
    this.ivGroupEmail = ivGroupEmail;
    this.ivOfficeHours = ivOfficeHours;
    this.ivScheduleAppointment = ivScheduleAppointment;
    this.llHoursContainer = llHoursContainer;
    this.rlAddMentorProfileContainer = rlAddMentorProfileContainer;
    this.rlCallMentorProfileContainer = rlCallMentorProfileContainer;
    this.rlGroupEmail = rlGroupEmail;
    this.rlScheduleAppointment = rlScheduleAppointment;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.tvAboutMe = tvAboutMe;
    this.tvAddtoContacts = tvAddtoContacts;
    this.tvGroupEmail = tvGroupEmail;
    this.tvMentorEmail = tvMentorEmail;
    this.tvMentorPhoneNumber = tvMentorPhoneNumber;
    this.tvScheduleAppointment = tvScheduleAppointment;
    this.tvTimeZoneMentor = tvTimeZoneMentor;
  }

  /**
   * Returns the root passed to bind, so every call yields the same object for a given binding. The
   * return type narrows the ViewBinding contract's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. With a null parent, LayoutInflater cannot create
   * layout parameters for the root from a container, so the root's own layout_ attributes are not
   * applied until someone adds it to a parent.
   */
  @NonNull
  public static FragmentMentorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may only be true when parent is non-null, because the parent is
   * then dereferenced to add the root.
   */
  @NonNull
  public static FragmentMentorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked for it. Passing parent still
    // lets LayoutInflater build layout parameters suited to that parent, and with attachment off
    // the returned view is the layout's own root rather than the parent. That root is exactly what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_mentor_profile, parent, false);
    // Attachment is done by hand after inflation. The result is the same as letting the inflater
    // attach, but the root variable is guaranteed to hold the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here. Neither inflate overload catches that exception; it
    // propagates to the caller.
    return bind(root);
  }

  /**
   * Can bind a tree obtained any other way, provided its root is a ConstraintLayout and it
   * contains every id looked up below. A view that is absent, or whose id differs, makes the call
   * throw instead of returning a partial binding.
   */
  @NonNull
  public static FragmentMentorProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break to this label skips the remaining lookups and the return, landing on the error path
    // below the block. Only a run that passes every null check reaches the return inside.
    missingId: {
      id = R.id.backgroundcirclecontainer;
      // findChildViewById searches the views below rootView for the id. A null result means the
      // layout has no such view, or has one under another id.
      FrameLayout backgroundcirclecontainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundcirclecontainer == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first failure wins. For example, if
      // backgroundcirclecontainer is found but flFrameRight is not, id is left equal to
      // R.id.flFrameRight and the break skips every later lookup. The message then names
      // flFrameRight even if later views are also absent.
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
      FrameLayout horizontalStrut = ViewBindings.findChildViewById(rootView, id);
      if (horizontalStrut == null) {
        break missingId;
      }

      // Each lookup assigns its id before searching. That ordering is what keeps id pointing at
      // the failed lookup when the break occurs.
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

      id = R.id.id_llGroupEmailTitle;
      LinearLayout idLlGroupEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (idLlGroupEmailTitle == null) {
        break missingId;
      }

      id = R.id.id_rlEmailMentorProfile;
      RelativeLayout idRlEmailMentorProfile = ViewBindings.findChildViewById(rootView, id);
      if (idRlEmailMentorProfile == null) {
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

      id = R.id.id_tvNoOfficeHours;
      TextView idTvNoOfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (idTvNoOfficeHours == null) {
        break missingId;
      }

      id = R.id.ivAddMentorContact;
      ImageView ivAddMentorContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMentorContact == null) {
        break missingId;
      }

      id = R.id.ivArrowRightAboutMe;
      ImageView ivArrowRightAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightAboutMe == null) {
        break missingId;
      }

      id = R.id.ivCallMentorProfile;
      ImageView ivCallMentorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMentorProfile == null) {
        break missingId;
      }

      id = R.id.ivEmailMentorProfile;
      ImageView ivEmailMentorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailMentorProfile == null) {
        break missingId;
      }

      id = R.id.ivGroupEmail;
      ImageView ivGroupEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupEmail == null) {
        break missingId;
      }

      id = R.id.ivOfficeHours;
      ImageView ivOfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeHours == null) {
        break missingId;
      }

      id = R.id.ivScheduleAppointment;
      ImageView ivScheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleAppointment == null) {
        break missingId;
      }

      id = R.id.llHoursContainer;
      LinearLayout llHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHoursContainer == null) {
        break missingId;
      }

      id = R.id.rlAddMentorProfileContainer;
      RelativeLayout rlAddMentorProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMentorProfileContainer == null) {
        break missingId;
      }

      id = R.id.rlCallMentorProfileContainer;
      RelativeLayout rlCallMentorProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCallMentorProfileContainer == null) {
        break missingId;
      }

      id = R.id.rlGroupEmail;
      RelativeLayout rlGroupEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupEmail == null) {
        break missingId;
      }

      id = R.id.rlScheduleAppointment;
      RelativeLayout rlScheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rlScheduleAppointment == null) {
        break missingId;
      }

      // These ids follow the same rule as every other entry: they are required, so removing them
      // from the layout breaks binding.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAddtoContacts;
      TextView tvAddtoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtoContacts == null) {
        break missingId;
      }

      id = R.id.tvGroupEmail;
      TextView tvGroupEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupEmail == null) {
        break missingId;
      }

      id = R.id.tvMentorEmail;
      TextView tvMentorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorEmail == null) {
        break missingId;
      }

      id = R.id.tvMentorPhoneNumber;
      TextView tvMentorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvScheduleAppointment;
      TextView tvScheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleAppointment == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, all views handed to the constructor below are
      // non-null.
      id = R.id.tvTimeZoneMentor;
      TextView tvTimeZoneMentor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneMentor == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. Any other root type
      // raises ClassCastException here, after all child lookups have already succeeded.
      return new FragmentMentorProfileBinding((ConstraintLayout) rootView, backgroundcirclecontainer,
          flFrameRight, flHorizontalFrameRight, horizontalStrut, idCardviewRow, idIvMentorPic,
          idLlGroupEmailTitle, idRlEmailMentorProfile, idTvCourseTitle, idTvMentorName,
          idTvMentorTitle, idTvNoOfficeHours, ivAddMentorContact, ivArrowRightAboutMe,
          ivCallMentorProfile, ivEmailMentorProfile, ivGroupEmail, ivOfficeHours,
          ivScheduleAppointment, llHoursContainer, rlAddMentorProfileContainer, rlCallMentorProfileContainer,
          rlGroupEmail, rlScheduleAppointment, textView10, textView8, tvAboutMe, tvAddtoContacts,
          tvGroupEmail, tvMentorEmail, tvMentorPhoneNumber, tvScheduleAppointment, tvTimeZoneMentor);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry. This
    // gives the message a readable name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately, with the resource name appended to the fixed
    // prefix, so callers can tell which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
