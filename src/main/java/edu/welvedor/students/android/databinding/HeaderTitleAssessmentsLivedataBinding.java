/*
 * Declares the abstract binding for the header_title_assessments_livedata layout. It holds final
 * references to six views of that layout and one bindable HeaderElements value. Static factories
 * either inflate the layout or wrap a view that already exists. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one, and the
 * concrete subclass supplies setHeaderElements and the view updates.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements;

public abstract class HeaderTitleAssessmentsLivedataBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivAssessmentIcon;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView tvAssessmentTitle;

  /**
   * Kept protected so the concrete setter can store it; getHeaderElements returns it as is, and it
   * is null until a value is set.
   */
  @Bindable
  protected HeaderElements mHeaderElements;

  /**
   * The subclass resolves each view from the inflated tree and passes it in; _localFieldCount is
   * handed unchanged to ViewDataBinding.
   */
  protected HeaderTitleAssessmentsLivedataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline3, Guideline guideline4, Guideline guideline8,
      ImageView ivAssessmentIcon, ConstraintLayout linearLayout3, TextView tvAssessmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline8 = guideline8;
    this.ivAssessmentIcon = ivAssessmentIcon;
    this.linearLayout3 = linearLayout3;
    this.tvAssessmentTitle = tvAssessmentTitle;
  }

  /**
   * Abstract so that the implementation can also mark its state dirty and schedule a rebind after
   * storing the value; null is accepted.
   */
  public abstract void setHeaderElements(@Nullable HeaderElements headerElements);

  @Nullable
  public HeaderElements getHeaderElements() {
    return mHeaderElements;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static HeaderTitleAssessmentsLivedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTitleAssessmentsLivedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.header_title_assessments_livedata and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<HeaderTitleAssessmentsLivedataBinding>inflateInternal(inflater, R.layout.header_title_assessments_livedata, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderTitleAssessmentsLivedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTitleAssessmentsLivedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<HeaderTitleAssessmentsLivedataBinding>inflateInternal(inflater, R.layout.header_title_assessments_livedata, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout elsewhere instead of inflating a new one.
   */
  public static HeaderTitleAssessmentsLivedataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTitleAssessmentsLivedataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast assumes view
    // really came from this layout.
    return (HeaderTitleAssessmentsLivedataBinding)bind(component, view, R.layout.header_title_assessments_livedata);
  }
}
