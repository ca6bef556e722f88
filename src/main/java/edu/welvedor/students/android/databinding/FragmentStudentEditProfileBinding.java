/*
 * Wraps the edit-profile layout, whose root is a ScrollView, and holds direct references to its
 * child views so callers never look them up by ID again. Either inflate method builds the view
 * tree and hands it to bind. bind searches the tree for each required child in a fixed order and
 * either returns a fully populated instance or throws. Every public field is final and set once in
 * the private constructor, so an instance never holds a null and never swaps its views.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.RoundedImageView;

public final class FragmentStudentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * backgroundcirclecontainer, flFrameRight, flHorizontalFrameRight and horizontalStrut are typed
   * only as View, so any view class under those IDs passes the implicit cast in bind.
   */
  @NonNull
  public final View backgroundcirclecontainer;

  /**
   * For the eleven EditText fields, the assignment in bind casts the view it finds, so a view
   * under one of these IDs that is not an EditText raises ClassCastException there instead of the
   * missing-view error.
   */
  @NonNull
  public final EditText etStudentProfileEditAboutMe;

  @NonNull
  public final EditText etStudentProfileEditAltEmail;

  @NonNull
  public final EditText etStudentProfileEditAltPhone;

  @NonNull
  public final EditText etStudentProfileEditCity;

  @NonNull
  public final EditText etStudentProfileEditCountry;

  @NonNull
  public final EditText etStudentProfileEditPhone;

  @NonNull
  public final EditText etStudentProfileEditPrefferedName;

  @NonNull
  public final EditText etStudentProfileEditState;

  @NonNull
  public final EditText etStudentProfileEditStreet1;

  @NonNull
  public final EditText etStudentProfileEditStreet2;

  @NonNull
  public final EditText etStudentProfileEditZip;

  @NonNull
  public final View flFrameRight;

  @NonNull
  public final View flHorizontalFrameRight;

  @NonNull
  public final View horizontalStrut;

  @NonNull
  public final CardView idCardviewRow;

  @NonNull
  public final ImageView ivButtonAddPhotoEditStudentProfile;

  /**
   * Typed as RoundedImageView rather than ImageView, so the layout must use that class under
   * R.id.ivPicEditStudentProfile or bind fails on the cast.
   */
  @NonNull
  public final RoundedImageView ivPicEditStudentProfile;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as given and
   * checks nothing, relying on bind to have rejected every null first.
   */
  private FragmentStudentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull View backgroundcirclecontainer, @NonNull EditText etStudentProfileEditAboutMe,
      @NonNull EditText etStudentProfileEditAltEmail,
      @NonNull EditText etStudentProfileEditAltPhone, @NonNull EditText etStudentProfileEditCity,
      @NonNull EditText etStudentProfileEditCountry, @NonNull EditText etStudentProfileEditPhone,
      @NonNull EditText etStudentProfileEditPrefferedName,
      @NonNull EditText etStudentProfileEditState, @NonNull EditText etStudentProfileEditStreet1,
      @NonNull EditText etStudentProfileEditStreet2, @NonNull EditText etStudentProfileEditZip,
      @NonNull View flFrameRight, @NonNull View flHorizontalFrameRight, @NonNull View horizontalStrut,
      @NonNull CardView idCardviewRow, @NonNull ImageView ivButtonAddPhotoEditStudentProfile,
      @NonNull RoundedImageView ivPicEditStudentProfile) {
    this.rootView = rootView;
    this.backgroundcirclecontainer = backgroundcirclecontainer;
    this.etStudentProfileEditAboutMe = etStudentProfileEditAboutMe;
    this.etStudentProfileEditAltEmail = etStudentProfileEditAltEmail;
    this.etStudentProfileEditAltPhone = etStudentProfileEditAltPhone;
    this.etStudentProfileEditCity = etStudentProfileEditCity;
    this.etStudentProfileEditCountry = etStudentProfileEditCountry;
    this.etStudentProfileEditPhone = etStudentProfileEditPhone;
    this.etStudentProfileEditPrefferedName = etStudentProfileEditPrefferedName;
    this.etStudentProfileEditState = etStudentProfileEditState;
    this.etStudentProfileEditStreet1 = etStudentProfileEditStreet1;
    this.etStudentProfileEditStreet2 = etStudentProfileEditStreet2;
    this.etStudentProfileEditZip = etStudentProfileEditZip;
    this.flFrameRight = flFrameRight;
    this.flHorizontalFrameRight = flHorizontalFrameRight;
    this.horizontalStrut = horizontalStrut;
    this.idCardviewRow = idCardviewRow;
    this.ivButtonAddPhotoEditStudentProfile = ivButtonAddPhotoEditStudentProfile;
    this.ivPicEditStudentProfile = ivPicEditStudentProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentStudentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is used only to build
    // layout params for the root. Attaching is done separately because inflating with attach set
    // to true returns the parent, and bind must receive the layout root instead.
    View root = inflater.inflate(R.layout.fragment_student_edit_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here,
      // so callers asking to attach must pass a parent.
      parent.addView(root);
    }
    // Both paths end here, so a missing child fails the same way whether or not the root was
    // attached. If it was attached, the root stays inside the parent even when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentStudentEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block holds the only success path. Each failed lookup breaks past the return
    // with id still set to the ID that failed, and control falls to the throw below. Lookups run
    // in field order, so if City and Zip were both absent the error would name only City.
    missingId: {
      id = R.id.backgroundcirclecontainer;
      View backgroundcirclecontainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundcirclecontainer == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditAboutMe;
      EditText etStudentProfileEditAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditAboutMe == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditAltEmail;
      EditText etStudentProfileEditAltEmail = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditAltEmail == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditAltPhone;
      EditText etStudentProfileEditAltPhone = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditAltPhone == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditCity;
      EditText etStudentProfileEditCity = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditCity == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditCountry;
      EditText etStudentProfileEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditCountry == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditPhone;
      EditText etStudentProfileEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditPhone == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditPrefferedName;
      EditText etStudentProfileEditPrefferedName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditPrefferedName == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditState;
      EditText etStudentProfileEditState = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditState == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditStreet1;
      EditText etStudentProfileEditStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditStreet1 == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditStreet2;
      EditText etStudentProfileEditStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditStreet2 == null) {
        break missingId;
      }

      id = R.id.etStudentProfileEditZip;
      EditText etStudentProfileEditZip = ViewBindings.findChildViewById(rootView, id);
      if (etStudentProfileEditZip == null) {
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

      // The resource entry is id_cardview_row while the field is idCardviewRow, so search for the
      // entry name when editing the layout.
      id = R.id.id_cardview_row;
      CardView idCardviewRow = ViewBindings.findChildViewById(rootView, id);
      if (idCardviewRow == null) {
        break missingId;
      }

      id = R.id.ivButtonAddPhotoEditStudentProfile;
      ImageView ivButtonAddPhotoEditStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonAddPhotoEditStudentProfile == null) {
        break missingId;
      }

      id = R.id.ivPicEditStudentProfile;
      RoundedImageView ivPicEditStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPicEditStudentProfile == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast to ScrollView is checked only
      // now, so a root of another type throws ClassCastException even though every child was
      // found.
      return new FragmentStudentEditProfileBinding((ScrollView) rootView, backgroundcirclecontainer,
          etStudentProfileEditAboutMe, etStudentProfileEditAltEmail, etStudentProfileEditAltPhone,
          etStudentProfileEditCity, etStudentProfileEditCountry, etStudentProfileEditPhone,
          etStudentProfileEditPrefferedName, etStudentProfileEditState, etStudentProfileEditStreet1,
          etStudentProfileEditStreet2, etStudentProfileEditZip, flFrameRight,
          flHorizontalFrameRight, horizontalStrut, idCardviewRow, ivButtonAddPhotoEditStudentProfile,
          ivPicEditStudentProfile);
    }
    // Turns the failing integer ID into its full name in package:type/entry form, ending for
    // example in id/etStudentProfileEditZip, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise. Callers that want to recover must catch this
    // around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
