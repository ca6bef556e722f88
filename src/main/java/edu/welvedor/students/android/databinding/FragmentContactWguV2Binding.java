/*
 * Binds the fragment_contact_wgu_v2 layout, which has a root typed only as View and a single
 * optional CardView. Unlike the other bindings, bind performs no required-view check and never
 * throws for a missing id. It only wraps the root together with whatever the cvContainer lookup
 * returned.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentContactWguV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when no view under the root has the cvContainer id, so callers must null-check this field
   * before use.
   */
  @Nullable
  public final CardView cvContainer;

  private FragmentContactWguV2Binding(@NonNull View rootView, @Nullable CardView cvContainer) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactWguV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactWguV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_wgu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactWguV2Binding bind(@NonNull View rootView) {
    // cvContainer is optional, so a missing view is not an error here
    CardView cvContainer = ViewBindings.findChildViewById(rootView, R.id.cvContainer);
    // rootView is stored without a cast, so any View type is accepted as the root.
    return new FragmentContactWguV2Binding(rootView, cvContainer);
  }
}
