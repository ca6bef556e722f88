/*
 * Binds the fragment_change_security_questions layout, a ScrollView root holding three answer
 * EditTexts, three question Spinners and three label TextViews, to typed public fields. inflate
 * produces the view tree, and bind resolves the nine children by ID in groups: the three answers,
 * then the three spinners, then the three labels. The first null lookup stops the sequence and
 * throws a NullPointerException that names that ID, so any returned binding has all nine fields
 * set and no partly built instance escapes.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentChangeSecurityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSecurityAnswer1;

  @NonNull
  public final EditText etSecurityAnswer2;

  @NonNull
  public final EditText etSecurityAnswer3;

  @NonNull
  public final Spinner spinnerSecurityQuestion1;

  @NonNull
  public final Spinner spinnerSecurityQuestion2;

  @NonNull
  public final Spinner spinnerSecurityQuestion3;

  @NonNull
  public final TextView tvSecurityQuestion1Label;

  @NonNull
  public final TextView tvSecurityQuestion2Label;

  @NonNull
  public final TextView tvSecurityQuestion3Label;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChangeSecurityQuestionsBinding(@NonNull ScrollView rootView,
      @NonNull EditText etSecurityAnswer1, @NonNull EditText etSecurityAnswer2,
      @NonNull EditText etSecurityAnswer3, @NonNull Spinner spinnerSecurityQuestion1,
      @NonNull Spinner spinnerSecurityQuestion2, @NonNull Spinner spinnerSecurityQuestion3,
      @NonNull TextView tvSecurityQuestion1Label, @NonNull TextView tvSecurityQuestion2Label,
      @NonNull TextView tvSecurityQuestion3Label) {
    this.rootView = rootView;
    this.etSecurityAnswer1 = etSecurityAnswer1;
    this.etSecurityAnswer2 = etSecurityAnswer2;
    this.etSecurityAnswer3 = etSecurityAnswer3;
    this.spinnerSecurityQuestion1 = spinnerSecurityQuestion1;
    this.spinnerSecurityQuestion2 = spinnerSecurityQuestion2;
    this.spinnerSecurityQuestion3 = spinnerSecurityQuestion3;
    this.tvSecurityQuestion1Label = tvSecurityQuestion1Label;
    this.tvSecurityQuestion2Label = tvSecurityQuestion2Label;
    this.tvSecurityQuestion3Label = tvSecurityQuestion3Label;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentChangeSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no parent is at hand; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only; attachToParent true adds the root through
    // addView and then needs a non-null parent, or it fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_security_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSecurityQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with break takes the place of nested ifs: each failure exits with id
    // holding the ID just tried.
    missingId: {
      // Check order decides which ID is reported when several views are missing: with
      // etSecurityAnswer3 and spinnerSecurityQuestion1 both absent, the first two lookups pass,
      // the third fails, and the spinner is never looked up.
      id = R.id.etSecurityAnswer1;
      EditText etSecurityAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityAnswer1 == null) {
        break missingId;
      }

      id = R.id.etSecurityAnswer2;
      EditText etSecurityAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityAnswer2 == null) {
        break missingId;
      }

      id = R.id.etSecurityAnswer3;
      EditText etSecurityAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityAnswer3 == null) {
        break missingId;
      }

      id = R.id.spinnerSecurityQuestion1;
      Spinner spinnerSecurityQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecurityQuestion1 == null) {
        break missingId;
      }

      id = R.id.spinnerSecurityQuestion2;
      Spinner spinnerSecurityQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecurityQuestion2 == null) {
        break missingId;
      }

      id = R.id.spinnerSecurityQuestion3;
      Spinner spinnerSecurityQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecurityQuestion3 == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestion1Label;
      TextView tvSecurityQuestion1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestion1Label == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestion2Label;
      TextView tvSecurityQuestion2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestion2Label == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestion3Label;
      TextView tvSecurityQuestion3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestion3Label == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root is another type; nothing in bind
      // checks the root's class beforehand.
      return new FragmentChangeSecurityQuestionsBinding((ScrollView) rootView, etSecurityAnswer1,
          etSecurityAnswer2, etSecurityAnswer3, spinnerSecurityQuestion1, spinnerSecurityQuestion2,
          spinnerSecurityQuestion3, tvSecurityQuestion1Label, tvSecurityQuestion2Label,
          tvSecurityQuestion3Label);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
