/*
 * Gives typed access to the views of the diagnostic assessment report layout and holds its
 * bindable view model, leaving the binding work to a concrete subclass. The static inflate
 * overloads without a component pass the default component to their counterparts, and those call
 * inflateInternal with the same layout resource. bind attaches to a view that was already inflated
 * from that layout. The view fields are filled once, through the protected constructor, by the
 * subclass the data binding library creates.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel;
import edu.welvedor.students.android.view.views.EmptyAssetView;

public abstract class DiagnosticAssessmentReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyAssetView eaFCWV2;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView rvDAReport;

  @NonNull
  public final SwipeRefreshLayout srContainer;

  /**
   * Set only through the subclass's setViewModel, so getViewModel returns null until a model has
   * been assigned.
   */
  @Bindable
  protected DiagnosticAssessmentReportViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * stored as given into the final fields.
   */
  protected DiagnosticAssessmentReportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyAssetView eaFCWV2, ConstraintLayout frameLayout2, Barrier headerBarrier,
      LinearLayout headerContainer, RecyclerView rvDAReport, SwipeRefreshLayout srContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eaFCWV2 = eaFCWV2;
    this.frameLayout2 = frameLayout2;
    this.headerBarrier = headerBarrier;
    this.headerContainer = headerContainer;
    this.rvDAReport = rvDAReport;
    this.srContainer = srContainer;
  }

  /**
   * The implementation stores the model, marks every view-model-dependent value dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DiagnosticAssessmentReportViewModel viewModel);

  @Nullable
  public DiagnosticAssessmentReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiagnosticAssessmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static DiagnosticAssessmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagnosticAssessmentReportFragmentBinding>inflateInternal(inflater, R.layout.diagnostic_assessment_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiagnosticAssessmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosticAssessmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DiagnosticAssessmentReportFragmentBinding>inflateInternal(inflater, R.layout.diagnostic_assessment_report_fragment, null, false, component);
  }

  public static DiagnosticAssessmentReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosticAssessmentReportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiagnosticAssessmentReportFragmentBinding)bind(component, view, R.layout.diagnostic_assessment_report_fragment);
  }
}
