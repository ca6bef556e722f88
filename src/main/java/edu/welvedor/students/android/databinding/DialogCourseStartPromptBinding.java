/*
 * Gives typed access to the dialog_course_start_prompt layout. inflate builds the tree and passes
 * its root to bind. bind finds the cancel button, the start button and the commit checkbox in that
 * order, then wraps them with the LinearLayout root. Any missing view stops binding with a
 * NullPointerException that names it.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Binding for dialog_course_start_prompt: the commit checkbox and the start and cancel buttons,
 * all required.
 */
public final class DialogCourseStartPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStartCourse;

  @NonNull
  public final CheckBox cbCommit;

  private DialogCourseStartPromptBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnStartCourse, @NonNull CheckBox cbCommit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStartCourse = btnStartCourse;
    this.cbCommit = cbCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseStartPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseStartPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. The root is attached below
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_start_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseStartPromptBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // The lookup order fixes which view is reported. If btnCancel and cbCommit are both absent,
      // only btnCancel is named, since the block is left at the first failure.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStartCourse;
      Button btnStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCourse == null) {
        break missingId;
      }

      id = R.id.cbCommit;
      CheckBox cbCommit = ViewBindings.findChildViewById(rootView, id);
      if (cbCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogCourseStartPromptBinding((LinearLayout) rootView, btnCancel, btnStartCourse,
          cbCommit);
    }
    // The resource name in the message identifies the view in the layout file instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
