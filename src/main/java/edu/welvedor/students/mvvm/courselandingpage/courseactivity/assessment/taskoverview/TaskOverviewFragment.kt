/*
 * Shows one assessment task inside the course screen, using a Compose view hosted in the
 * fragment's layout. onViewCreated reads the task passed in the arguments, asks TasksViewModel for
 * the task details and the evaluation report, and sets up the Compose content and the LiveData
 * observers. The UI draws on two view models: the fragment's own TasksViewModel and the
 * activity-scoped CourseActivityViewModel, which supplies the title, student engagement and
 * mentors. Observers of download state, action-bar visibility and faculty selection turn
 * view-model events into toasts, action-bar changes and navigation to the faculty profile.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentTaskoverviewBinding
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.AssessmentTaskState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.NavigationView
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity

@AndroidEntryPoint
class TaskOverviewFragment : Hilt_TaskOverviewFragment(R.layout.fragment_taskoverview) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    private var binding: FragmentTaskoverviewBinding? = null
    /**
     * Filled from the arguments in getAssessmentTaskAndEvaluation and read again when the task is
     * opened in the browser.
     */
    private var emaTask: EmaTask? = null

    /**
     * The viewmodel is used to share information between Fragments
     * */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike activityViewModel, so its task state is dropped when the
     * fragment is destroyed.
     */
    val viewModel: TasksViewModel by viewModels()

    companion object {
        // No arguments are set here, so an instance made this way finds no EmaTask and requests
        // nothing.
        fun newInstance(): TaskOverviewFragment {
            return TaskOverviewFragment()
        }
    }

    /**
     * Sets up the activity's action bar with an up button, an empty title and visible state, and
     * tags the screen for UXCam before the layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            show()
            title = ""
        }
        uxCamSaveEvent(
            UxCamEvent.TAG_SCREEN_NAME_EVENT,
            "TaskOverviewFragment",
            hashMapOf()
        )
        UXCam.tagScreenName("TaskOverviewFragment")
        // The superclass inflates the layout id passed to its constructor, and onViewCreated binds
        // to that view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before setComposeView, because that step reaches the ComposeView
        // through binding.
        binding = FragmentTaskoverviewBinding.bind(view)
        getAssessmentTaskAndEvaluation()
        setObserverForGoToDegreePlan()
        setComposeView()
        setSupportBar()
        downloadFileListener()
    }

    /**
     * Reads the `EmaTask` from the fragment arguments and requests its task details
     * and evaluation report.
     */
    private fun getAssessmentTaskAndEvaluation() {
        // On Android 13 and later the typed getSerializable is used. On older versions the safe
        // cast turns a wrong type into null, so no task is loaded.
        emaTask = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("KEY_EMA_TASK", EmaTask::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("KEY_EMA_TASK") as? EmaTask
            }
        }
        emaTask?.let {
            // A null or blank id shows the common error toast and returns before either request is
            // made.
            if (it.taskId.isNullOrBlank()) {
                Toast.makeText(context, R.string.common_error, Toast.LENGTH_SHORT).show()
                return
            }
            val callId = it.taskId.toInt()
            viewModel.getAssessmentTaskDetails(callId)
            // When no student profile is stored, an empty string is sent as the student id.
            viewModel.getEvaluationReport(SessionManager.getStudentProfileEntity()?.studentId ?: emptyString(), callId)
        }
    }

    private fun setSupportBar() {
        // Registered on viewLifecycleOwner, so the observer is removed with the view. True shows
        // the action bar and false hides it.
        viewModel.showSupportActionBar.observe(viewLifecycleOwner) { showBar ->
            if (showBar) {
                (activity as? AppCompatActivity)?.supportActionBar?.show()
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            }
        }
    }

    private fun setComposeView() {
        binding?.composeView?.apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The title is collected as Compose state, so a change to it in the shared view
                // model recomposes the content.
                val title by activityViewModel.assessmentTitle.collectAsState()
                MobileAndroidTheme {
                    TaskOverviewContent(
                        assessmentTitle = title,
                        onDownloadFile = viewModel::startFileDownload,
                        onViewTaskInWebBrowser = ::goToViewTaskInWebBrowser
                    )
                }
            }
        }
    }

    /**
     * The task overview screens, fed from the task's details, its evaluation report, the course's
     * student engagement and its mentors.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun TaskOverviewContent(
        assessmentTitle: String,
        onDownloadFile: (String, String) -> Unit,
        onViewTaskInWebBrowser: () -> Unit
    ) {
        // Student engagement starts as Progress(true) until the flow emits, and the result is cast
        // unchecked to a StudentEngagementEntity result (hence the suppression). The mentor list
        // starts empty until its LiveData has a value.
        NavigationView(
            viewModel = viewModel,
            assessmentTaskDetails = viewModel.assessmentTaskDetails.collectAsState(),
            evaluationReport = viewModel.evaluationReport.collectAsState(),
            studentEngagementState = activityViewModel.studentEngagementState
                .collectAsState(ResultRepository.Progress(true)) as State<ResultRepository<StudentEngagementEntity>>,
            downloadFile = onDownloadFile,
            goToViewTaskInWebBrowser = onViewTaskInWebBrowser,
            mentorList = activityViewModel.mentorList.observeAsState(emptyList()),
            assessmentTitle = assessmentTitle
        )
    }

    private fun downloadFileListener() {
        // Each download state shows its own toast: Success shows saved, Loading shows in progress
        // and Error shows failed. Idle shows nothing.
        viewModel.downLoadFile.observe(viewLifecycleOwner) {
            when (it) {
                is AssessmentTaskState.Success -> {
                    val downloadCompleteMessage = getString(R.string.toast_file_saved_in_my_saved_files)
                    showDownloadStateMessage(downloadCompleteMessage)
                }
                is AssessmentTaskState.Loading -> {
                    val downloadInProgressMessage = getString(R.string.download_in_progress)
                    showDownloadStateMessage(downloadInProgressMessage)
                }
                is AssessmentTaskState.Error -> {
                    val downloadErrorMessage = getString(R.string.download_failed)
                    showDownloadStateMessage(downloadErrorMessage)
                }
                is AssessmentTaskState.Idle -> Unit
            }
        }
    }

    private fun showDownloadStateMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun goToViewTaskInWebBrowser() {
        // Does nothing when the task or its overview page URL is null. Otherwise it logs the press
        // and opens that URL in WebViewComponentActivity.
        emaTask?.assessmentCoursePageUrls?.taskOverviewPage?.let {
            uxCamSaveEvent(
                UxCamEvent.PROPERTIES_LOG_EVENT,
                "viewTaskInWebBrowserPressed"
            )
            WebViewComponentActivity.startForUrl(
                requireActivity(),
                emaTask?.assessmentCoursePageUrls?.taskOverviewPage
            )
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the destroyed view from being held while the fragment
        // instance lives on, for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun setObserverForGoToDegreePlan() {
        // Success carries the selected faculty, which is cast to FacultyModel and passed to the
        // faculty-profile destination with both origin flags set to true. Any other state shows
        // the common error toast and logs an error.
        viewModel.goFacultyDetails.observe(viewLifecycleOwner) {
            when (it) {
                is AssessmentTaskState.Success -> {
                    // Called before navigating, with state = true.
                    viewModel.showBar(state = true)
                    val taskOverviewDirections =
                        TaskOverviewFragmentDirections
                            .actionFragmentTaskOverviewToFragmentFacultyProfile(
                                it.value as FacultyModel,
                                fromCourse = true,
                                fromTaskOverview = true,
                            )
                    findNavController().navigate(taskOverviewDirections)
                }

                else -> {
                    Toast.makeText(
                        requireContext(),
                        getText(R.string.common_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e(TaskOverviewFragment()::class.java.simpleName, "Error DegreePlan is not available")
                }
            }
        }
    }
}
