/*
 * A fragment that shows the coaching report for one assessment attempt as an expandable list, with
 * a header for the date, score bar, competency and title, and a footer for time and question
 * counts. The argument bundle built by newInstance supplies the ids that the view-model factory
 * needs. The view model's state flow is collected while the view is at least STARTED, and each
 * Success state rebuilds the adapter, then the footer, then the header. When the result carries
 * pre-assessment questions, a second adapter and click path are used. Topic and child clicks lead
 * to a web view, topic details, a pre-assessment question report or a toast.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.dynatrace.android.internal.api.InstrumentorApi
import com.uxcam.UXCam

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentCoachingReportV3Binding
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRTopicEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRv3withPreAssGenericChild
import edu.welvedor.students.android.model.event.OnKeyBoardRequestClickEvent
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.views.CompetencyBar
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.CoachingReportV3Adapter
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.CoachingReportV3AdapterWithPreAssRept
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.visible

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

import timber.log.Timber

/**
 * The fragment implements both adapter click interfaces, so it can pass itself as the listener to
 * whichever adapter setCoachingReportAdapter builds.
 */
@AndroidEntryPoint
public class FragmentCoachingReport :
    Hilt_FragmentCoachingReport(),
    CoachingReportV3Adapter.OnTopicClickListener,
    CoachingReportV3AdapterWithPreAssRept.OnChildClickListener {
    //region Instance Properties

    private val isPreassessment
        get() = requireArguments().getBoolean(IS_PREASSESSMENT)

    /**
     * These getters read the arguments on every access, so they throw IllegalStateException if the
     * fragment has no arguments. They return null for a missing key, and the view-model factory
     * then gets emptyString() instead.
     */
    val assessmentId get() = requireArguments().getString(ASSESSMENT_ID)
    val assessmentCode get() = requireArguments().getString(ASSESSMENT_CODE)
    private val assessmentResultDate get() = requireArguments().getString(ASSESSMENT_RESULT_DATE)

    /**
     * Only used to build the view model.
     */
    private val courseVersionId get() = requireArguments().getString(COURSE_VERSION_ID)

    /**
     * Both fields hold the same inflated instance after onCreateView; onDestroyView clears only
     * _binding, while binding keeps the last instance for the listeners and the state collector.
     */
    private lateinit var binding: FragmentCoachingReportV3Binding
    private var _binding: FragmentCoachingReportV3Binding? = null

    /**
     * Created in onViewCreated; bindHeader and bindFooter use it without a check, so they must not
     * run before the view is set up.
     */
    @set:VisibleForTesting
    private lateinit var headerViewHolder: HeaderViewHolder

    @set:VisibleForTesting
    private lateinit var footerViewHolder: FooterViewHolder

    /**
     * Holds only the standard adapter, because the pre-assessment branch keeps its adapter in a
     * local value; onDestroy reads this field to unregister the adapter's event bus.
     */
    private var adapterCoachingReportV3: CoachingReportV3Adapter? = null

    /**
     * Hilt injects this field before the lazy viewModels factory below first runs.
     */
    @Inject
    lateinit var viewModelAssistedFactory: CoachingReportViewModel.AssistedFactory

    /**
     * The factory lambda runs only on first access, which is inside observeCoachingReportState, so
     * the arguments are read at that moment; later accesses return the same view model.
     */
    private val coachingReportViewModel by viewModels<CoachingReportViewModel> {
        CoachingReportViewModel.provideFactory(
            viewModelAssistedFactory,
            isPreassessment = isPreassessment,
            assessmentId = assessmentId ?: emptyString(),
            assessmentResultDate = assessmentResultDate ?: emptyString(),
            assessmentCode = assessmentCode ?: emptyString(),
            courseVersionId = courseVersionId ?: emptyString()
        )
    }

    /**
     * Set only when the pre-assessment adapter is chosen; onChildClick does nothing while this is
     * null.
     */
    private var preAssessmentReport: PreAssessmentReport? = null

    //endregion

    //region Framework Methods

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCoachingReportV3Binding.inflate(inflater, container, false)
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        // The !! cannot fail here, since _binding was assigned on the line above.
        binding = _binding!!
        // Tags the screen with a fixed name for the analytics library.
        UXCam.tagScreenName("FragmentCoachingReport")
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here but waits in repeatOnLifecycle until the view reaches STARTED,
        // which happens after onViewCreated returns, so the header and footer holders below are
        // set before the first state is rendered.
        observeCoachingReportState()

        // Remove expando indicator (the little arrow on the group items)
        binding.lvCoachingReports.setGroupIndicator(null)
        // Adding header
        headerViewHolder = HeaderViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.header_coachingreport_v3, binding.lvCoachingReports, false))
        // Header and footer are added here, before setCoachingReportAdapter sets any adapter on
        // the list.
        binding.lvCoachingReports.addHeaderView(headerViewHolder.rootView)
        // Adding footer
        footerViewHolder = FooterViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.footer_coachingreport_v3, binding.lvCoachingReports, false))
        binding.lvCoachingReports.addFooterView(footerViewHolder.rootView)
        // Must run after the list exists, because it attaches the scroll listener that enables or
        // disables pull-to-refresh.
        setupSwipeRefreshLayout()
        // Pulling to refresh here only hides the progress container and error text and ends the
        // indicator; no reload is requested from this listener.
        binding.swipeRefreshLayout.setOnRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
            binding.containerProgress.gone()
            binding.textErrorMessage.gone()
            setRefreshing(false)
        })
    }


    /**
     * lifecycleScope belongs to the fragment, but repeatOnLifecycle is tied to the view's
     * lifecycle, so collection is cancelled when the view drops below STARTED and starts again
     * when it returns. Any state the flow then emits is rendered again.
     */
    private fun observeCoachingReportState() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                coachingReportViewModel.coachingReportState.collect { coachingReportState ->
                    when (coachingReportState) {
                        // An error hides the progress container and shows the error text; the list
                        // keeps whatever adapter it already had.
                        CoachingReportState.Error -> {
                            setRefreshing(false)
                            binding.containerProgress.gone()
                            binding.textErrorMessage.visible()
                        }

                        // Loading shows both the pull-to-refresh spinner and the progress
                        // container.
                        CoachingReportState.Loading -> {
                            setRefreshing(true)
                            binding.containerProgress.visible()
                            binding.textErrorMessage.gone()
                        }

                        is CoachingReportState.Success -> {
                            // setRefreshing only posts a change, so the several posts made by the
                            // bind calls below run in order, and the last one sets the spinner to
                            // false.
                            setRefreshing(false)
                            binding.containerProgress.gone()
                            binding.textErrorMessage.gone()

                            // The adapter is set up before the footer and header are filled; the
                            // pre-assessment report may be null, which selects the standard
                            // adapter.
                            setCoachingReportAdapter(
                                coachingReportState.crAttemptEntity,
                                coachingReportState.preAssessmentReport
                            )
                            bindFooter(coachingReportState.crAttemptEntity)
                            bindHeader(coachingReportState.crAttemptEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the Activity is paused and CoachingReport is no
     * longer being displayed to the user.
     */
    public override fun onPause() {
        // The layout is reset on both pause and stop, so no spinner or animation stays on screen
        // while the fragment is off screen.
        super.onPause()
        resetSwipeToRefreshLayout()
    }

    public override fun onStop() {
        super.onStop()
        resetSwipeToRefreshLayout()
    }
    //endregion

    //region Custom Methods
    /**
     * Handles a click on a topic in the coaching report.
     */
    public override fun onClick(topicEntity: CRTopicEntity) {
        // A deep link takes priority over a topic id. For example, a topic with link "x" and id
        // "7" opens the web view, a topic with an empty link and id "7" opens topic details for
        // "7", and one with neither shows the toast.
        if (topicEntity.studyPlanDeepLink != null && topicEntity.studyPlanDeepLink.isNotEmpty()) {
            activity?.let {
                WebViewComponentActivity.startForUrl(it, topicEntity.studyPlanDeepLink)
            }
        } else if (topicEntity.studyPlanTopicId != null && topicEntity.studyPlanTopicId.isNotEmpty()) {
            EventLogger.logEvent("FragmentCoachingReport, studyPlanTopicId is not null or empty")
            goToFragmentTopicDetails(topicEntity.studyPlanTopicId)
        } else {
            Toast.makeText(
                activity,
                R.string.toast_there_is_no_link_for_this_topic,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setCoachingReportAdapter(
        crAttemptEntity: CRAttemptEntity,
        preAssessmentReport: PreAssessmentReport? = null
    ) {
        // The spinner is turned on at the start and off at both exits; both changes are posted, so
        // the final state is off.
        setRefreshing(true)
        // Preassessment Only
        if ((preAssessmentReport != null) && !preAssessmentReport.listQuestions.isNullOrEmpty() && !crAttemptEntity.competenciesAsList.isNullOrEmpty()) {
            // This branch runs only when the report is non-null, has questions and the attempt has
            // competencies. If any of these is missing, the standard adapter is used even when a
            // report was passed.
            this.preAssessmentReport = preAssessmentReport
            val adapterCoachingReportV3 =
                CoachingReportV3AdapterWithPreAssRept(requireContext(), crAttemptEntity)
            // The fragment is registered here as this adapter's listener; child taps come back
            // through onChildClick.
            adapterCoachingReportV3.setOnTopicClickListener(this)
            binding.lvCoachingReports.setAdapter(adapterCoachingReportV3)
            binding.lvCoachingReports.requestFocus()

            // listener on group click
            binding.lvCoachingReports.setOnGroupClickListener { parent, v, groupPosition, id ->
                if (binding.lvCoachingReports.isGroupExpanded(groupPosition)) {
                    binding.lvCoachingReports.collapseGroupWithAnimation(groupPosition)
                } else {
                    binding.lvCoachingReports.expandGroupWithAnimation(groupPosition)
                }
                // Returning true consumes the click, so the list's own expand and collapse does
                // not also run on top of the animated one.
                true
            }  // setOnGroupClickListener

            // listener on child click
            binding.lvCoachingReports.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
                // tell activity what position the list should be set to when keyboard is hidden
                EventBus.getDefault().post(
                    OnKeyBoardRequestClickEvent(
                        groupPosition = groupPosition,
                        childPosition = childPosition
                    )
                )
                // Returning false lets the list's default child handling go on after the event is
                // posted.
                false
            })
            setRefreshing(false)
            // The return skips the standard adapter setup below.
            return
        }
        // The new adapter is stored in the field so that onDestroy can unregister its event bus.
        adapterCoachingReportV3 = CoachingReportV3Adapter(requireContext(), crAttemptEntity)
        adapterCoachingReportV3!!.setOnTopicClickListener(this)
        binding.lvCoachingReports.setAdapter(adapterCoachingReportV3)
        binding.lvCoachingReports.requestFocus()

        // listener on group click
        binding.lvCoachingReports.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (binding.lvCoachingReports.isGroupExpanded(groupPosition)) {
                binding.lvCoachingReports.collapseGroupWithAnimation(groupPosition)
            } else {
                binding.lvCoachingReports.expandGroupWithAnimation(groupPosition)
            }
            true
        }

        binding.lvCoachingReports.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
            // tell activity what position the list should be set to when keyboard is hidden
            EventBus.getDefault().post(
                OnKeyBoardRequestClickEvent(
                    groupPosition = groupPosition,
                    childPosition = childPosition
                )
            )

            false
        })
        setRefreshing(false)
    }

    @VisibleForTesting
    private fun bindFooter(crAttemptEntity: CRAttemptEntity) {
        // The three labels come from string resources; each value is then appended after a space.
        Log.d(TAG, " bind footer")
        var textTimeAllotted =
            resources.getString(R.string.coaching_report_time_alotted)
        var textTimeUsed =
            resources.getString(R.string.coaching_report_time_used)
        var textQuestions =
            resources.getString(R.string.coaching_report_number_of_questions)
        try {
            // For example, a label of "Time allotted:" and 60 minutes gives "Time allotted: 60".
            // The time-used line adds " min" after its number, while the allotted and question
            // lines do not.
            textTimeAllotted = "$textTimeAllotted ${crAttemptEntity.timeAllottedInMinutes}"
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            textTimeUsed = "$textTimeUsed ${crAttemptEntity.totalTimeInMinutes} min"
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            textQuestions = "$textQuestions ${crAttemptEntity.numberOfItems}"
        } catch (e: Exception) {
            Timber.e(e)
        }
        footerViewHolder.tvTimeAllotted.text = textTimeAllotted
        footerViewHolder.tvNumberOfQuestions.text = textQuestions
        footerViewHolder.tvTimeUsed.text = textTimeUsed
        // The location row is always hidden.
        footerViewHolder.tvLocation.setVisibility(View.GONE)
        // An allotted time of zero hides the whole row instead of showing "0".
        if (crAttemptEntity.timeAllottedInMinutes == 0) {
            footerViewHolder.tvTimeAllotted.setVisibility(View.GONE)
        } else {
            footerViewHolder.tvTimeAllotted.setVisibility(View.VISIBLE)
        }


        // Posts the spinner off; since posts run in order, this follows any earlier true.
        setRefreshing(false)
    }

    /**
     * Binds header view components to the values of the given attempt.
     */
    @VisibleForTesting
    private fun bindHeader(crAttemptEntity: CRAttemptEntity) {
        // Returns when the fragment has no view, so the header views are not touched after the
        // view is gone.
        if (view == null) return
        setRefreshing(true)
        // If reading the percentage throws, the exception is logged and "" is used, so the score
        // bar is left unchanged below.
        val percentCorrect = try {
            crAttemptEntity.percentWidth
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
        val competencyRating = try {
            crAttemptEntity.competencyRating
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
        // testDateSeconds is in seconds and DateTime takes milliseconds, hence the multiplication
        // by 1000. A value of zero or less leaves the date text as it was.
        if (crAttemptEntity.testDateSeconds > 0) {
            val date = DateTime(crAttemptEntity.testDateSeconds * 1000)
            headerViewHolder.tvAttemptDate.text = date.toString("MMM dd, yyyy")
        }
        // The total is fixed at 100, so the same percentage string serves as both the points
        // earned and the percent score; for example, "72" shows 72 of 100.
        headerViewHolder.competencyBar.setTotalPoints(100.0f)
        if (!percentCorrect.isNullOrEmpty()) {
            headerViewHolder.competencyBar.setPointsEarned(percentCorrect)
            headerViewHolder.competencyBar.setPercentScore(percentCorrect)
        }
        if (!competencyRating.isNullOrBlank()) {
            headerViewHolder.competencyBar.setCompetencyRating(competencyRating)
            //"Competency Achieved"
            var competencyRatingUpdated = competencyRating.replace("_", " ", true)
            headerViewHolder.tvCompetenceStatus.setText(competencyRatingUpdated)
            // Set proper color for competency status
            headerViewHolder.tvCompetenceStatus.setTextColor(
                headerViewHolder.competencyBar.getFillColor(competencyRating)
            )
        }
        // The attempt number is always hidden.
        headerViewHolder.tvAttemptNumber.setVisibility(View.GONE)
        // The title is shown as "Title (CODE)" only when both parts are present; otherwise the
        // previous title text stays.
        if (crAttemptEntity?.crAssessmentEntity != null && crAttemptEntity?.crAssessmentEntity?.assessmentTitle != null && crAttemptEntity?.crAssessmentEntity?.assessmentBannerCode != null) {
            headerViewHolder.tvAssessmentTitle.text =
                crAttemptEntity?.crAssessmentEntity?.assessmentTitle + " (" + crAttemptEntity?.crAssessmentEntity?.assessmentBannerCode + ")"
        }
        setRefreshing(false)
    }

    /**
     * A valid binding is required to reset the Swipe to Refresh Layout.
     */
    private fun resetSwipeToRefreshLayout() {
        // Clears the refreshing flag, drawing cache and any running animation on the layout.
        binding.swipeRefreshLayout.apply {
            isRefreshing = false
            destroyDrawingCache()
            clearAnimation()
        }
    }

    /**
     * Controls the enabled state of the SwipeRefreshLayout: only enabled while the list is scrolled to the top.
     */
    private fun setupSwipeRefreshLayout() {
        // The scroll listener is registered on the list through the instrumentation API.
        InstrumentorApi.setOnScrollListener(
            binding.lvCoachingReports,
            object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // An empty list counts as being at the top, so refresh stays enabled.
                    val topRowVerticalPosition =
                        if (view.childCount == 0) 0 else view.getChildAt(0).top
                    // Refresh is enabled only when row 0, the header, is first and its top is not
                    // above the list's top. For example, first row 0 with a top of -12 disables
                    // it, and a top of 0 enables it.
                    binding.swipeRefreshLayout.isEnabled =
                        firstVisibleItem == 0 && topRowVerticalPosition >= 0
                }
            })
    }

    //endregion

    //region Methods for controlling state of swipe to refresh layout

    /**
     * Control the state of the swipe refresh indicator.
     */
    public fun setRefreshing(isRefreshing: Boolean) {
        // Posting runs the change on the layout's message queue, after pending layout work. Calls
        // are applied in the order they were made, so the last call wins.
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = isRefreshing }
    }
    //endregion

    public override fun onChildClick(child: CRv3withPreAssGenericChild) {

        // Child clicks are handled only after the pre-assessment branch has stored the report.
        preAssessmentReport?.let {
            val assessmentCode =
                try {
                    it.assessmentCode
                } catch (ex: Exception) {
                    Timber.e(ex)
                    ""
                }
            var assessmentTitle =
                try {
                    it.assessmentTitle
                } catch (ex: Exception) {
                    Timber.e(ex)
                    ""
                }
            // A non-empty code gives "Title (CODE)"; an empty code leaves the title alone.
            if (!StringUtils.isEmpty(assessmentCode)) {
                assessmentTitle += " ($assessmentCode)"
            }


            // Questions open the pre-assessment question report. Other children try the deep link
            // first, then the id for topic details, and otherwise show a toast.
            if (child.isQuestion()) {
                val crAttemptQuestionId = child.id
                val preAssessmentQuestionEntity =
                    coachingReportViewModel.getPreAssQuestionEntity(crAttemptQuestionId, it)
                val itemType = try {
                    preAssessmentQuestionEntity!!.itemType
                } catch (ex: Exception) {
                    Timber.e(ex)
                    ""
                }
                if (preAssessmentQuestionEntity != null) {
                    // newInstance returns an argument Bundle, not a fragment; it is passed to
                    // navigate together with the destination id. The delivery number is turned
                    // into a string.
                    val bundle =
                        FragmentPreAssessmentRept.newInstance(
                            preAssessmentQuestionEntity.deliveryNumber.toString() + "",
                            assessmentTitle,
                            itemType ?: ""
                        )

                    findNavController().navigate(
                        R.id.fragmentPreAssessmentRept,
                        bundle
                    )
                } else {
                    // When no matching question is found, a long toast is shown instead of
                    // navigating.
                    Toast.makeText(
                        context,
                        R.string.coaching_report_v3_unable_to_load_details,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (!StringUtils.isEmpty(child.deepLinkUrl)) {
                activity?.let {
                    WebViewComponentActivity.startForUrl(
                        it,
                        child.deepLinkUrl
                    )
                }
            } else if (!StringUtils.isEmpty(child.id)) {
                // An event is logged before navigating to topic details with the child id.
                EventLogger.logEvent("FragmentCoachingReport, id is not null or empty")
                goToFragmentTopicDetails(child.id)
            } else {
                Toast.makeText(
                    activity,
                    R.string.toast_there_is_no_link_for_this_topic,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds the action through the generated directions class, passing the id and true, and
     * navigates with it.
     */
    private fun goToFragmentTopicDetails(id: String) {
        val directions = FragmentCoachingReportDirections
            .actionFragmentCoachingReportToFragmentTopicDetails(
                id, true
            )
        findNavController().navigate(directions)
    }

    //region Framework Methods

    public override fun onDestroyView() {
        super.onDestroyView()
        // Clears the nullable binding when the view is destroyed; the lateinit binding is not
        // reset here.
        _binding = null
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the standard adapter was created.
        if (adapterCoachingReportV3 != null) {
            adapterCoachingReportV3!!.unRegisterEventBus()
        }
    } //endregion

    //region Inner Classes
    public inner class FooterViewHolder(@set:VisibleForTesting var rootView: View) {
        //region Assigned Method Properties
        @VisibleForTesting
        var tvTimeUsed: TextView = rootView.findViewById(R.id.tvTimeUsed)

        @VisibleForTesting
        var tvTimeAllotted: TextView = rootView.findViewById(R.id.tvTimeAllotted)

        @VisibleForTesting
        var tvNumberOfQuestions: TextView = rootView.findViewById(R.id.tvNumberOfQuestions)

        @VisibleForTesting
        var tvLocation: TextView = rootView.findViewById(R.id.tvLocation)
    }

    /**
     * The header views are looked up once, when the holder is built; bindHeader writes to them on
     * every Success state.
     */
    public inner class HeaderViewHolder(@set:VisibleForTesting var rootView: View) {
        //region Assigned Method Properties
        @VisibleForTesting
        var tvCompetenceStatus: TextView =
            rootView.findViewById(R.id.tvCompetenceStatus)

        @VisibleForTesting
        var tvAttemptNumber: TextView =
            rootView.findViewById(R.id.tvAttemptNumber)

        @VisibleForTesting
        var tvAttemptDate: TextView = rootView.findViewById(R.id.tvAttemptDate)

        @VisibleForTesting
        var tvAssessmentTitle: TextView =
            rootView.findViewById(R.id.tvAssessmentTitle)

        @VisibleForTesting
        var competencyBar: CompetencyBar = rootView.findViewById(R.id.competencyBar)

        //endregion
    } //endregion

    public companion object {
        /**
         * Used as the log tag in bindFooter.
         */
        val TAG: String = "FragmentCoachingReport"
        const val ASSESSMENT_CODE: String = "ASSESSMENT_CODE"
        const val ASSESSMENT_RESULT_DATE = "ASSESSMENT_RESULT_DATE"

        const val ASSESSMENT_ID: String = "ASSESSMENT_ID"

        const val COURSE_VERSION_ID = "COURSE_VERSION_ID"
        const val IS_PREASSESSMENT = "IS_PREASSESSMENT"

        /**
         * Builds the argument bundle that the property getters above read back under these keys;
         * it returns a Bundle for navigation or for setting arguments, not a fragment.
         */
        public fun newInstance(
            assessmentId: String,
            assessmentResultDate: String,
            assessmentCode: String,
            courseVersionId: String,
            isPreAssessment: Boolean
        ): Bundle {
            return Bundle().apply {
                putBoolean(IS_PREASSESSMENT, isPreAssessment)
                putString(ASSESSMENT_ID, assessmentId)
                putString(ASSESSMENT_CODE, assessmentCode)
                putString(ASSESSMENT_RESULT_DATE, assessmentResultDate)
                putString(COURSE_VERSION_ID, courseVersionId)
            }
        }
    }
}
