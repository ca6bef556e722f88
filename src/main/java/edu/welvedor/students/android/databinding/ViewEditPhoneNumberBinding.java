/*
 * Holds typed references to the views of the phone-number editing layout: a RelativeLayout root
 * with three EditText fields and one Button. Callers either inflate the layout with one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and throws on the first one it cannot find. A
 * binding object therefore exists only when all four views were found, and its final fields are
 * set once in the private constructor.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ViewEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText viewEditPhoneNumberAreaCodeText;

  @NonNull
  public final Button viewEditPhoneNumberClearButton;

  @NonNull
  public final EditText viewEditPhoneNumberSub1Text;

  @NonNull
  public final EditText viewEditPhoneNumberSub2Text;

  private ViewEditPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText viewEditPhoneNumberAreaCodeText, @NonNull Button viewEditPhoneNumberClearButton,
      @NonNull EditText viewEditPhoneNumberSub1Text, @NonNull EditText viewEditPhoneNumberSub2Text) {
    this.rootView = rootView;
    this.viewEditPhoneNumberAreaCodeText = viewEditPhoneNumberAreaCodeText;
    this.viewEditPhoneNumberClearButton = viewEditPhoneNumberClearButton;
    this.viewEditPhoneNumberSub1Text = viewEditPhoneNumberSub1Text;
    this.viewEditPhoneNumberSub2Text = viewEditPhoneNumberSub2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs for its cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_edit_phone_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.view_edit_phone_number_areaCodeText;
      EditText viewEditPhoneNumberAreaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPhoneNumberAreaCodeText == null) {
        break missingId;
      }

      id = R.id.view_edit_phone_number_clearButton;
      Button viewEditPhoneNumberClearButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPhoneNumberClearButton == null) {
        break missingId;
      }

      id = R.id.view_edit_phone_number_sub1Text;
      EditText viewEditPhoneNumberSub1Text = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPhoneNumberSub1Text == null) {
        break missingId;
      }

      id = R.id.view_edit_phone_number_sub2Text;
      EditText viewEditPhoneNumberSub2Text = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPhoneNumberSub2Text == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all four lookups passed.
      return new ViewEditPhoneNumberBinding((RelativeLayout) rootView,
          viewEditPhoneNumberAreaCodeText, viewEditPhoneNumberClearButton,
          viewEditPhoneNumberSub1Text, viewEditPhoneNumberSub2Text);
    }
    // Reached only through a break, so id still holds the failed lookup: if sub1Text is absent, id
    // is R.id.view_edit_phone_number_sub1Text and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
