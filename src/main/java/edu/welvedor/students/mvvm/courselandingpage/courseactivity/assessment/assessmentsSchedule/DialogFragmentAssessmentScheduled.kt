/*
 * Shows a result screen confirming that an assessment was scheduled. onCreateView inflates the
 * view binding and hides the host activity's action bar. onViewCreated then reads the
 * "assessmentObject" parcelable from the fragment arguments and draws a Compose MainResultScreen
 * in the binding's compose view, with a fixed title string and the parcel's getDateRescheduled
 * text as the message. The screen's two callbacks either pop the navigation back stack or hand off
 * to the activity's back handling.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.DialogFragmentAssessmentScheduledBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.extensions.visible
import edu.welvedor.students.mvvm.utils.MainResultScreen

@AndroidEntryPoint
class DialogFragmentAssessmentScheduled : Hilt_DialogFragmentAssessmentScheduled() {

    lateinit var binding: DialogFragmentAssessmentScheduledBinding
    /**
     * Assigned only in onViewCreated and read when the Compose content is composed; if arguments
     * is null it is never assigned, and reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAssessmentAlertDialogMembers: AssessmentAlertDialogMembers

    private val viewModel: CourseActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DialogFragmentAssessmentScheduledBinding.inflate(inflater, container, false)

        // Need to hide the action bar.
        (activity as AppCompatActivity?)?.supportActionBar?.hide()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let's get the data back.
        arguments?.let {
            // API 33 and above use the typed getParcelable; older levels use the deprecated
            // untyped call with a safe cast. In either branch a missing key or a wrong type gives
            // null, and the trailing !! turns that into a NullPointerException.
            mAssessmentAlertDialogMembers = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("assessmentObject", AssessmentAlertDialogMembers::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("assessmentObject") as? AssessmentAlertDialogMembers
            }!!
        }

        // For Compose.
        val composeView = binding.composeView
        composeView.visible()
        // The content lambda reads mAssessmentAlertDialogMembers, so the argument parsing above
        // must run before it.
        binding.composeView.setContent {
            MobileAndroidTheme {

                val message = stringResource(R.string.assessment_has_been_scheduled)

                MainResultScreen(
                    image = R.drawable.calendar_image,
                    title = message,
                    message = mAssessmentAlertDialogMembers.getDateRescheduled(),
                    onReturn = ::onReturn,
                    onBack = ::onBack
                )
            }
        }

    }

    /**
     * Goes back one destination in the navigation graph.
     */
    private fun onReturn() {
        findNavController().popBackStack()
    }

    /**
     * Sends the back action to the host activity, which applies its own back handling.
     */
    private fun onBack() {
        activity?.onBackPressed()
    }

}
