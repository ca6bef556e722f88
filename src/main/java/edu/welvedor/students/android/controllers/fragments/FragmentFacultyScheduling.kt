/*
 * Lets a student choose an appointment length, load a mentor's open time blocks, browse them day
 * by day and book one. Mentor and routing values come from the fragment arguments, and each length
 * button re-requests availability from the view model, whose `timeBlocks` LiveData fills the
 * calendar adapter. A day tap swaps that day's blocks into the time list, and a time tap opens a
 * prompt whose Schedule button calls `bookAppointment`; the `bookingResponse` flow then shows a
 * confirmation or an error. Every request first opens the progress dialog destination and every
 * response closes it, and `minutes` must track the length last requested because the observer
 * reads it.
 */
package edu.welvedor.students.android.controllers.fragments

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.uxcam.UXCam

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AdapterFacultySchedulingTime
import edu.welvedor.students.android.controllers.adapters.FacultySchedulingCalendarAdapter
import edu.welvedor.students.android.databinding.DialogMentorSchedulingConfirmationBinding
import edu.welvedor.students.android.databinding.DialogMentorSchedulingPromptBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.views.StaticGridView
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.millis
import edu.welvedor.students.mvvm.extensions.toString
import edu.welvedor.students.mvvm.faculty.viewModel.BookingState
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
import edu.welvedor.students.network.faculty.entities.appointmentDateTime

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

/**
 * Serves both as the calendar adapter's day-click listener and as the click listener for the three
 * length containers; the view model is scoped to this fragment through `viewModels`.
 */
@AndroidEntryPoint
class FragmentFacultyScheduling : Hilt_FragmentFacultyScheduling(R.layout.fragment_mentor_scheduling),
    FacultySchedulingCalendarAdapter.CalendarClickListener, View.OnClickListener {

    companion object {
        /**
         * Used as the screen tag, the log tag and the suffix of the load-page event.
         */
        val TAG: String = FragmentFacultyScheduling::class.java.simpleName

        private const val KEY_MENTOR_PIDM = "KEY_MENTOR_PIDM"
        private const val KEY_MENTOR_NAME = "KEY_MENTOR_NAME"
        private const val KEY_COURSE_CODE = "KEY_COURSE_CODE"
        private const val KEY_PROGRAM_ID = "KEY_PROGRAM_ID"
        private const val KEY_LOCATION_ID = "KEY_LOCATION_ID"

        /**
         * Builds the arguments `initMentorInfo` reads when no serialized faculty model is passed;
         * the caller's `locationId` is not stored as given but only decides the program and
         * location values.
         */
        fun newInstanceBundle(
            mentorPidm: String,
            mentorName: String,
            courseCode: String,
            locationId: String
        ): Bundle {
            return Bundle().apply {
                putString(KEY_MENTOR_PIDM, mentorPidm)
                putString(KEY_MENTOR_NAME, mentorName)
                putString(KEY_COURSE_CODE, courseCode)
                // A student-mentor location (matched ignoring case) stores the fixed program "SM";
                // any other location reuses the course code as the program id.
                putString(
                    KEY_PROGRAM_ID,
                    if (locationId.equals(FacultyType.STUDENT_MENTOR.value, ignoreCase = true)) {
                        "SM"
                    } else {
                        courseCode
                    }
                )
                // The same comparison picks the location stored under `KEY_LOCATION_ID`, so
                // program and location always come from one branch.
                putString(
                    KEY_LOCATION_ID,
                    if (locationId.equals(FacultyType.STUDENT_MENTOR.value, ignoreCase = true)) {
                        "student_mentoring"
                    } else {
                        "course_mentoring"
                    }
                )
            }
        }
    }

    /**
     * Appointment length in minutes that the availability observer passes on; starts at 30 to
     * match the first fetch in `onViewCreated`.
     */
    private var minutes = 30
    /**
     * Created once, when the fragment is built, with that day's date as its start.
     */
    private val calendarAdapter = FacultySchedulingCalendarAdapter(LocalDate.now(), 28, this)
    private val viewModel by viewModels<FacultyViewModel>()
    /**
     * Lazy, so the adapter is made on first use; tapping a time block in it opens the booking
     * prompt for that block.
     */
    private val adapterFacultySchedulingTime: AdapterFacultySchedulingTime by lazy {
        AdapterFacultySchedulingTime(::showBookAppointmentDialog)
    }

    private lateinit var locationId: String
    private lateinit var mentorPidm: String
    private lateinit var mentorName: String
    /**
     * Unlike its sibling fields this one is not private.
     */
    lateinit var courseCode: String
    private lateinit var programId: String

    private lateinit var svParentView: ScrollView
    private lateinit var tvTimeZone: TextView
    private lateinit var tvMentorName: TextView
    private lateinit var gvCalendar: StaticGridView
    private lateinit var rvAvailableTimeScheduling: RecyclerView
    private lateinit var ll30MinContainer: LinearLayout
    private lateinit var ll15MinContainer: LinearLayout
    private lateinit var ll45MinContainer: LinearLayout
    private lateinit var tvAppointmentTimePrompt: TextView

    /**
     * Order matters: mentor info must be read before `initTimeAdapters` formats the mentor name,
     * and views must be bound before any visibility, highlight or fetch call touches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName(TAG)
        EventLogger.logEvent(getString(R.string.load_page) + " $TAG")
        initActionBar()
        initMentorInfo()
        initViews(view)
        // Times stay hidden until a day is tapped in the calendar.
        setAppointmentTimeVisibility(false)
        initTimeAdapters()
        // The 30-minute container is highlighted and fetched to match the default value of
        // `minutes`.
        highlightAppointmentLengthContainer(ll30MinContainer)
        fetchAppointmentTimeBlocks(30)
        setUpListeners()
    }

    private fun initTimeAdapters() {
        // Shows the device's default time zone in its full display name for the default locale,
        // since the slots are listed in that zone.
        tvTimeZone.text = getString(R.string.activity_mentor_scheduling_all_times_are) +
            " " + ZoneId.systemDefault().getDisplayName(TextStyle.FULL, Locale.getDefault())
        // Fills the `availability` string's format argument with the mentor name.
        tvMentorName.text = String.format(
            getString(R.string.availability),
            mentorName
        )
        gvCalendar.setAdapter(calendarAdapter)
        rvAvailableTimeScheduling.adapter = adapterFacultySchedulingTime
        rvAvailableTimeScheduling.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun initActionBar() {
        // Any exception from showing the support action bar is logged and ignored so the screen
        // still loads.
        try {
            (activity as? AppCompatActivity)?.supportActionBar?.show()
        } catch (e: Exception) {
            Log.e(TAG, "Exception handled: ${e.localizedMessage}")
        }
    }

    /**
     * A serialized `FacultyModel` under "facultyModel" takes priority and always routes to student
     * mentoring with program "SM"; otherwise each value is read from the keys written by
     * `newInstanceBundle`, with missing keys becoming empty strings.
     */
    private fun initMentorInfo() {
        val facultyModel = arguments?.getSerializable("facultyModel") as? FacultyModel
        if (facultyModel == null) {
            arguments?.let {
                mentorPidm = it.getString(KEY_MENTOR_PIDM, "")
                mentorName = it.getString(KEY_MENTOR_NAME, "")
                locationId = it.getString(KEY_LOCATION_ID, "")
                programId = it.getString(KEY_PROGRAM_ID, "")
                courseCode = it.getString(KEY_COURSE_CODE, "")
            }
        } else {
            val faculty = facultyModel.faculty
            mentorPidm = faculty.pidm
            mentorName = faculty.fullName
            courseCode = faculty.courseCode
            programId = "SM"
            locationId = "student_mentoring"
        }
    }

    private fun setUpListeners() {
        ll15MinContainer.setOnClickListener(this)
        ll30MinContainer.setOnClickListener(this)
        ll45MinContainer.setOnClickListener(this)
        /**
         * Observe response
         */
        viewModel.timeBlocks.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            handleAppointmentTimesResponse(it, minutes)
        }

        // Collected on the view lifecycle scope so collection stops when the view is destroyed;
        // any state other than Success or Error only dismisses the loading dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookingResponse.collectLatest { bookingResult ->
                dismissLoadingDialog()
                if (bookingResult is BookingState.Success) {
                    showAppointmentConfirmationDialog(bookingResult.timeBlock, bookingResult.bookingResponse)
                } else if (bookingResult is BookingState.Error) {
                    // A missing exception or message yields an empty string rather than null in
                    // the alert.
                    showErrorAlertDialog(bookingResult.exception?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Each branch highlights its container, requests blocks for its length and records that length
     * so the response handler and later refreshes use it.
     */
    override fun onClick(v: View) {
        when (v) {
            ll15MinContainer -> {
                highlightAppointmentLengthContainer(ll15MinContainer)
                fetchAppointmentTimeBlocks(15)
                minutes = 15
            }
            ll30MinContainer -> {
                highlightAppointmentLengthContainer(ll30MinContainer)
                fetchAppointmentTimeBlocks(30)
                minutes = 30
            }
            ll45MinContainer -> {
                highlightAppointmentLengthContainer(ll45MinContainer)
                fetchAppointmentTimeBlocks(45)
                minutes = 45
            }
        }
    }

    /**
     * Runs the slide-out first; only its callback replaces the list and starts the slide-in, so
     * the new times never appear mid-animation.
     */
    override fun onDayClick(appointments: List<FacultyTimeBlockResponse>) {
        // Slide the current times out, swap in the selected day's times, then slide them back in
        viewLifecycleOwner.lifecycleScope.launch {
            animateAppointmentTime(false) { _, _ ->
                setAppointmentTimeVisibility(false)
                adapterFacultySchedulingTime.updateItems(appointments)
                setAppointmentTimeVisibility(true)
                // No callback is passed, so nothing further runs when the slide-in ends.
                animateAppointmentTime(true, null)
            }
        }
    }

    /**
     * Builds the booking prompt for one time block, prefilled with the profile's primary phone
     * number; the Schedule button validates the input before booking.
     */
    private fun showBookAppointmentDialog(timeBlock: FacultyTimeBlockResponse) {
        val appointmentDateTime = timeBlock.appointmentDateTime
        val binding = DialogMentorSchedulingPromptBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        binding.tvScheduleWith.text = getString(
            R.string.mentor_scheduling_promt_appointment_with,
            mentorName
        )
        binding.tvScheduleTime.text = getString(
            R.string.mentor_scheduling_promt_appointment_time_minutes,
            timeBlock.lengthInMin
        )
        binding.tvScheduleDate.text = appointmentDateTime.toString("EEEE, MMMM dd")
        binding.tvScheduleHour.text = appointmentDateTime.toString("hh:mma")
        binding.etPhoneNumber.apply {
            // The formatting watcher is attached before `setText`, so the prefilled number is
            // formatted too.
            addTextChangedListener(PhoneNumberFormattingTextWatcher())
            setText(SessionManager.getProfileEntity().primaryPhone)
        }
        // Buttons get null listeners here and `show()` is called at once, because `getButton`
        // returns null until the dialog is shown and the Schedule listener is replaced below.
        val builder = AlertDialog.Builder(requireContext()).apply {
            setPositiveButton(R.string.global_schedule, null)
            setNegativeButton(R.string.global_edit, null)
            setView(binding.root)
        }.create().apply {
            show()
        }
        val positive = builder.getButton(DialogInterface.BUTTON_POSITIVE)
        // Schedule starts in the inactive color because the help text begins empty, below the
        // 6-character minimum.
        positive.setTextColor(ContextCompat.getColor(requireContext(), R.color.wgu_stan_gray))
        val negative = builder.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setTextColor(ContextCompat.getColor(requireContext(), R.color.wgu_jason_green))

        // `+=` appends the symbols filter to any filters the field already has instead of
        // replacing them.
        binding.etHelpText.apply {
            filters += WGUtils.SymbolsInputFilter()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The limit is read on every edit; reaching exactly the limit only shows a
                    // toast and leaves the button state unchanged.
                    val charLimit =
                        requireActivity().resources.getInteger(R.integer.schedule_mentor_call_comment_char_limit)
                    if (editableText?.length == charLimit) {
                        Toast.makeText(
                            requireContext(),
                            String.format(
                                getString(R.string.mentor_scheduling_appointment_toast_too_many_chars),
                                charLimit
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if ((editableText?.length ?: 0) > 5) {
                        negative.text = getString(R.string.global_cancel)
                        negative.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.wgu_jason_green
                            )
                        )
                        positive.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.wgu_jason_green
                            )
                        )
                    } else if (editableText.length < 6) {
                        negative.text = getString(R.string.global_back)
                        negative.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.wgu_jason_green
                            )
                        )
                        positive.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.wgu_stan_gray
                            )
                        )
                    }
                }
            })
        }

        // Setting the listener on the button itself, after `show()`, replaces the dialog's own
        // click handling, so the prompt stays open on invalid input and closes only through
        // `dismiss()` in the success branch.
        positive.setOnClickListener { _ ->
            EventLogger.logEvent("Mentor appointment schedule")
            val helpText = binding.etHelpText.text.toString()
            // Every non-digit is stripped, so "(123) 456-7890" becomes "1234567890", which passes
            // the 10-digit check below.
            val phoneNumber = binding.etPhoneNumber.text.toString().replace("[^0-9]".toRegex(), "")

            if (phoneNumber.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    R.string.toast_a_phone_number_is_required,
                    Toast.LENGTH_LONG
                ).show()
            } else if (phoneNumber.length != 10) {
                Toast.makeText(
                    requireContext(),
                    R.string.toast_phone_number_must_be_10_digits_with_no_characters,
                    Toast.LENGTH_LONG
                ).show()
            } else if (helpText.length < 6) {
                /** Do nothing - message too short  */
            } else {
                // The prompt is dismissed before booking so the progress dialog opened by
                // `bookAppointment` is not hidden behind it.
                builder.dismiss()
                bookAppointment(timeBlock, helpText, phoneNumber)
            }
        }
        builder.show()
    }

    private fun initViews(view: View) {
        svParentView = view.findViewById(R.id.svParentView)
        tvTimeZone = view.findViewById(R.id.tvTimeZone)
        tvMentorName = view.findViewById(R.id.tvMentorName)
        gvCalendar = view.findViewById(R.id.gvCalendar)
        rvAvailableTimeScheduling = view.findViewById(R.id.rvAvailableTimeScheduling)
        ll30MinContainer = view.findViewById(R.id.ll30MinContainer)
        ll15MinContainer = view.findViewById(R.id.ll15MinContainer)
        ll45MinContainer = view.findViewById(R.id.ll45MinContainer)
        tvAppointmentTimePrompt = view.findViewById(R.id.tvAppointmentTimePrompt)
    }

    /**
     * Sends a booking through the view model with the routing values chosen in `initMentorInfo`;
     * the result comes back through `bookingResponse` in `setUpListeners`.
     */
    private fun bookAppointment(
        timeBlock: FacultyTimeBlockResponse,
        helpText: String,
        phoneNumber: String
    ) {
        // With no network an alert is shown and no progress dialog is opened, so nothing is left
        // for a response handler to dismiss.
        if (!WGUtils.isNetworkAvailable()) {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.common_connectivity_error))
                .setPositiveButton(R.string.global_ok, null)
                .create()
                .show()
            return
        }
        // The progress dialog is opened before the request so `dismissLoadingDialog` finds it when
        // the booking result arrives.
        this.findNavController().navigate(R.id.progressDialogFragment)
        viewModel.bookAppointment(
            timeBlock,
            helpText,
            phoneNumber,
            locationId,
            courseCode,
            programId
        )
    }

    /**
     * Pops only when the progress dialog is the current destination, so a response that arrives
     * without one showing does not navigate away from this screen.
     */
    private fun dismissLoadingDialog() {
        val navController = this.findNavController()
        if (navController.currentDestination?.id == R.id.progressDialogFragment) {
            navController.navigateUp()
        }
    }

    private fun showErrorAlertDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.global_ok, null)
            .create()
            .show()
    }

    /**
     * Shows the booked slot's date, time, length and, when present, the confirmation code; a null
     * response leaves the code line empty.
     */
    private fun showAppointmentConfirmationDialog(
        timeBlock: FacultyTimeBlockResponse,
        scheduledStatus: ScheduleAppointmentResponse?
    ) {
        val binding = DialogMentorSchedulingConfirmationBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
        }
        val appointmentDateTime = timeBlock.appointmentDateTime
        // Uses the default locale for the info line.
        binding.tvInfo.text = String.format(
            Locale.getDefault(),
            getString(R.string.mentor_scheduling_appointment_confirmation_info_message),
            mentorName
        )
        binding.run {
            tvDate.text = String.format(
                getString(R.string.mentor_scheduling_confirmation_date),
                appointmentDateTime.toString("EEEE MMMM d, yyyy")
            )
            tvTime.text = String.format(
                getString(R.string.mentor_scheduling_confirmation_time),
                appointmentDateTime.toString("hh:mma zzz")
            )
            tvLength.text = String.format(
                getString(R.string.mentor_scheduling_confirmation_minutes),
                timeBlock.lengthInMin
            )
            tvConfirmation.text = scheduledStatus?.let {
                String.format(
                    getString(R.string.mentor_scheduling_confirmation_code),
                    it.result
                )
            } ?: emptyString()
        }
        // Not cancelable, so the dialog closes only through Close or the neutral button, and both
        // refresh availability for the current length so the booked slot is no longer offered.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.global_close) { _, _ ->
            fetchAppointmentTimeBlocks(minutes)
        }
        builder.setNeutralButton(R.string.mentor_scheduling_appointment_confirmation_info_neutral_button) { _, _ ->
            fetchAppointmentTimeBlocks(minutes)
            val startTime = timeBlock.appointmentDateTime.millis
            // Length in minutes converted to milliseconds; a 30-minute block ends 30 × 60 × 1000 =
            // 1,800,000 ms after its start.
            val endTime = startTime + ((timeBlock.lengthInMin * 60) * 1000)
            val formattedMentorName = String.format(
                getString(R.string.mentor_scheduling_appointment_confirmation_info_message),
                mentorName
            )
            // The event title reuses the confirmation info text with the mentor name filled in.
            addAppointmentToCalendar(startTime, endTime, formattedMentorName)
        }
        val messageDialog = builder.create()
        messageDialog.show()
    }

    @Subscribe
    fun addAppointmentToCalendar(startTime: Long, endTime: Long, title: String) {
        // Requests calendar write permission with a rationale; the result is handled on the UI
        // thread, adding the event only when granted and otherwise explaining the rejection.
        PermissionsHelper.obtainPermission(
            Manifest.permission.WRITE_CALENDAR,
            requireActivity(),
            getString(R.string.permission_rationale_write_calendar),
            { granted ->
                requireActivity().runOnUiThread {
                    if (granted) {
                        WGUtils.addCalendarEvent(
                            activity = requireActivity(),
                            startTimeMillis = startTime,
                            endTimeMillis = endTime,
                            eventName = title
                        )
                    } else {
                        //Information about the rejection
                        PermissionsHelper.showPermissionRejectionDialog(requireContext())
                    }
                }
            },
        )

    }

    // Fetch the mentor's available time blocks for the given appointment length
    private fun fetchAppointmentTimeBlocks(lengthInMinutes: Int) {
        // Without a network an alert is shown and the current calendar and times are left
        // untouched.
        if (!WGUtils.isNetworkAvailable()) {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.common_connectivity_error))
                .setPositiveButton(R.string.global_ok, null)
                .create()
                .show()
            return
        }
        // Opens the loading dialog and clears old results before the request, so blocks for the
        // previous length are never shown under the new one.
        navigateToProgressDialogAndPrepareUI()
        viewModel.getMentorAvailability(
            locationId,
            mentorPidm,
            programId,
            lengthInMinutes
        )
    }

    private fun navigateToProgressDialogAndPrepareUI() {
        this.findNavController().navigate(R.id.progressDialogFragment)
        setAppointmentTimeVisibility(false)
        // Clearing both adapters keeps the calendar and the times list from holding blocks of
        // different lengths.
        adapterFacultySchedulingTime.updateItems(emptyList())
        calendarAdapter.removeAllContent()
    }

    /**
     * A null or empty list shows a no-availability message naming the requested length; otherwise
     * the blocks are grouped by the calendar adapter's own keys before the calendar is filled.
     */
    private fun handleAppointmentTimesResponse(
        data: List<FacultyTimeBlockResponse>?,
        lengthInMinutes: Int
    ) {
        if (!data.isNullOrEmpty()) {
            // format the data into the hash map we need to use for the adapter
            val timeBlockHashMap = FacultySchedulingCalendarAdapter.formatListOfAppointmentBlocks(data)
            // Drop time blocks that are already over
            calendarAdapter.setContent(cleanTimeData(timeBlockHashMap, lengthInMinutes))
        } else {
            showNoContent(lengthInMinutes)
        }
    }

    /**
     * Returns the same map it was given; its lists are replaced in place, not copied.
     */
    private fun cleanTimeData(
        appointmentTimes: HashMap<String, List<FacultyTimeBlockResponse>>,
        lengthInMinutes: Int
    ): HashMap<String, List<FacultyTimeBlockResponse>> {
        viewLifecycleOwner.lifecycleScope.launch {
            val now = ZonedDateTime.now()
            for (entry in appointmentTimes.entries) {
                entry.setValue(entry.value.filter {
                    // A block is kept while its end is still ahead: a 10:00 block of 30 minutes
                    // stays until now reaches 10:30.
                    it.appointmentDateTime.plusMinutes(lengthInMinutes.toLong()).isAfter(now)
                })
            }
        }
        return appointmentTimes
    }

    private fun showNoContent(lengthInMinutes: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(
                String.format(
                    getString(R.string.mentor_scheduling_appointment_no_content_message),
                    lengthInMinutes
                )
            )
            .setPositiveButton(R.string.global_ok, null)
            .create()
            .show()
    }

    /**
     * Aesthetics
     */
    private fun highlightAppointmentLengthContainer(llContainer: LinearLayout) {
        // Every container is reset to the unselected background first, so only the container
        // passed in ends up highlighted.
        ll15MinContainer.setBackgroundResource(R.drawable.rectangle_sea_solid_rounded)
        ll30MinContainer.setBackgroundResource(R.drawable.rectangle_sea_solid_rounded)
        ll45MinContainer.setBackgroundResource(R.drawable.rectangle_sea_solid_rounded)
        llContainer.setBackgroundResource(R.drawable.rectangle_navy_solid_rounded)
    }

    /**
     * `INVISIBLE` rather than `GONE` keeps the views' space in the layout, so the screen does not
     * jump when times appear or disappear.
     */
    private fun setAppointmentTimeVisibility(visible: Boolean) {
        val visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        rvAvailableTimeScheduling.visibility = visibility
        tvTimeZone.visibility = visibility
        tvAppointmentTimePrompt.visibility = visibility
    }

    /**
     * Slides the appointment time views in or out and calls [callback] when an animation ends.
     *
     * @param animateIn whether the views slide into or out of the screen.
     */
    private fun animateAppointmentTime(animateIn: Boolean, callback: Callback<Unit?>?) {
        // Sliding in, the list enters from the right and the other two views from the left;
        // sliding out reverses both directions.
        val firstAnim: Int
        val secondAnim: Int

        if (animateIn) {
            firstAnim = R.anim.right_slide_in
            secondAnim = R.anim.left_slide_in
        } else {
            firstAnim = R.anim.left_slide_out
            secondAnim = R.anim.right_slide_out
        }
        val listener: Animation.AnimationListener = object : Animation.AnimationListener {
            // Guards the shared listener so the callback runs once per call even though three
            // animations each report their end.
            private var ended = false
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (ended) return
                ended = true
                // Clearing every view's animation as soon as the first one ends stops the others,
                // so the callback never runs while a view is still moving.
                rvAvailableTimeScheduling.clearAnimation()
                tvTimeZone.clearAnimation()
                tvAppointmentTimePrompt.clearAnimation()
                callback?.onCallback(null, null)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }
        // Each view gets its own loaded animation instance, so all three can run at once.
        rvAvailableTimeScheduling.animation =
            AnimationUtils.loadAnimation(requireContext(), firstAnim)
        tvTimeZone.animation = AnimationUtils.loadAnimation(requireContext(), secondAnim)
        tvAppointmentTimePrompt.animation =
            AnimationUtils.loadAnimation(requireContext(), secondAnim)
        // One listener is shared by all three views; only the first animation that ends clears
        // the others and runs the callback.
        rvAvailableTimeScheduling.animation.setAnimationListener(listener)
        tvTimeZone.animation.setAnimationListener(listener)
        tvAppointmentTimePrompt.animation.setAnimationListener(listener)
        // Animations start only after all three listeners are attached, so none can end
        // unobserved.
        rvAvailableTimeScheduling.startAnimation(rvAvailableTimeScheduling.animation)
        tvTimeZone.startAnimation(tvTimeZone.animation)
        tvAppointmentTimePrompt.startAnimation(tvAppointmentTimePrompt.animation)
    }
}
