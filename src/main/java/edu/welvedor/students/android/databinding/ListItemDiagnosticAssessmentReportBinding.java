package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.Item;

/**
 * Binds the list_item_diagnostic_assessment_report layout. The Item variable supplies the sub
 * items shown in the nested RecyclerView.
 */
public abstract class ListItemDiagnosticAssessmentReportBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView rvDAReportSubCategory;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @Bindable
  protected Item mSubItemList;

  /**
   * The views arrive already resolved from the layout's mapped view array. _localFieldCount is the
   * number of observable fields this binding watches.
   */
  protected ListItemDiagnosticAssessmentReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      RecyclerView rvDAReportSubCategory, SeekBar sbProgress, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.rvDAReportSubCategory = rvDAReportSubCategory;
    this.sbProgress = sbProgress;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * A new value, including null, schedules a rebind. With null, the RecyclerView adapter receives
   * a null list.
   */
  public abstract void setSubItemList(@Nullable Item subItemList);

  @Nullable
  public Item getSubItemList() {
    return mSubItemList;
  }

  @NonNull
  public static ListItemDiagnosticAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component. It is the same as passing that component to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDiagnosticAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDiagnosticAssessmentReportBinding>inflateInternal(inflater, R.layout.list_item_diagnostic_assessment_report, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDiagnosticAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDiagnosticAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching. The caller must add the returned root itself, for
    // example when creating a list row.
    return ViewDataBinding.<ListItemDiagnosticAssessmentReportBinding>inflateInternal(inflater, R.layout.list_item_diagnostic_assessment_report, null, false, component);
  }

  public static ListItemDiagnosticAssessmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDiagnosticAssessmentReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_item_diagnostic_assessment_report, otherwise the cast has
    // no matching binding.
    return (ListItemDiagnosticAssessmentReportBinding)bind(component, view, R.layout.list_item_diagnostic_assessment_report);
  }
}
