/*
 * Binds the fragment_schedule_assessment layout, which has a LinearLayout root and two buttons.
 * inflate builds the tree and may add it to a parent, then calls bind. bind finds the call button,
 * then the chat button, by id and throws, naming the first one that is absent.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentScheduleAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  private FragmentScheduleAssessmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleAssessmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case, and the lookup must use
      // the id as it is declared in the layout.
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new FragmentScheduleAssessmentBinding((LinearLayout) rootView, btnCall, btnChat);
    }
    // For example, if btn_call is missing, btn_chat is never looked up and the message ends in
    // id/btn_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
