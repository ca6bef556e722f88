/*
 * Binds the views of the fragment_chatter_post layout to typed fields so callers can read them
 * without repeated lookups. Both inflate overloads build the view tree and end in bind, and a
 * caller that already has an inflated root can call bind directly. bind checks each required child
 * in a fixed order. It either returns a fully populated binding or throws an exception naming the
 * first absent id, and getRoot hands back the root it was given.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentChatterPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field rather
   * than finding a child.
   */
  @NonNull
  public final LinearLayout courseChatterListLayout;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ListView lvChatterPost;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  private FragmentChatterPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseChatterListLayout, @NonNull FrameLayout flDivider,
      @NonNull ListView lvChatterPost, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.courseChatterListLayout = courseChatterListLayout;
    this.flDivider = flDivider;
    this.lvChatterPost = lvChatterPost;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatterPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatterPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the returned view stays
    // the layout root. Inflating with true would return parent instead, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_chatter_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatterPostBinding bind(@NonNull View rootView) {
    LinearLayout courseChatterListLayout = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // error below names the first missing view. The block can only be left through a break or the
    // return.
    missingId: {
      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.lvChatterPost;
      ListView lvChatterPost = ViewBindings.findChildViewById(rootView, id);
      if (lvChatterPost == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentChatterPostBinding((LinearLayout) rootView, courseChatterListLayout,
          flDivider, lvChatterPost, rlHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
