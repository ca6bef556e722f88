/*
 * Maps the inflated report row onto view fields and tracks pending work in mDirtyFlags. On each
 * rebind it hands the sub items of the current Item to the nested RecyclerView and disables the
 * SeekBar. setSubItemList sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings takes and clears the mask under the lock and runs only the steps whose
 * bits are set; the title view is mapped but receives no value here.
 */
package edu.welvedor.students.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.Item;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.SubItem;

public class ListItemDiagnosticAssessmentReportBindingImpl extends ListItemDiagnosticAssessmentReportBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts five ids in slots 3 to 7 of the bindings array; the constructor's casts show that the
   * root, SeekBar and RecyclerView take slots 0, 1 and 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guidelineLeft, 3);
    sViewsWithIds.put(R.id.guidelineRight, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.view, 7);
  }

  /**
   * The root ConstraintLayout is kept privately here because the base binding declares no field
   * for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemDiagnosticAssessmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots, indices 0 to 7, one for each mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ListItemDiagnosticAssessmentReportBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.SeekBar) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags of the three views that carry bindings; setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    this.rvDAReportSubCategory.setTag(null);
    this.sbProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which selects both the sub-item update and the
        // SeekBar step in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The mask is read under the lock that every writer uses, so a bit set on another thread is
      // seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is handled, and a value that is not an Item throws ClassCastException;
    // any other id returns false and changes nothing.
    if (2 == variableId) {
      setSubItemList((Item) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubItemList(@Nullable Item SubItemList) {
    // The field is stored before bit 0x1 is set, so the pass scheduled below sees the new Item.
    this.mSubItemList = SubItemList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask together keeps bits set during the pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<SubItem> subItemListSubItems = null;
    edu.welvedor.students.android.kotlin.entity.assessmentreport.Item subItemList = mSubItemList;

    // Either bit rereads the list; a null Item leaves subItemListSubItems null, and that null is
    // passed to the adapter below.
    if ((dirtyFlags & 0x3L) != 0) {



                if (subItemList != null) {
                    // read subItemList.subItems
                    subItemListSubItems = subItemList.getSubItems();
                }
        }
    if ((dirtyFlags & 0x3L) != 0) {

            edu.welvedor.students.android.kotlin.fragments.binding.BindingAdaptersKt.setRecycleViewDataSubItems(this.rvDAReportSubCategory, subItemListSubItems);
        }
    // Only bit 0x2 reaches this step. Example: after setSubItemList alone the mask is 0x1, and 0x1
    // & 0x2 is 0, so the SeekBar is left as the first pass set it.
    if ((dirtyFlags & 0x2L) != 0) {

            edu.welvedor.students.android.kotlin.fragments.binding.BindingAdaptersKt.setSeekBarEnable(this.sbProgress, false);
        }
  }
}
