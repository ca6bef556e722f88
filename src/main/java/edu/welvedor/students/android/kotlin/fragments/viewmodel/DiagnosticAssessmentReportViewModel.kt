/*
 * Loads a diagnostic assessment report and exposes it as observable state for a data-bound screen.
 * initValuesToCallServer stores the request bundle and starts startAPICall, which raises
 * isLoading, checks the network and then fetches through DiagnosticRepository in viewModelScope.
 * It hands the Result to processResult. Success shows the list and header and publishes the first
 * attempt's items, while a missing bundle, no network or a failed Result switch to the error
 * state. initSuccessViews and initFailViews each clear loading and set all three visibility flags
 * together, so the flags never disagree.
 */
package edu.welvedor.students.android.kotlin.fragments.viewmodel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.kotlin.entity.assessmentreport.AssessmentDiagnosticReportEntityAPI
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements
import edu.welvedor.students.android.kotlin.entity.assessmentreport.Item
import edu.welvedor.students.android.kotlin.repo.DiagnosticRepository
import edu.welvedor.students.android.legacy.util.WGUtils
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.Result

class DiagnosticAssessmentReportViewModel : ViewModel() {

    /**
     * Starts as an empty list, so the bound RecyclerView receives a list before any response
     * arrives.
     */
    private val _dataItem = MutableLiveData<List<Item>>().apply {
        value = emptyList()
    }
    val dataItems: LiveData<List<Item>> = _dataItem

    /**
     * Data binding observes this directly; it is true from the start of startAPICall until success
     * or fail views are applied.
     */
    var isLoading = ObservableBoolean()

    private val _isErrorMessageVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isErrorMessageVisible: LiveData<Boolean> = _isErrorMessageVisible

    private val _isRecycleViewVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isRecycleViewVisible: LiveData<Boolean> = _isRecycleViewVisible

    private val _isHeaderVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isHeaderVisible: LiveData<Boolean> = _isHeaderVisible

    private val _headerElements = MutableLiveData<HeaderElements>()
    /**
     * Filled only through setHeaderElements, never from the report response.
     */
    val heaterElements: LiveData<HeaderElements> = _headerElements

    /**
     * Holds the last non-null bundle passed to initValuesToCallServer; a null argument leaves it
     * unchanged.
     */
    var localADReportBundle: ADReportBundle? = null

    fun initValuesToCallServer(adReportBundle: ADReportBundle?) {
        if (adReportBundle != null) {
            localADReportBundle = adReportBundle
            startAPICall(adReportBundle)
        } else initFailViews()
    }

    fun startAPICall(adReportData: ADReportBundle) {
        isLoading.set(true)
        //Avoid the API handling of not Network
        if (!WGUtils.isNetworkConnectedV2()) {
            initFailViews()
            return;
        }
        // The coroutine runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so the LiveData writes in processResult happen on the main thread.
        viewModelScope.launch {
            val diagnosticRepository =
                DiagnosticRepository()
            val response = diagnosticRepository.getDiagnosticReport(
                adReportData.pidm,
                adReportData.assessmentID,
                adReportData.courseVersionID,
                adReportData.testDateSeconds
            )
            processResult(response)
        }
    }

    fun setHeaderElements(headerElements: HeaderElements) {
        _headerElements.value = headerElements
        // This makes the header visible even before the report call has finished.
        _isHeaderVisible.value = true
    }

    private fun processResult(response: Result<AssessmentDiagnosticReportEntityAPI>?) {
        // A null response changes nothing, so isLoading stays true.
        response?.let {
            when (it) {
                is Result.Ok -> {
                    // Success flags are set before the items are checked, so empty attempts still
                    // show the list with its previous items. For example, attempts = [] makes
                    // firstOrNull() null, items null, and _dataItem keeps its old value.
                    initSuccessViews()
                    val attempts = (it.value as AssessmentDiagnosticReportEntityAPI).attempts
                    val attempt = attempts?.firstOrNull()
                    // Null items are dropped before the list is published.
                    val items = attempt?.items?.filterNotNull()
                    if (items != null) _dataItem.value = items
                }
                is Result.Error -> {
                    // HTTP errors and thrown exceptions get identical handling: error view plus a
                    // debug log.
                    initFailViews()
                    Log.d("TAG", it.exception.toString())
                }
                is Result.Exception -> {
                    initFailViews()
                    Log.d("TAG", it.exception.toString())
                }
            }
        }
    }

    private fun initSuccessViews() {
        isLoading.set(false)
        _isRecycleViewVisible.value = true
        _isHeaderVisible.value = true
        _isErrorMessageVisible.value = false
    }

    private fun initFailViews() {
        isLoading.set(false)
        _isRecycleViewVisible.value = false
        _isHeaderVisible.value = false
        _isErrorMessageVisible.value = true
    }

    /**
     * All four values are sent as strings to getDiagnosticReport in declaration order.
     */
    class ADReportBundle(
        val pidm: String,
        var assessmentID: String,
        var courseVersionID: String,
        var testDateSeconds: String
    )
}
