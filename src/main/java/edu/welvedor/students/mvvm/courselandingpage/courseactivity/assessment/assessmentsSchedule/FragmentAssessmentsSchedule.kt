/*
 * Shows a four-week calendar and, for the chosen day, the open times for an assessment, then
 * drives the booking flow. The arguments supply the assessment details and the schedule type.
 * onViewCreated builds the calendar, asks the view model for times on the starting date and
 * observes its LiveData. Tapping a day slides the time row out, requests that day's times and
 * slides the row back in. Tapping a time stores it on the shared AssessmentAlertDialogMembers and
 * opens a confirmation dialog, whose CONFIRM_SCHEDULE result posts the booking; a non-null booking
 * result then navigates to the scheduled screen.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentAssessmentsScheduleBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AssessmentSchedulingCalendarAdapter
import edu.welvedor.students.android.controllers.adapters.AssessmentsScheduleAdapter
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.invisible
import edu.welvedor.students.mvvm.extensions.showToast
import edu.welvedor.students.mvvm.extensions.visible
import edu.welvedor.students.mvvm.utils.Commons
import edu.welvedor.students.mvvm.utils.WGUTimezone
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime

@AndroidEntryPoint
class FragmentAssessmentsSchedule : Hilt_FragmentAssessmentsSchedule(),
    AssessmentSchedulingCalendarAdapter.CalendarClickListener {

    private val assessmentsScheduleViewModel: AssessmentsScheduleViewModel by viewModels()
    internal lateinit var binding: FragmentAssessmentsScheduleBinding
    /**
     * Set once from the arguments in onViewCreated; later steps write mDateTime and mTime onto
     * this same object and hand it to the dialog and scheduled screens, so it must be set before
     * any of those methods run.
     */
    private lateinit var assessmentAlertDialogMembers: AssessmentAlertDialogMembers
    private lateinit var mAssessmentSchedulingCalendarAdapter: AssessmentSchedulingCalendarAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssessmentsScheduleBinding.inflate(inflater, container, false)
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentAssessmentsSchedule")
        assessmentsScheduleViewModel.startTrace("assessment_schedule_load_time")
        // With no arguments nothing is set up: no calendar, no request and no observers.
        arguments?.let {
            // From API 33 the typed getParcelable is used, and older versions use the untyped call
            // with a safe cast; either way a missing or wrong-typed argument ends in a
            // NullPointerException from the !! operator.
            assessmentAlertDialogMembers =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(
                        ASSESSMENT_OBJECT,
                        AssessmentAlertDialogMembers::class.java
                    )
                else it.getParcelable<Parcelable>(ASSESSMENT_OBJECT) as? AssessmentAlertDialogMembers)!!

            // The cast throws if "scheduleType" is absent; the value is read later by
            // postScheduleAssessment.
            mScheduleType = it.getString("scheduleType") as String
            initUi()
            val assessmentCode = assessmentAlertDialogMembers.assessmentCode ?: emptyString()
            val pidm = assessmentAlertDialogMembers.pidm ?: emptyString()
            getAssessmentSchedule(assessmentCode, pidm, assessmentAlertDialogMembers.mDateTime ?: emptyString())
            // Observers are attached after the request is sent; LiveData hands a new observer its
            // latest value, so a result that arrives first is still delivered.
            initLiveData()
        }
    }


    private fun initUi() {
        binding.tvTimeZone.text = String.format(
            Locale.getDefault(),
            getString(R.string.activity_mentor_scheduling_all_times_are) + " %s",
            WGUTimeUnit.getTimeZoneName()
        )
        // The calendar starts from the current moment and spans 28 days.
        val time = DateTime.now()
        //show 4 weeks at a time for scheduling
        mAssessmentSchedulingCalendarAdapter = AssessmentSchedulingCalendarAdapter(
            time,
            28, this, requireContext(), layoutInflater
        )
        binding.gvCalendar.adapter = mAssessmentSchedulingCalendarAdapter

    }

    private fun getAssessmentSchedule(assessmentCode: String, pidm: String, time: String) {
        // Recorded before the network check, so the booking and the dialogs see the day last
        // viewed even when offline.
        assessmentAlertDialogMembers.mDateTime = time
        // When offline no request is made and no message is shown.
        if (WGUtils.isNetworkAvailable()) {
            // The daylight-saving flag is worked out for the device's default time zone at the
            // requested date; if parsing that date throws, the current moment is used instead.
            val inDst = try {
                TimeZone.getDefault().inDaylightTime(Commons.getDateFromString(time))
            } catch (e: Exception) {
                TimeZone.getDefault().inDaylightTime(Date())
            }
            assessmentsScheduleViewModel.getAvailableAssessmentTimes(
                assessmentCode = assessmentCode,
                pidm = pidm,
                time = time,
                inDst
            )
        }
    }

    private fun initLiveData() {
        assessmentsScheduleViewModel.isLoading.observe(this.viewLifecycleOwner) {
            if (it)
                binding.pbTimeLoader.visible()
            else
                binding.pbTimeLoader.gone()
        }
        // A null or empty list leaves the row as it is; onDayClick clears the adapter before each
        // request, so a day with no times shows an empty row.
        assessmentsScheduleViewModel.availableAssessmentTimes.observe(this.viewLifecycleOwner) {
            it?.times?.let { times ->
                if (!times.isNullOrEmpty()) initRecyclerView(times)
            }
        }
        // A null booking result is treated as a failure and shows the error dialog.
        assessmentsScheduleViewModel.scheduleAssessment.observe(this.viewLifecycleOwner) {
            if (it != null) showAlertDialog()
            else errorDialog()
        }

        // Each error shows the dialog and ends the load trace started in onViewCreated.
        assessmentsScheduleViewModel.isError.observe(this.viewLifecycleOwner) {
            errorDialog(it)
            assessmentsScheduleViewModel.stopTrace()
        }
    }

    /**
     * Shows a non-cancelable dialog with the fixed error title and scheduling-failed text; its OK
     * button only dismisses it.
     */
    private fun errorDialog(message: String? = null) {
        android.app.AlertDialog.Builder(context)
            .setTitle(getString(R.string.global_error))
            .setMessage(getString(R.string.assessment_scheduling_failed))
            .setPositiveButton(getString(R.string.global_ok)) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    private fun initRecyclerView(times: List<String>) {
        val adapter = AssessmentsScheduleAdapter(times, object : AssessmentsScheduleAdapter.ItemListener {
            override fun onClickListener(position: Int, value: String) {
                // The slot is read by position from the list this adapter was built with, then the
                // same members object goes to the confirmation dialog.
                this@FragmentAssessmentsSchedule.assessmentAlertDialogMembers.mTime = times[position]
                showDialog(assessmentAlertDialogMembers)
            }
        })

        // Lays the open times out as one horizontal row.
        val manager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.rvOpenDays.layoutManager = manager
        binding.rvOpenDays.adapter = adapter
    }


    /**
     * Scrolls to the bottom, then runs the rest only after all three slide-out animations have
     * ended.
     */
    override fun onDayClick(daySelected: Day) {
        binding.svParentView.fullScroll(View.FOCUS_DOWN)
        animateAppointmentTime(
            false
        ) { _, _ ->
            setAppointmentTimeVisibility(false)

            binding.rvOpenDays.adapter = null

            // Month and day are zero-padded and Locale.US keeps the digits ASCII, so month 3 and
            // day 7 give year-03-07T00:00:00 followed by the text of the standard offset.
            val date = String.format(
                Locale.US,
                "%s-%02d-%02dT00:00:00%s",
                daySelected.getYear(),
                daySelected.getMonthNumber(),
                daySelected.getDayOfMonthNumber(),
                WGUTimezone.standardOffset.toString()
            )
            val assessmentCode = assessmentAlertDialogMembers.assessmentCode ?: ""
            getAssessmentSchedule(assessmentCode, assessmentAlertDialogMembers.pidm ?: "", date)

            // The row is shown and slid back in right after the request is sent, not when it
            // returns; pbTimeLoader tracks the pending load.
            setAppointmentTimeVisibility(true)

            animateAppointmentTime(
                true,
                null
            )
        }
    }

    private fun showDialog(assessmentAlertDialogMembers: AssessmentAlertDialogMembers) {
        val action =
            FragmentAssessmentsScheduleDirections.actionFragmentAssessmentsScheduleToFragmentScheduleDialog(
                assessmentAlertDialogMembers
            )

        // Registered on every time tap, before navigating; a new listener for the same key
        // replaces the earlier one, so one confirmation posts one booking.
        setFragmentResultListener(CONFIRM_SCHEDULE) { key, _ ->
            if (key == CONFIRM_SCHEDULE) {
                postScheduleAssessment()
            }
        }
        findNavController().navigate(action)
    }

    private fun postScheduleAssessment() {
        // Needs a non-blank pidm and a network; otherwise nothing happens. The second argument is
        // true for any schedule type other than "schedule", null included.
        if (assessmentAlertDialogMembers.pidm.isNullOrBlank()
                .not() && WGUtils.isNetworkAvailable()
        ) {
            requireActivity().showToast(R.string.scheduling_in_progress, Toast.LENGTH_LONG)
            assessmentsScheduleViewModel.postScheduleAssessment(
                assessmentAlertDialogMembers,
                mScheduleType != "schedule"
            )
        }
    }

    private fun showAlertDialog() {
        val currentDestination = findNavController().currentDestination
        // Navigates only while this fragment is the current destination; if the dialog or another
        // screen is on top, the result is ignored.
        if (currentDestination?.id == R.id.fragmentAssessmentsSchedule) {
            val action =
                FragmentAssessmentsScheduleDirections.actionFragmentAssessmentsScheduleToFragmentAssessmentScheduled(
                    assessmentAlertDialogMembers
                )
            findNavController().navigate(action)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 101 with RESULT_OK pops the activity's fragment back stack.
        if (requestCode == SCHEDULED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Slides the times row and the two text views together, and calls callback once every
     * animation has ended.
     */
    private fun animateAppointmentTime(
        animateIn: Boolean,
        callback: Callback<Void?>?
    ) {
        //these are used to determine if all animations finished so we can call the callback when all are done
        val ANIM_HSV = 0
        val ANIM_TIME_ZONE = 1
        val ANIM_PROMPT = 2
        val hsvAnim: Int
        val textAnim: Int

        // Sliding out moves the times row left and the texts right; sliding in reverses both.
        if (!animateIn) {
            hsvAnim = R.anim.left_slide_out
            textAnim = R.anim.right_slide_out
        } else {
            hsvAnim = R.anim.right_slide_in
            textAnim = R.anim.left_slide_in
        }

        //mark the next free spot in the array when each animation is finished
        //when all elements in the array are marked as finished, we'll know that the whole animation set is done
        val finishedAnimations = booleanArrayOf(
            false,
            false,
            false
        )
        val listener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Each end marks the first unmarked slot, so the array counts finished animations
                // rather than tracking which view ended: after two ends it reads true, true,
                // false, and the third end fills it.
                that@ for (idx in finishedAnimations.indices) {
                    if (!finishedAnimations[idx]) {
                        finishedAnimations[idx] = true
                        break@that
                    }
                }
                if (finishedAnimations[ANIM_HSV] && finishedAnimations[ANIM_TIME_ZONE] && finishedAnimations[ANIM_PROMPT]) {
                    //all animations are done, so clear them
                    binding.hsvAvailableTimes.clearAnimation()
                    binding.tvTimeZone.clearAnimation()
                    binding.tvAppointmentTimePrompt.clearAnimation()
                    //everything's finished so finish our callback if we have one
                    callback?.onCallback(null, null)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

        //load the animations for the different views
        binding.hsvAvailableTimes.animation =
            AnimationUtils.loadAnimation(context, hsvAnim)
        // Each call loads fresh Animation objects that share one listener and one array, so
        // separate calls never share a count.
        binding.tvTimeZone.animation =
            AnimationUtils.loadAnimation(context, textAnim)
        binding.tvAppointmentTimePrompt.animation =
            AnimationUtils.loadAnimation(context, textAnim)

        //set the listener on each animation so that we can check when all animations are complete
        binding.hsvAvailableTimes.animation
            .setAnimationListener(listener)
        // Listeners are attached before any animation starts, so no end event is missed.
        binding.tvTimeZone.animation.setAnimationListener(listener)
        binding.tvAppointmentTimePrompt.animation
            .setAnimationListener(listener)

        //start the animations
        binding.hsvAvailableTimes.startAnimation(
            binding.hsvAvailableTimes.animation
        )
        binding.tvTimeZone.startAnimation(
            binding.tvTimeZone.animation
        )
        binding.tvAppointmentTimePrompt
            .startAnimation(
                binding.tvAppointmentTimePrompt.animation
            )
    }

    /**
     * Applies the same visibility to the times row, the time zone label and the prompt.
     */
    private fun setAppointmentTimeVisibility(visible: Boolean) {
        if (visible) {
            binding.hsvAvailableTimes.visible()
            binding.tvTimeZone.visible()
            binding.tvAppointmentTimePrompt.visible()
        } else {
            binding.hsvAvailableTimes.invisible()
            binding.tvTimeZone.invisible()
            binding.tvAppointmentTimePrompt.invisible()
        }
    }


    companion object {
        /**
         * The fragment result key that the listener in showDialog waits for.
         */
        const val CONFIRM_SCHEDULE = "confirm"
        const val DISMISS_SCHEDULE = "dismiss"
        private const val ASSESSMENT_OBJECT = "assessmentObject"
        private const val SCHEDULED_REQUEST_CODE = 101
        /**
         * Kept in the companion object, so every instance shares one value, which each
         * onViewCreated with arguments overwrites.
         */
        private var mScheduleType: String? = null
    }
}
