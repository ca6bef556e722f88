/*
 * Builds a course's landing screen: the subject list, the Personal Learning Guide and Course
 * Planning Tool buttons, the mentor card, and the download, feedback and start-course controls.
 * While the view is at least STARTED it collects two flows from the course view model. The
 * full-course state fills the subject adapter and the mentor section, or falls back to student
 * engagement data when no course info is present. The learning-guide and planning-tool state sets
 * the icons and visibility of those two buttons. The isInPreviewMode flag is shared by the
 * collectors, the click listeners and the subject adapter, and the view binding is valid only
 * between onCreateView and onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.DialogCourseStartPromptBinding
import edu.welvedor.students.android.databinding.FragmentCosaUpdatedBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.utility.SharedPreferenceUtils
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.DownloadBroadcastReceiver
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.getCpt
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.subject.SubjectUIMapper
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.visible
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel
import edu.welvedor.students.mvvm.landing.views.MentorCard
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

/*
    Lists the Subjects to be learned in the course,
    along with the Personal Learning Guide and Course Planning Tool buttons.
  */


@AndroidEntryPoint
class FragmentCosA : Hilt_FragmentCosA() {

    /**
     * Scoped to the hosting activity, so the course title, the trace, mentor data, download state
     * and course extras are shared with the other fragments of that activity.
     */
    private val activityViewModel by activityViewModels<CourseActivityViewModel>()


    /**
     * Hilt injects this before the view model below is first read, and the factory lambda depends
     * on it, so cosAViewModel must not be touched before injection.
     */
    @Inject
    lateinit var viewModelAssistedFactory: CosAViewModel.AssistedFactory
    /**
     * Created lazily on first access from the activity intent's course extras. When the extra is
     * missing, both the version id and the course code become empty strings.
     */
    private val cosAViewModel by viewModels<CosAViewModel> {
        val extras =
            requireActivity().intent.getParcelableExtra<CourseActivityExtras>("KEY_COURSE_ACTIVITY_EXTRA")
        val courseVersionId = extras?.courseVersionId ?: ""
        val courseCode = extras?.courseCode ?: ""
        CosAViewModel.provideFactory(viewModelAssistedFactory, courseVersionId, courseCode)
    }

    private val downloadBroadcastReceiver = DownloadBroadcastReceiver()

    /**
     * Starts false, so every button navigates until a state or engagement result turns preview on.
     * It is read at click time, so later changes take effect without re-registering listeners.
     */
    private var isInPreviewMode = false

    /**
     * Backing field for the binding: it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentCosaUpdatedBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifetime code may use it.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCosaUpdatedBinding.inflate(inflater, container, false)

        // Starts a performance trace that is stopped either when course data is bound or in
        // onDestroyView.
        activityViewModel.startTrace()

        binding.tvHeader.text = activityViewModel.courseTitle

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        fileDownloadListener()

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts
            // it on return, so the latest state is rendered again after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cosAViewModel.run {
                    // Each flow gets its own child coroutine, because collect suspends forever and
                    // a second collect in the same coroutine would never start.
                    launch {
                        onFullCourseState.collect { fullCourseInfoState ->
                            when (fullCourseInfoState.studyPlanState) {
                                // Stops the refresh spinner and copies the preview flag first,
                                // because setupUi and the adapter built below both read it.
                                StudyPlanState.ACTIVE -> {
                                    binding.swipeRefreshCosa.isRefreshing = false
                                    isInPreviewMode = fullCourseInfoState.isInPreviewMode

                                    // setupUi only switches preview widgets on; it never switches
                                    // them back off for a non-preview state.
                                    setupUi()
                                    fullCourseInfoState.fullCourseInfo?.let { fullCourse ->

                                        val learnmeathome = fullCourse.override?.isLearnmeathome == true
                                        // The motivate-me and recommended-TIC values are derived
                                        // from the subject details before the adapter is built,
                                        // because the adapter takes them as constructor arguments.
                                        val motivateMe = fullCourse.fullSubjectDetails.extractMotivateMe()
                                        val recommendedTicMobile = fullCourse.fullSubjectDetails.extractRecommendedTIC()

                                        // A new adapter is built on every emission and replaces
                                        // the previous one, so the list always reflects the latest
                                        // course info. The click and dialog callbacks route back
                                        // into this fragment.
                                        val adapter =
                                            SubjectAdapter(
                                                motivateMe,
                                                recommendedTicMobile,
                                                isInPreviewMode,
                                                itemClick = ::itemClick,
                                                showPreviewModeDialog = ::forceShowPreviewModeDialog
                                            )
                                        // The callout is only ever made visible here, never hidden
                                        // again, once the override flag is true.
                                        if(learnmeathome)binding.learnmeathomeCallout.visibility = View.VISIBLE

                                        adapter.updateValues(
                                            fullCourse.fullSubjectDetails
                                        )
                                        //Trace: stopPerformanceMonitoring is being called whenever data changes
                                        activityViewModel.stopTrace()
                                        binding.recyclerView.adapter = adapter

                                        // Missing course code or study plan id become empty
                                        // strings, so the header text and the mentor lookup still
                                        // run.
                                        val courseCode = fullCourse.course.courseCode ?: ""
                                        val studyPlanId = fullCourse.course.studyPlanId ?: ""
                                        activityViewModel.apply {
                                            binding.bDisclosures.visibility = View.VISIBLE
                                            setUpFeedbackFooter(fullCourse.feedback?.url)
                                            // In preview mode the downloads, the download button
                                            // and the mentor section are hidden, and the header
                                            // shows the text "CODE: title".
                                            if (isInPreviewMode) {
                                                binding.downloadsTitle.visibility = View.GONE
                                                binding.browseModeContainer.visibility = View.VISIBLE
                                                binding.btnDownloadCourse.visibility = View.GONE
                                                binding.mentor.visibility = View.GONE
                                                binding.course.setText("$courseCode: ${activityViewModel.courseTitle}")
                                                disconnectListeners()
                                            }
                                            else{
                                                // Outside preview the Compose card is shown and
                                                // re-renders whenever mentorUiState emits.
                                                binding.composeMentorCard.visibility = View.VISIBLE
                                                binding.mentor.visibility = View.VISIBLE
                                                binding.composeMentorCard.setContent {
                                                    CourseMentorCard(activityViewModel.mentorUiState.collectAsState())
                                                }
                                            }

                                            // Registers a mentor-list observer on every ACTIVE
                                            // emission that has course info.
                                            mentor(studyPlanId)
                                        }
                                        // An empty subject list shows the empty message. This view
                                        // is not hidden again if a later emission has subjects.
                                        if (adapter.itemCount == 0) {
                                            binding.noSubjects.visibility = View.VISIBLE
                                        }

                                        binding.btnClg.visibility = View.VISIBLE
                                        binding.btnPlg.visibility = View.VISIBLE
                                    } ?: run {
                                        isSuccessfulResponse(fullCourseInfoState.studentEngagementResult)
                                    }
                                }

                                // A missing course and a loading error are handled the same way,
                                // apart from the toast text: the plain title is shown, the spinner
                                // stops and a toast appears.
                                StudyPlanState.COURSE_NOT_FOUND -> {
                                    binding.course.text = activityViewModel.courseTitle
                                    disconnectListeners()
                                    binding.swipeRefreshCosa.isRefreshing = false
                                    Toast.makeText(
                                        context,
                                        getString(R.string.toast_could_not_load_course_data),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                StudyPlanState.COURSE_ERROR -> {
                                    binding.course.text = activityViewModel.courseTitle
                                    disconnectListeners()
                                    binding.swipeRefreshCosa.isRefreshing = false
                                    Toast.makeText(
                                        context,
                                        getString(R.string.toast_error_occurred),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                // Only the loading state turns the spinner on; every other branch
                                // turns it off.
                                StudyPlanState.LOADING_COURSE -> {
                                    binding.swipeRefreshCosa.isRefreshing = true
                                }

                            }
                        }
                    }

                    launch {
                        // Sets the progress bar and the two tool buttons from the learning-guide
                        // and planning-tool request state. Any state that is not Success or
                        // Loading just hides the progress bar.
                        onGetPlgAndCptState.collect { plgAndCptState ->
                            when (plgAndCptState) {
                                is ApiState.Success -> {
                                    binding.progressbar.hide()

                                    // The cast assumes that Success on this flow always carries a
                                    // PlgAndCptResponse.
                                    val plgAndCptResponse = (plgAndCptState.data as PlgAndCptResponse)
                                    handlePlgAndCptBinding(plgAndCptResponse)

                                    // handlePlgAndCptBinding already hides the button when plg is
                                    // null, so this only re-shows it when plg is present.
                                    if (plgAndCptResponse.plg != null) binding.btnPlg.visibility = View.VISIBLE


                                }

                                is ApiState.Loading -> binding.progressbar.show()
                                else -> binding.progressbar.hide()
                            }

                        }
                    }
                }
            }
        }

        // Listeners are attached once per view creation. Because they check isInPreviewMode when
        // clicked, no re-registration is needed when state changes.
        setUpListeners()

        return binding.root
    }

    /**
     * Reads the engagement record. Any viewState other than "started" forces preview mode, and
     * this method never sets the flag back to false.
     */
    private fun isSuccessfulResponse(studentEngagementResult: ResultRepository.Success<StudentEngagementEntity>) {
        if (studentEngagementResult.data != null) {
            studentEngagementResult.data.let { data ->
                if (data.viewState != "started") {
                    isInPreviewMode = true
                }

                // canStart decides whether the "can't start" text is shown. For example, canStart
                // false shows the text and hides the start button.
                if (data.canStart) {
                    binding.llCptAndCantStartText.gone()
                } else {
                    binding.llCptAndCantStartText.visible()
                }
                setTitleStartedDate(data)

                // The start button is changed only for a student who has not started. For example,
                // viewState "pending" with canStart true shows the button.
                if (isInPreviewMode && data.viewState != "started") {
                    if (data.canStart) {
                        binding.btnCosAStartCourse.visible()
                    } else {
                        binding.btnCosAStartCourse.gone()
                    }
                }
            }
        }
        // else do some error handling when result object is successful but the data is null
        else {
            // A successful result with null data gets the same "could not load" toast as a missing
            // course.
            Toast.makeText(
                context,
                R.string.toast_could_not_load_course_data,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setupUi() {
        if (isInPreviewMode) {
            binding.browseModeContainer.visible()
            binding.btnDownloadCourse.gone()
        }
    }


    private fun setUpTextColor() {
        if (isInPreviewMode) {
            with(binding.btnAnnouncements) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.wgu_stone))
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_announcements_disabled,
                    0,
                    0,
                    0
                )
            }

            with(binding.btnTips) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.wgu_stone))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tips_disabled, 0, 0, 0)
            }

            with(binding.btnCohorts) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.wgu_stone))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cohort_disabled, 0, 0, 0)
            }
        }
    }

    /**
     * In preview mode every subject tap opens the explanation dialog. Otherwise the tap bookmarks
     * the subject and navigates.
     */
    private fun itemClick(subjectInfo: FullSubjectInfo) {
        if (isInPreviewMode) {
            forceShowPreviewModeDialog()
        } else {
            // The study-plan bookmark is updated only when the subject has a non-empty id.
            if (!subjectInfo.subjectEntity.id.isNullOrEmpty()) {
                cosAViewModel.updateStudyPlanBookmark(subjectInfo.subjectEntity.id)
            }
            // A subject with topics opens the subject-details screen, and one without topics opens
            // the course-learning screen with the subject's HTML.
            if (subjectInfo.topics.isNotEmpty()) {
                val justActivities = subjectInfo.topics.map<FullTopicInfo, Unit> { it.courseActivities.size }
                val subject = subjectInfo.subjectEntity
                // Navigation to subject details is skipped entirely when the activity has no
                // course extras.
                activityViewModel.courseActivityExtras?.let { extras ->
                    val action = FragmentCosADirections.actionFragmentCosAToFragmentSubjectDetails(
                        subject.id, extras.courseCode, extras.courseVersionId
                    )
                    findNavController().navigate(action)
                }

            } else {
                // The mapper turns the subject entity into the HTML passed to the learning screen.
                val vm = SubjectUIMapper(subjectInfo.subjectEntity)

                val courseCode =
                    activityViewModel.courseActivityExtras?.courseCode ?: ""

                val action = FragmentCosADirections.actionFragmentCosAToFragmentCOSBCourseLearning(
                    updateHeader = subjectInfo.subjectEntity.title ?: "",
                    subjectId = courseCode,
                    subjectHtml = vm.htmlData
                )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Builds a dialog with a custom title and body and a single close button, and shows it each
     * time it is called.
     */
    private fun forceShowPreviewModeDialog() {
        val inflater = LayoutInflater.from(requireContext())
        val customTitle =
            inflater.inflate(R.layout.disabled_item_dialog_title, null)
        val body =
            inflater.inflate(R.layout.disabled_item_dialog_body, null)
        // The checkbox starts from the stored preference and writes each toggle straight back to
        // it.
        body.findViewById<CheckBox>(R.id.previewModeDontBugMeCheckBox).run {
            isChecked = hasUserRequestedToNotBeBothered()
            setOnCheckedChangeListener { _, isUserWantsNoMoreDialogs ->
                setUserHasRequestedToNotBeBothered(isUserWantsNoMoreDialogs)
            }
        }

        val dialog =
            AlertDialog.Builder(requireContext()).setCustomTitle(customTitle)
                .setView(body)
                .setNegativeButton(getString(R.string.global_close), null).create()
        dialog.show()
    }

    /**
     * Reads the boolean stored under the key "showPreviewModeDialog", which the checkbox above
     * writes.
     */
    private fun hasUserRequestedToNotBeBothered() = SharedPreferenceUtils.getInstance(requireContext())
        .getBoolean("showPreviewModeDialog")

    private fun setUserHasRequestedToNotBeBothered(value: Boolean) {
        SharedPreferenceUtils.getInstance(requireContext())
            .setBoolean("showPreviewModeDialog", value)
    }

    private fun setUpListeners() {
        // The help icon always opens the preview dialog, whatever the mode.
        binding.helpIcon.setOnClickListener {
            forceShowPreviewModeDialog()
        }

        // Announcements, tips and cohorts open the preview dialog in preview mode and navigate
        // otherwise.
        binding.btnAnnouncements.setOnClickListener {
            if (isInPreviewMode) {
                forceShowPreviewModeDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentCosA_to_fragmentAnnouncements)
            }
        }

        // Assessments navigate even in preview mode.
        binding.btnAssessments.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentCosA_to_fragmentAssessments)
        }

        // The tips and cohorts views are nullable in the generated binding, so the safe call skips
        // them when the layout lacks them.
        binding.btnTips?.setOnClickListener {
            if (isInPreviewMode) {
                forceShowPreviewModeDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentCosA_to_fragmentTips)
            }
        }

        binding.btnCohorts?.setOnClickListener {
            if (isInPreviewMode) {
                forceShowPreviewModeDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentCosA_to_fragmentCohorts)
            }
        }


        // The planning tool opens only when the activity view model holds a cpt value; otherwise
        // the tap does nothing.
        binding.btnClg.setOnClickListener {
            val cpt = activityViewModel.plgAndCptState?.value?.cpt
            cpt?.let {
                val action =
                    FragmentCosADirections.actionFragmentCosAToFragmentCoursePlanningTool(
                        it.getCpt()
                    )
                findNavController().navigate(action)
            }
        }

        // Downloading goes through the storage permission request first.
        binding.btnDownloadCourse.setOnClickListener {
            requestWriteStoragePermission()
        }

        // Asks for confirmation before starting the course. Confirming dismisses the dialog and
        // asks the activity view model to start the student, while cancel only dismisses.
        binding.btnCosAStartCourse.setOnClickListener {
            val dialogBinding = DialogCourseStartPromptBinding.inflate(layoutInflater)

            val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext()).setView(dialogBinding.root)
                .setTitle(R.string.start_the_course).show()

            dialogBinding.btnStartCourse.setOnClickListener {
                dialog.dismiss()
                activityViewModel.startStudentInCourse()
            }

            dialogBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }


            // The commit checkbox enables the start button and switches its text color between
            // full and faded, so a start can happen only after the box is checked.
            dialogBinding.cbCommit.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    dialogBinding.btnStartCourse.isEnabled = true
                    dialogBinding.btnStartCourse.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.wgu_liberty
                        )
                    )
                } else {
                    dialogBinding.btnStartCourse.isEnabled = false
                    dialogBinding.btnStartCourse.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.wgu_liberty_opaque
                        )
                    )
                }
            }
        }

    }

    /**
     * Asks for storage write permission, then downloads the course PDF.
     */
    @Subscribe
    fun requestWriteStoragePermission() {
        // The lambda runs with the permission result. On grant it downloads using the study plan
        // id, which is empty before course info has loaded, and on denial it shows the rejection
        // dialog.
        PermissionsHelper.obtainPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            requireActivity(),
            getString(R.string.permission_rationale_download_files)
        ) { permissionGranted ->
            // Check if we have write permission
            val permission = permissionGranted
            if (permission) {
                val courseVersionId =
                    cosAViewModel.fullCourseInfoState.value?.fullCourseInfo?.course?.studyPlanId
                        ?: ""
                activityViewModel.downloadPdfCourse(courseVersionId)
            } else {
                PermissionsHelper.showPermissionRejectionDialog(requireActivity())
            }
        }
    }

    /**
     * For each of plg and cpt: null hides its button, isTaken true shows a check icon tinted with
     * the mantis color, and anything else shows the tool's own icon.
     */
    private fun handlePlgAndCptBinding(plgAndCptResponse: PlgAndCptResponse) {

        val plg = plgAndCptResponse.plg
        val cpt = plgAndCptResponse.cpt

        if (plg != null) {
            if (plg.isTaken == true) {
                with(binding.btnPlg) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        requireContext().getDrawable(R.drawable.ic_check_v3),
                        null,
                        null,
                        null
                    )
                    compoundDrawableTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.mantis))
                }

            } else {
                binding.btnPlg.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().getDrawable(R.drawable.personal_learning_guide),
                    null,
                    null,
                    null
                )
            }
        } else {
            binding.btnPlg.visibility = View.GONE
        }
        if (cpt != null) {
            if (cpt.isTaken == true) {
                with(binding.btnClg) {
                    // The check drawable is scaled to a 50 by 50 pixel bitmap before use on this
                    // button, and the cast requires that resource to be a bitmap drawable.
                    val drawable =
                        requireContext().getDrawable(R.drawable.ic_check_v3) as BitmapDrawable
                    val bitmap = drawable.bitmap
                    val resized = Bitmap.createScaledBitmap(bitmap, 50, 50, true)
                    setCompoundDrawablesWithIntrinsicBounds(
                        BitmapDrawable(resources, resized),
                        null,
                        null,
                        null
                    )
                    compoundDrawableTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.mantis))
                }
            } else {
                binding.btnClg.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().getDrawable(
                        R.drawable.course_planning_tool
                    ),
                    null,
                    null,
                    null
                )
            }
        } else {
            binding.btnClg.visibility = View.GONE
        }

    }

    /**
     * Draws a spacer and the mentor card only when a mentor exists and has a non-empty title or
     * subtitle; otherwise it draws nothing. A tap forwards that mentor to the activity view model.
     */
    @Composable
    fun CourseMentorCard(state: State<MentorCardViewModel>) {
        val courseMentor = state.value
        when {
            courseMentor != null && (courseMentor.title.isNotEmpty() || courseMentor.subtitle.isNotEmpty())  -> {
                val onMentorClick: () -> Unit = {
                    activityViewModel.onMentorClick(courseMentor)
                }
                Spacer(modifier = Modifier.height(WGU_DIMEN_24))
                MentorCard(model = courseMentor, onMentorClick)
            }
            else -> {  }
        }
    }




    /**
     * Each time the mentor list emits, the mentor is looked up again for this study plan. The
     * observer is bound to the view lifecycle.
     */
    private fun mentor(studyPlanId: String) {

        activityViewModel.mentorList.observe(viewLifecycleOwner) { mentor ->
            activityViewModel.getMentor(studyPlanId, mentor)
        }

    }

    /**
     * Returns early if the view is already gone, so late engagement results do not crash.
     */
    private fun setTitleStartedDate(studentEngagementEntity: StudentEngagementEntity?) {
        val actualBinding = _binding ?: return
        if (studentEngagementEntity == null) {
            actualBinding.tvCosaActivatedTitle.gone()
        } else {
            val date: String? = studentEngagementEntity.startDate
            // A non-empty start date becomes the activated-title string followed by the date from
            // formatStringDateToMonDayYear, and a null or empty date hides the title.
            if (date != null && date.isNotEmpty()) {
                val formattedDate = WGUtils.formatStringDateToMonDayYear(date)
                actualBinding.tvCosaActivatedTitle.visible()
                actualBinding.tvCosaActivatedTitle.text =
                    getString(R.string.course_course_activated) + formattedDate

            } else {
                actualBinding.tvCosaActivatedTitle.gone()
            }

        }
    }

    /**
     * A null URL hides the footer, but the click listener is still attached, and a click checks
     * the URL again.
     */
    private fun setUpFeedbackFooter(courseFeedbackUrl: String?) {
        if (courseFeedbackUrl == null) {
            binding.bFeedbackFooter.visibility = View.GONE
        }
        // The course extras are read once at setup time and captured by the click lambda.
        val extras =
            requireActivity().intent.getParcelableExtra<CourseActivityExtras>("KEY_COURSE_ACTIVITY_EXTRA")
        binding.bFeedbackFooter.setOnClickListener {
            val courseCode = extras?.courseCode ?: ""
            val title = extras?.title
            val deptEntity = activityViewModel.departmentEntity
            val courseVerId = extras?.courseVersionId ?: ""
            val courseTitle = activityViewModel.courseTitle
            val courseInfo =
                WebViewData(courseCode, title, deptEntity, courseVerId, null, courseTitle)

            // The web view component loads the feedback URL into the embedded web view with the
            // course details; an empty URL shows a long toast instead.
            val webViewComponent = WebViewComponent(
                activity,
                binding.courseFeedbackWebview,
                courseInfo
            )
            // Show toast if url is empty
            if (!courseFeedbackUrl.isNullOrEmpty()) {
                webViewComponent.launchWebViewComponent(courseFeedbackUrl, true)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.message_course_feedback_is_not_setup,
                    Toast.LENGTH_LONG
                ).show()
                Log.d("onActivityCreated() :", "Did not receive a course feedback URL")
            }
        }
    }

    /**
     * Each download state maps to a short toast: saved, in progress or failed.
     */
    private fun fileDownloadListener() {
        activityViewModel.fileDownloadState.observe(viewLifecycleOwner) {
            when (it) {
                is FileDownloadState.Success -> {
                    showDownloadStateMessage(getString(R.string.toast_file_saved_in_my_saved_files))
                }

                is FileDownloadState.Loading -> {
                    showDownloadStateMessage(getString(R.string.download_in_progress))
                }

                is FileDownloadState.Error -> {
                    showDownloadStateMessage(getString(R.string.download_failed))
                }

            }
        }
    }


    private fun showDownloadStateMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops the trace in case no data arrived and clears the binding so the destroyed view is not
     * held. Any later access to binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityViewModel.stopTrace()
        _binding = null
    }
}
