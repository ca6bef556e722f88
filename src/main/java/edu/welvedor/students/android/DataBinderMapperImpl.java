/*
 * Turns a layout resource id or a root tag into the matching binding class, and BR ids into
 * variable names. getDataBinder maps the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 3, checks the view's tag against that layout's "_0" root tag, and builds the
 * matching *BindingImpl. getLayoutId goes the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup. The three layouts appear in both tables, so they must be changed together.
 * collectDependencies chains in the data-binding library's own mapper.
 */
package edu.welvedor.students.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import edu.welvedor.students.android.databinding.DiagnosticAssessmentReportFragmentBindingImpl;
import edu.welvedor.students.android.databinding.HeaderTitleAssessmentsLivedataBindingImpl;
import edu.welvedor.students.android.databinding.ListItemDiagnosticAssessmentReportBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes. A view is accepted only with the
 * root tag its layout carries ("layout/NAME_0"); a layout it does not know gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this mapper's layouts".
   */
  private static final int LAYOUT_DIAGNOSTICASSESSMENTREPORTFRAGMENT = 1;

  private static final int LAYOUT_HEADERTITLEASSESSMENTSLIVEDATA = 2;

  private static final int LAYOUT_LISTITEMDIAGNOSTICASSESSMENTREPORT = 3;

  /**
   * Keys are the app's R.layout ids and values the local constants above; the capacity of 3
   * matches the three entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(edu.welvedor.students.android.R.layout.diagnostic_assessment_report_fragment, LAYOUT_DIAGNOSTICASSESSMENTREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edu.welvedor.students.android.R.layout.header_title_assessments_livedata, LAYOUT_HEADERTITLEASSESSMENTSLIVEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edu.welvedor.students.android.R.layout.list_item_diagnostic_assessment_report, LAYOUT_LISTITEMDIAGNOSTICASSESSMENTREPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not in the table gives 0, fails the check below and ends at the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is a hard error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIAGNOSTICASSESSMENTREPORTFRAGMENT: {
          // equals is called on the constant, so a tag that is not a String fails here and ends in
          // the exception below rather than a ClassCastException.
          if ("layout/diagnostic_assessment_report_fragment_0".equals(tag)) {
            return new DiagnosticAssessmentReportFragmentBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws, so a view is never bound with another
          // layout's binding.
          throw new IllegalArgumentException("The tag for diagnostic_assessment_report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTITLEASSESSMENTSLIVEDATA: {
          if ("layout/header_title_assessments_livedata_0".equals(tag)) {
            return new HeaderTitleAssessmentsLivedataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_title_assessments_livedata is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDIAGNOSTICASSESSMENTREPORT: {
          if ("layout/list_item_diagnostic_assessment_report_0".equals(tag)) {
            return new ListItemDiagnosticAssessmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_diagnostic_assessment_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table, because every known case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the layouts has a <merge> root, so a run of views never maps to a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    // The untagged-view check is kept for known layouts, but even a correctly tagged run of views
    // still ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id; a tag with no entry gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry; for example 3 gives "viewModel" and 4
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency, the data-binding library's base-adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Entries mirror the BR constants 0 to 3 one for one, so a new BR variable needs a line here
     * too.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "headerElements");
      sKeys.put(2, "subItemList");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings getDataBinder compares against, each paired with the same
     * R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/diagnostic_assessment_report_fragment_0", edu.welvedor.students.android.R.layout.diagnostic_assessment_report_fragment);
      sKeys.put("layout/header_title_assessments_livedata_0", edu.welvedor.students.android.R.layout.header_title_assessments_livedata);
      sKeys.put("layout/list_item_diagnostic_assessment_report_0", edu.welvedor.students.android.R.layout.list_item_diagnostic_assessment_report);
    }
  }
}
