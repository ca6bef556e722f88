/*
 * Binds the item_alumni_center layout, whose root is a LinearLayout holding one required TextView,
 * to typed fields. Both inflate overloads end in bind, which looks up the child by ID and either
 * builds the binding or throws NullPointerException naming the missing ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAlumniCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlumniCenterLink;

  private ItemAlumniCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlumniCenterLink) {
    this.rootView = rootView;
    this.tvAlumniCenterLink = tvAlumniCenterLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlumniCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to build layout parameters and never lets the inflater attach. The
   * view is added to parent afterwards when attachToParent is true, so a null parent in that case
   * throws NullPointerException.
   */
  @NonNull
  public static ItemAlumniCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alumni_center, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlumniCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was missing
    // for the message below.
    missingId: {
      id = R.id.tvAlumniCenterLink;
      TextView tvAlumniCenterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumniCenterLink == null) {
        break missingId;
      }

      return new ItemAlumniCenterBinding((LinearLayout) rootView, tvAlumniCenterLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
