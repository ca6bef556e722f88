/*
 * Pushes values from the diagnostic assessment report view model into the layout's views, driven
 * by a bitmask of dirty flags. Each of the six observables read from the model has a registration
 * slot 0 to 5 and a dirty bit 0x1 to 0x20. Replacing the model sets 0x40 and invalidateAll sets
 * 0x80. onFieldChange sets the bit of an observable that changed, and requestRebind leads to
 * executeBindings. That method snapshots the flags, re-reads and re-registers only the affected
 * observables, then writes the matching views and runs the included header binding. Pull to
 * refresh on the swipe container reaches _internalCallbackOnRefresh, which starts an API call on
 * the model.
 */
package edu.welvedor.students.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.welvedor.students.android.BR;

public class DiagnosticAssessmentReportFragmentBindingImpl extends DiagnosticAssessmentReportFragmentBinding implements edu.welvedor.students.android.generated.callback.OnRefreshListener.Listener {

    /**
     * Eight binding slots in all. Slot 5, the header container, includes the
     * header_title_assessments_livedata layout, whose binding is placed in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5, 
            new String[] {"header_title_assessments_livedata"},
            new int[] {6},
            new int[] {edu.welvedor.students.android.R.layout.header_title_assessments_livedata});
        // The barrier carries no binding tag, so it is found by its id and stored in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.welvedor.students.android.R.id.headerBarrier, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Invalidation, pending checks, lifecycle owner and execution are all forwarded from this
     * binding to the included header's binding.
     */
    @NonNull
    private final edu.welvedor.students.android.databinding.HeaderTitleAssessmentsLivedataBinding mboundView5;
    /**
     * Created once, with source id 1, in the constructor, and attached to srContainer only during
     * a full rebind.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * Bits 0x1 to 0x20 stand for the six observables, 0x40 for the view model and 0x80 for a full
     * rebind. The all-ones start value is replaced with 0x80 by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiagnosticAssessmentReportFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 slots, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagnosticAssessmentReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six slots handled in onFieldChange. The slots are: 0 root, 1 error
        // container, 2 empty asset view, 3 swipe layout, 4 recycler, 5 header container, 6
        // included binding, 7 barrier.
        super(bindingComponent, root, 6
            , (edu.welvedor.students.android.view.views.EmptyAssetView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Once the views are mapped, the binding tags that the layout placed on them are cleared.
        this.eaFCWV2.setTag(null);
        this.frameLayout2.setTag(null);
        this.headerContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (edu.welvedor.students.android.databinding.HeaderTitleAssessmentsLivedataBinding) bindings[6];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle.
        setContainedBinding(this.mboundView5);
        this.rvDAReport.setTag(null);
        this.srContainer.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new edu.welvedor.students.android.generated.callback.OnRefreshListener(this, 1);
        // Runs last, after mCallback1 exists, so the first full rebind has a listener to attach to
        // the swipe layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 alone is enough, because every read mask in executeBindings
                // includes 0x80. For example, 0xc1 is 0x80 | 0x40 | 0x1.
                mDirtyFlags = 0x80L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit set or the included header
            // still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable was not accepted.
        if (3 == variableId) {
            setViewModel((edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every observable mask contains 0x40, so all six values are re-read from the new
            // model and re-registered. Setting a null model turns the three visibility-driven
            // views GONE.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. A true result asks the base class for a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsErrorMessageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHeaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaterElements((androidx.lifecycle.LiveData<edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements>) object, fieldId);
            case 3 :
                return onChangeViewModelDataItems((androidx.lifecycle.LiveData<java.util.List<edu.welvedor.students.android.kotlin.entity.assessmentreport.Item>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsRecycleViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorMessageVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsErrorMessageVisible, int fieldId) {
        // Only a whole-object change (BR._all), which is the id these observables report here,
        // sets dirty bit 0x1. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHeaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaterElements(androidx.lifecycle.LiveData<edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements> ViewModelHeaterElements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataItems(androidx.lifecycle.LiveData<java.util.List<edu.welvedor.students.android.kotlin.entity.assessmentreport.Item>> ViewModelDataItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag is an ObservableBoolean rather than LiveData. Its change is still reported
     * as BR._all and sets bit 0x10.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecycleViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRecycleViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxValue = false;
        boolean viewModelIsLoadingGet = false;
        edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel viewModel = mViewModel;
        int viewModelIsRecycleViewVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsErrorMessageVisibleGetValue = null;
        int viewModelIsHeaderVisibleViewVISIBLEViewGONE = 0;
        edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements viewModelHeaterElementsGetValue = null;
        int viewModelIsErrorMessageVisibleViewVISIBLEViewGONE = 0;
        java.util.List<edu.welvedor.students.android.kotlin.entity.assessmentreport.Item> viewModelDataItemsGetValue = null;
        androidx.lifecycle.LiveData<edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements> viewModelHeaterElements = null;
        androidx.lifecycle.LiveData<java.util.List<edu.welvedor.students.android.kotlin.entity.assessmentreport.Item>> viewModelDataItems = null;
        java.lang.Boolean viewModelIsRecycleViewVisibleGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHeaderVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRecycleViewVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsErrorMessageVisible = null;
        java.lang.Boolean viewModelIsHeaderVisibleGetValue = null;

        // 0xff covers all eight input bits. When none is set, no value is read and only the
        // included header is executed.
        if ((dirtyFlags & 0xffL) != 0) {


            // The error visibility is recomputed on a full rebind, a new model or a change to its
            // own LiveData.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isErrorMessageVisible
                        viewModelIsErrorMessageVisible = viewModel.isErrorMessageVisible();
                    }
                    // Registering slot 0 with the current reference replaces the previously
                    // observed LiveData. When there is no model this passes null, so nothing is
                    // observed.
                    updateLiveDataRegistration(0, viewModelIsErrorMessageVisible);


                    if (viewModelIsErrorMessageVisible != null) {
                        // read viewModel.isErrorMessageVisible.getValue()
                        viewModelIsErrorMessageVisibleGetValue = viewModelIsErrorMessageVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorMessageVisible.getValue())
                    safeUnboxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorMessageVisibleGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(safeUnboxValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorMessageVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsErrorMessageVisibleViewVISIBLEViewGONE = ((safeUnboxValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isHeaderVisible
                        viewModelIsHeaderVisible = viewModel.isHeaderVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsHeaderVisible);


                    if (viewModelIsHeaderVisible != null) {
                        // read viewModel.isHeaderVisible.getValue()
                        viewModelIsHeaderVisibleGetValue = viewModelIsHeaderVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHeaderVisible.getValue())
                    safeUnboxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHeaderVisibleGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(safeUnboxValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHeaderVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsHeaderVisibleViewVISIBLEViewGONE = ((safeUnboxValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Header elements are passed on without unboxing, so the included header may receive
            // null if there is no model or no value yet.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getHeaterElements()
                        viewModelHeaterElements = viewModel.getHeaterElements();
                    }
                    updateLiveDataRegistration(2, viewModelHeaterElements);


                    if (viewModelHeaterElements != null) {
                        // read viewModel.getHeaterElements().getValue()
                        viewModelHeaterElementsGetValue = viewModelHeaterElements.getValue();
                    }
            }
            // The data items list is read the same way and may be null, for example before the
            // model has posted any items.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDataItems()
                        viewModelDataItems = viewModel.getDataItems();
                    }
                    updateLiveDataRegistration(3, viewModelDataItems);


                    if (viewModelDataItems != null) {
                        // read viewModel.getDataItems().getValue()
                        viewModelDataItemsGetValue = viewModelDataItems.getValue();
                    }
            }
            // Uses updateRegistration instead of the LiveData variant because the loading flag is
            // an ObservableBoolean. viewModelIsLoadingGet stays false when there is no model.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRecycleViewVisible
                        viewModelIsRecycleViewVisible = viewModel.isRecycleViewVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsRecycleViewVisible);


                    if (viewModelIsRecycleViewVisible != null) {
                        // read viewModel.isRecycleViewVisible.getValue()
                        viewModelIsRecycleViewVisibleGetValue = viewModelIsRecycleViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecycleViewVisible.getValue())
                    safeUnboxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecycleViewVisibleGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(safeUnboxValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecycleViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRecycleViewVisibleViewVISIBLEViewGONE = ((safeUnboxValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Neither the empty asset setup nor the refresh listener depends on the model, so both run
        // only on a full rebind (0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            edu.welvedor.students.android.kotlin.fragments.binding.BindingAdaptersKt.setEmptyAsset(this.eaFCWV2, true);
            this.srContainer.setOnRefreshListener(mCallback1);
        }
        // Each view write uses the same mask as its read above. A view is therefore only touched
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.headerContainer.setVisibility(viewModelIsHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setVisibility(viewModelIsErrorMessageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView5.setHeaderElements(viewModelHeaterElementsGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.rvDAReport.setVisibility(viewModelIsRecycleViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The binding adapter receives the list as read, which includes a null value.
            edu.welvedor.students.android.kotlin.fragments.binding.BindingAdaptersKt.setRecycleViewDataItems(this.rvDAReport, viewModelDataItemsGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Keeps the swipe spinner in step with the model's loading flag, so the spinner stops
            // only when the model clears the flag.
            this.srContainer.setRefreshing(viewModelIsLoadingGet);
        }
        // Runs the included header's bindings after its header elements were set above, in the
        // same pass.
        executeBindingsOn(mboundView5);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {

        // Reads the current model once. sourceId is not checked because mCallback1 is the only
        // callback created here. With no model, a pull to refresh does nothing; otherwise the
        // model starts an API call with its own report bundle.
        edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel viewModel = mViewModel;
            boolean viewModelNotNull = false;
            viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

            viewModel.startAPICall(viewModel.getLocalADReportBundle());
        }
    }
}
