/*
 * Maps the inflated header view tree onto the inherited fields, tracks pending work in a bit mask,
 * and copies the title and icon of the current HeaderElements into the views on each rebind.
 * setHeaderElements sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings later takes and clears the mask under the same lock, reads the model, and calls
 * the two binding adapters. No observable fields are registered, so only the setter or
 * invalidateAll causes a refresh.
 */
package edu.welvedor.students.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements;

public class HeaderTitleAssessmentsLivedataBindingImpl extends HeaderTitleAssessmentsLivedataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the three guideline ids in slots 3 to 5 of the array built by mapBindings; the private
   * constructor's casts show that the root, icon and title occupy slots 0, 1 and 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline3, 3);
    sViewsWithIds.put(R.id.guideline4, 4);
    sViewsWithIds.put(R.id.guideline8, 5);
  }

  /**
   * Starts with every bit set, so pending work is reported until the constructor's invalidateAll
   * narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public HeaderTitleAssessmentsLivedataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the length of the bindings array: one slot for each mapped view, indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HeaderTitleAssessmentsLivedataBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags of the bound views; setRootTag then records this binding on the root, so
    // later lookups from that view return it.
    this.ivAssessmentIcon.setTag(null);
    this.linearLayout3.setTag(null);
    this.tvAssessmentTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is handled, and the cast throws ClassCastException if the value is not a
    // HeaderElements; any other id leaves the binding unchanged and returns false.
    if (1 == variableId) {
      setHeaderElements((HeaderElements) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderElements(@Nullable HeaderElements HeaderElements) {
    // The field is written before the dirty bit is set, so the pass triggered by that bit reads
    // the new value.
    this.mHeaderElements = HeaderElements;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every call because nothing is observed, so no field change forces a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask together means a setter that runs during this pass sets fresh
    // bits and schedules another pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerElementsHeaderTitle = null;
    int headerElementsResourceIcon = 0;
    edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements headerElements = mHeaderElements;

    // The mask 0x3 matches either bit. Example: after setHeaderElements(null) the mask is 0x1, so
    // the title stays null and the icon stays 0, and both are pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {



                if (headerElements != null) {
                    // read headerElements.headerTitle
                    headerElementsHeaderTitle = headerElements.getHeaderTitle();
                    // read headerElements.resourceIcon
                    headerElementsResourceIcon = headerElements.getResourceIcon();
                }
        }
    if ((dirtyFlags & 0x3L) != 0) {

            edu.welvedor.students.android.kotlin.fragments.binding.BindingAdaptersKt.setImageViewAsset(this.ivAssessmentIcon, headerElementsResourceIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAssessmentTitle, headerElementsHeaderTitle);
        }
  }
}
