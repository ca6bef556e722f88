/*
 * Declares the abstract binding for the list_item_diagnostic_assessment_report_sub layout. It
 * holds final references to six views and has no bindable variable, so nothing here sets data on
 * the views. Static factories either inflate the layout or wrap an existing view, and each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.welvedor.students.android.R;

/**
 * Subclasses must pass every view to the constructor, because the fields are final and cannot be
 * filled in later.
 */
public abstract class ListItemDiagnosticAssessmentReportSubBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the views come already resolved from
   * the inflated tree.
   */
  protected ListItemDiagnosticAssessmentReportSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      SeekBar sbProgress, TextView tvSubTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.sbProgress = sbProgress;
    this.tvSubTitle = tvSubTitle;
    this.view = view;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller attaches the
   * view.
   */
  @NonNull
  public static ListItemDiagnosticAssessmentReportSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDiagnosticAssessmentReportSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_diagnostic_assessment_report_sub and returns the
    // binding created for it.
    return ViewDataBinding.<ListItemDiagnosticAssessmentReportSubBinding>inflateInternal(inflater, R.layout.list_item_diagnostic_assessment_report_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDiagnosticAssessmentReportSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDiagnosticAssessmentReportSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false inflates the row detached and without parent layout parameters.
    return ViewDataBinding.<ListItemDiagnosticAssessmentReportSubBinding>inflateInternal(inflater, R.layout.list_item_diagnostic_assessment_report_sub, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ListItemDiagnosticAssessmentReportSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDiagnosticAssessmentReportSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library creates for view; the cast assumes view came
    // from this layout.
    return (ListItemDiagnosticAssessmentReportSubBinding)bind(component, view, R.layout.list_item_diagnostic_assessment_report_sub);
  }
}
