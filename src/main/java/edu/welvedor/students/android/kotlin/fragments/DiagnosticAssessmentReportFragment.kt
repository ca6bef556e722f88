package edu.welvedor.students.android.kotlin.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.databinding.DiagnosticAssessmentReportFragmentBinding
import edu.welvedor.students.android.kotlin.adapters.DAReportRecyclerViewAdapter
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements
import edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel
import edu.welvedor.students.android.kotlin.fragments.viewmodel.DiagnosticAssessmentReportViewModel.ADReportBundle
import edu.welvedor.students.android.utility.session.SessionManager

/**
 * Argument keys shared by newInstance and onCreate; the written and read keys must stay identical.
 */
private const val ASSESSMENT_ID = "DiagnosticAssessmentReportFragment.ARG01"

private const val COURSE_VERSION_ID = "DiagnosticAssessmentReportFragment.ARG02"

private const val TIME_IN_SECONDS = "DiagnosticAssessmentReportFragment.ARG03"

private const val HEADER_ELEMENTS = "DiagnosticAssessmentReportFragment.ARG04"

/**
 * Fragment showing the diagnostic assessment report.
 */
class DiagnosticAssessmentReportFragment : BaseFragment() {

    companion object {
        /**
         * This method instantiates a [DiagnosticAssessmentReportFragment] and places the parameters
         * that will be used during the creation of the view.
         *
         * @param assessmentId  the id of the assessment that the user takes
         * @param courseVersionId  course version id
         * @param timeInSeconds  time in seconds that the user took the assessment for
         * @param headerElements  header values shown in the report
         *
         * @return the configured fragment
         */
        fun newInstance(
            assessmentId: String,
            courseVersionId: String,
            timeInSeconds: String,
            headerElements: HeaderElements
        ): DiagnosticAssessmentReportFragment {
            val daReportFragment = DiagnosticAssessmentReportFragment()
            val arguments = Bundle()
            arguments.putString(ASSESSMENT_ID, assessmentId)
            arguments.putString(COURSE_VERSION_ID, courseVersionId)
            arguments.putString(TIME_IN_SECONDS, timeInSeconds)
            // onCreate casts this value back with a non-null cast, so arguments built without this
            // key fail there.
            arguments.putSerializable(HEADER_ELEMENTS, headerElements)
            daReportFragment.arguments = arguments
            return daReportFragment
        }
    }

    /**
     * Kept as an empty instance when the fragment has no arguments bundle.
     */
    private var passedHeaderElements: HeaderElements = HeaderElements()
    private lateinit var viewDataBinding: DiagnosticAssessmentReportFragmentBinding

    /**
     * This field holds the assessmentId, courseVersionId, and timeInSeconds that are
     * passed in, together with the user's pidm.
     */
    private var adReportBundle: ADReportBundle? = null

    /**
     * The ViewModel and binding are created here, and later callbacks read the lateinit binding,
     * so this must run before them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = ViewModelProviders.of(this).get(DiagnosticAssessmentReportViewModel::class.java)
        viewDataBinding = DiagnosticAssessmentReportFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = viewModel
        }
        return viewDataBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val assessmentId = it.getString(ASSESSMENT_ID)
            val courseVersionId = it.getString(COURSE_VERSION_ID)
            val timeInSeconds = it.getString(TIME_IN_SECONDS)
            passedHeaderElements = it.getSerializable(HEADER_ELEMENTS) as HeaderElements

            // The report bundle is built only when all three strings are non-empty; otherwise it
            // stays null and null is passed on to the ViewModel.
            if (!assessmentId.isNullOrEmpty() && !courseVersionId.isNullOrEmpty() && !timeInSeconds.isNullOrEmpty()) {
                adReportBundle = ADReportBundle(SessionManager.getPidm(), assessmentId, courseVersionId, timeInSeconds)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpListAdapter()
        callAPI()

        /**
         * live data binding with life cycle owner
         */
        viewDataBinding.setLifecycleOwner(this.viewLifecycleOwner)
    }

    /**
     * The layout comes from data binding in onCreateView, so this base hook throws if it is ever
     * called.
     */
    override fun getFragmentLayoutResourceId(): Int {
        throw AbstractMethodError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreate, so the header values from the arguments are already set here.
        viewDataBinding.viewModel?.setHeaderElements(passedHeaderElements)
    }

    /**
     * Views are bound through the generated binding; nothing calls this, and it throws if called.
     */
    fun bindViews() {
        throw AbstractMethodError()
    }

    private fun callAPI() {
        val viewModel = viewDataBinding.viewModel
        /**
         * make api call
         */
        viewModel?.initValuesToCallServer(adReportBundle)
    }

    private fun setUpListAdapter() {
        val viewModel = viewDataBinding.viewModel
        if (viewModel != null) {
            viewDataBinding.rvDAReport.adapter = DAReportRecyclerViewAdapter()
        } else {
            Log.d("morven", "ViewModel not initialized when attempting to set up adapter.")
        }
    }
}
