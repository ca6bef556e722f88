/*
 * Binds the ema_tracker_template layout to typed fields. Its ConstraintLayout root holds four
 * image views, three plain views, five text views, a guideline and a barrier. inflate creates the
 * layout and feeds its root to bind. bind finds fourteen children in a fixed order, treats the
 * root itself as main, and builds the instance only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class EmaTrackerTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline. Guidelines and barriers are views in the hierarchy, so
   * findChildViewById returns them like any other child.
   */
  @NonNull
  public final Guideline endD;

  @NonNull
  public final ImageView imageA;

  /**
   * A ConstraintLayout Barrier, found and stored the same way as the image and text views.
   */
  @NonNull
  public final Barrier imageABarrier;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageD;

  /**
   * The three line fields are typed as plain View, so callers have only View methods on them
   * without a cast.
   */
  @NonNull
  public final View lineAB;

  @NonNull
  public final View lineBC;

  @NonNull
  public final View lineCD;

  /**
   * The same object as rootView: the layout's root ConstraintLayout, exposed publicly under the
   * layout's ID name.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView statuscode;

  @NonNull
  public final TextView textForA;

  @NonNull
  public final TextView textForB;

  @NonNull
  public final TextView textForC;

  @NonNull
  public final TextView textForD;

  /**
   * Parameters follow the field order, which is sorted by ID name. That is why main falls between
   * lineCD and statuscode, and why bind's call must list the views in the same order.
   */
  private EmaTrackerTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endD,
      @NonNull ImageView imageA, @NonNull Barrier imageABarrier, @NonNull ImageView imageB,
      @NonNull ImageView imageC, @NonNull ImageView imageD, @NonNull View lineAB,
      @NonNull View lineBC, @NonNull View lineCD, @NonNull ConstraintLayout main,
      @NonNull TextView statuscode, @NonNull TextView textForA, @NonNull TextView textForB,
      @NonNull TextView textForC, @NonNull TextView textForD) {
    this.rootView = rootView;
    this.endD = endD;
    this.imageA = imageA;
    this.imageABarrier = imageABarrier;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.lineAB = lineAB;
    this.lineBC = lineBC;
    this.lineCD = lineCD;
    this.main = main;
    this.statuscode = statuscode;
    this.textForA = textForA;
    this.textForB = textForB;
    this.textForC = textForC;
    this.textForD = textForD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmaTrackerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmaTrackerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind always receives the inflated root rather than the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ema_tracker_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmaTrackerTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // The throw after this block runs only through such a break.
    missingId: {
      id = R.id.endD;
      Guideline endD = ViewBindings.findChildViewById(rootView, id);
      if (endD == null) {
        break missingId;
      }

      id = R.id.imageA;
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageABarrier;
      Barrier imageABarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageABarrier == null) {
        break missingId;
      }

      id = R.id.imageB;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.imageC;
      ImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.imageD;
      ImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.lineAB;
      View lineAB = ViewBindings.findChildViewById(rootView, id);
      if (lineAB == null) {
        break missingId;
      }

      id = R.id.lineBC;
      View lineBC = ViewBindings.findChildViewById(rootView, id);
      if (lineBC == null) {
        break missingId;
      }

      id = R.id.lineCD;
      View lineCD = ViewBindings.findChildViewById(rootView, id);
      if (lineCD == null) {
        break missingId;
      }

      // main is cast from the root instead of being looked up, because findChildViewById searches
      // below the root only. This cast comes after the first nine lookups. A layout missing endD
      // therefore reports that NullPointerException before a wrong root type could show up as a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statuscode;
      TextView statuscode = ViewBindings.findChildViewById(rootView, id);
      if (statuscode == null) {
        break missingId;
      }

      id = R.id.textForA;
      TextView textForA = ViewBindings.findChildViewById(rootView, id);
      if (textForA == null) {
        break missingId;
      }

      id = R.id.textForB;
      TextView textForB = ViewBindings.findChildViewById(rootView, id);
      if (textForB == null) {
        break missingId;
      }

      id = R.id.textForC;
      TextView textForC = ViewBindings.findChildViewById(rootView, id);
      if (textForC == null) {
        break missingId;
      }

      id = R.id.textForD;
      TextView textForD = ViewBindings.findChildViewById(rootView, id);
      if (textForD == null) {
        break missingId;
      }

      // The root is cast again for rootView. This cannot fail, since the same cast already
      // succeeded for main.
      return new EmaTrackerTemplateBinding((ConstraintLayout) rootView, endD, imageA, imageABarrier,
          imageB, imageC, imageD, lineAB, lineBC, lineCD, main, statuscode, textForA, textForB,
          textForC, textForD);
    }
    // For example, if imageB and textForD are both missing, the lookup of imageB breaks first. The
    // message then ends with imageB's resource name, and textForD is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
