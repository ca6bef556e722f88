/*
 * Shows one faculty member's profile from the navigation arguments and turns its contact details
 * into actions: email, dial, add to contacts, copy to clipboard and book an appointment.
 * onCreateView sets up the action bar, and onViewCreated binds every view, fills the labels and
 * attaches listeners according to which fields are present. onClick and onLongClick dispatch by
 * comparing the clicked view with the bound fields, so those fields must be assigned before any
 * touch arrives. onDestroy hides the action bar again when the profile was opened from the task
 * overview. The companion's newInstance converts a legacy mentor record into the FacultyModel
 * argument this screen reads.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.nostra13.universalimageloader.core.ImageLoader
import com.uxcam.UXCam

import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.data.pojo.mentor.MentorContactInfo
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.views.FacultyHoursItem
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.utils.WGUTimezone
import edu.welvedor.students.network.faculty.FacultyEndpoints

import java.io.ByteArrayOutputStream

class FragmentFacultyProfile : Fragment(R.layout.fragment_mentor_profile), View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Lazily reads the fragment's argument bundle on first access, so it is only touched from
     * onViewCreated onward.
     */
    private val args: FragmentFacultyProfileArgs by navArgs()

    private lateinit var rlAddMentorProfileContainer: RelativeLayout
    private lateinit var tvGroupEmail: TextView
    private lateinit var tvMentorEmail: TextView
    private lateinit var tvMentorPhoneNumber: TextView
    private lateinit var tvAboutMe: TextView
    private lateinit var id_tvMentorTitle: TextView
    private lateinit var id_tvCourseTitle: TextView
    private lateinit var id_tvMentorName: TextView
    private lateinit var ivArrowRightAboutMe: ImageView
    private lateinit var id_rlEmailMentorProfile: RelativeLayout
    private lateinit var rlCallMentorProfileContainer: RelativeLayout
    private lateinit var id_ivMentorPic: ImageView
    private lateinit var rlGroupEmail: RelativeLayout
    private lateinit var id_llGroupEmailTitle: LinearLayout
    private lateinit var rlScheduleAppointment: RelativeLayout
    private lateinit var llHoursContainer: LinearLayout
    private lateinit var id_tvNoOfficeHours: TextView
    private lateinit var tvTimeZoneMentor: TextView

    /**
     * Null when the arguments carry no model; every use goes through safe calls, so a null model
     * leaves labels at their layout defaults or fallback strings instead of failing.
     */
    private var facultyModel: FacultyModel? = null
    /**
     * Chooses which of the two scheduling navigation actions is used; it is read when the schedule
     * row is tapped, not when it is bound.
     */
    var fromCourse = false
    /**
     * Read in onDestroy to decide whether the action bar shown in onCreateView must be hidden
     * again.
     */
    var fromTaskOverview = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setTitle(R.string.faculty_details)

            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // The base Fragment inflates the layout id passed to its constructor, so no manual
        // inflation is needed here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept so the schedule click lambda reads the fragment's fromCourse at click time.
        val profile = this

        // Fragment arguments
        this.facultyModel = args.facultyModel
        fromCourse = args.fromCourse
        fromTaskOverview = args.fromTaskOverview

        rlAddMentorProfileContainer = view.findViewById(R.id.rlAddMentorProfileContainer)
        tvGroupEmail = view.findViewById(R.id.tvGroupEmail)
        tvMentorEmail = view.findViewById(R.id.tvMentorEmail)
        tvMentorPhoneNumber = view.findViewById(R.id.tvMentorPhoneNumber)
        tvAboutMe = view.findViewById(R.id.tvAboutMe)
        id_tvMentorTitle = view.findViewById(R.id.id_tvMentorTitle)
        id_tvCourseTitle = view.findViewById(R.id.id_tvCourseTitle)
        id_tvMentorName = view.findViewById(R.id.id_tvMentorName)
        ivArrowRightAboutMe = view.findViewById(R.id.ivArrowRightAboutMe)

        id_rlEmailMentorProfile = view.findViewById(R.id.id_rlEmailMentorProfile)
        rlCallMentorProfileContainer = view.findViewById(R.id.rlCallMentorProfileContainer)
        id_ivMentorPic = view.findViewById(R.id.id_ivMentorPic)
        rlGroupEmail = view.findViewById(R.id.rlGroupEmail)
        id_llGroupEmailTitle = view.findViewById(R.id.id_llGroupEmailTitle)
        rlScheduleAppointment = view.findViewById(R.id.rlScheduleAppointment)
        llHoursContainer = view.findViewById(R.id.llHoursContainer)
        id_tvNoOfficeHours = view.findViewById(R.id.id_tvNoOfficeHours)
        tvTimeZoneMentor = view.findViewById(R.id.tvTimeZoneMentor)

        // Tags this screen by name for UXCam session analytics.
        UXCam.tagScreenName("FragmentFacultyProfile")

        rlAddMentorProfileContainer.setOnClickListener(this)
        // Long-presses copy the shown text; onLongClick returns true, so a long-press never also
        // fires the click.
        tvGroupEmail.setOnLongClickListener(this)
        tvMentorEmail.setOnLongClickListener(this)
        tvMentorPhoneNumber.setOnLongClickListener(this)

        tvAboutMe.setOnClickListener {
            facultyModel?.let {
                findNavController().navigate(R.id.action_fragmentFacultyProfile_to_fragmentFacultyAboutMe, FragmentFacultyAboutMe.newInstance(it))
            }
        }

        val faculty = facultyModel?.faculty
        // Falls back to the upper-cased "N/A" resource when there is no faculty or no name; the
        // else branch below does not use it.
        val fullName = faculty?.fullName ?: getString(R.string.global_na).uppercase()

        // The else branch covers group mentors, unknown types and a null faculty alike; in that
        // case the name line shows the course title instead of a person's name, and the course
        // line stays as laid out.
        when (faculty?.facultyType) {
            FacultyType.COURSE_INSTRUCTOR -> {
                id_tvMentorTitle.text = getString(R.string.course_instructor)
                id_tvCourseTitle.visibility = View.VISIBLE
                id_tvCourseTitle.text = faculty?.courseTitle
                id_tvMentorName.text = fullName
            }
            FacultyType.STUDENT_MENTOR -> {
                id_tvMentorTitle.text = getString(R.string.student_mentor)
                id_tvMentorName.text = fullName
            }
            else -> {
                id_tvMentorTitle.text = getString(R.string.group_mentor)
                id_tvMentorName.text = faculty?.courseTitle
            }
        }

        // Hide the about me text view if there is no bio text
        if (faculty?.bio.isNullOrEmpty()) {
            tvAboutMe.visibility = View.GONE
            ivArrowRightAboutMe.visibility = View.GONE
        }

        // Setup email option if available
        if (!faculty?.emailAddress.isNullOrEmpty()) {
            id_rlEmailMentorProfile.setOnClickListener(this)
            tvMentorEmail.setOnClickListener(this)

            // The tag holds the same address as the text; tvGroupEmail's tag is what onClick reads
            // for group emails.
            tvMentorEmail.tag = faculty?.emailAddress ?: ""
            tvMentorEmail.text = faculty?.emailAddress ?: ""
        }

        // Setup phone option if available
        val formattedPhoneNumber = faculty?.phoneNumber?.let {
            WGUtils.getFormattedPhoneNumberForDisplay(requireContext(), it)
        } ?: getString(R.string.global_not_available)

        tvMentorPhoneNumber.text = formattedPhoneNumber

        // Dialing is enabled only for a non-blank number; otherwise the listener is removed as
        // well as the row being disabled.
        if (faculty?.phoneNumber?.isNotBlank() == true) {
            rlCallMentorProfileContainer.isEnabled = true
            rlCallMentorProfileContainer.setOnClickListener {
                // Only dial if the number is available
                if (!faculty?.phoneNumber.equals(getString(R.string.mentorDetailsNotAvailable), ignoreCase = true)) {
                    val cleanPhoneNumber = faculty?.phoneNumber?.let {
                        WGUtils.getFormattedPhoneNumberForDialing(it)
                    }

                    val intent = Intent(Intent.ACTION_VIEW)
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                    // rather than placing the call.
                    intent.data = Uri.parse("tel:$cleanPhoneNumber")
                    startActivity(intent)

                    EventLogger.callingMentor(faculty?.fullName, faculty?.courseTitle, faculty?.courseCode)
                }
            }
        } else {
            rlCallMentorProfileContainer.isEnabled = false
            rlCallMentorProfileContainer.setOnClickListener(null)
        }

        // Setup faculty avatar
        if (faculty?.isInstructorGroup == true) {
            id_ivMentorPic.setImageResource(R.drawable.group_avatar_v2)
        } else {
            ImageLoader.getInstance().displayImage(FacultyEndpoints.mentorPhotoUrl(faculty?.pidm.orEmpty()), id_ivMentorPic, WGUtils.getDefaultImageLoaderOptions())
        }

        // Setup optional group email if available
        facultyModel?.group?.groupEmail?.let { groupEmail ->
            if (groupEmail.isNotBlank()) {
                tvGroupEmail.text = groupEmail
                tvGroupEmail.setOnClickListener(this)
                tvGroupEmail.tag = groupEmail

                rlGroupEmail.visibility = View.VISIBLE
                id_llGroupEmailTitle.visibility = View.VISIBLE
            } else {
                rlGroupEmail.visibility = View.GONE
                id_llGroupEmailTitle.visibility = View.GONE
            }
        } ?: run {
            rlGroupEmail.visibility = View.GONE
            id_llGroupEmailTitle.visibility = View.GONE
        }

        // Only course instructors and student mentors can be scheduled with; for group mentors and
        // a null faculty the row is hidden.
        if (faculty != null && (faculty.facultyType == FacultyType.COURSE_INSTRUCTOR || faculty.facultyType == FacultyType.STUDENT_MENTOR)) {
            rlScheduleAppointment.visibility = View.VISIBLE

            rlScheduleAppointment.setOnClickListener {
                // Connectivity is checked at tap time, so a row shown while offline shows a toast
                // instead of navigating.
                if (WGUtils.isNetworkAvailable()) {
                    val bundle = FragmentFacultyScheduling.newInstanceBundle(faculty.pidm, faculty.fullName, faculty.courseCode, faculty.type)

                    // Both actions carry the same bundle; fromCourse only picks which navigation
                    // action is used to reach the scheduling screen.
                    if (profile.fromCourse) {
                        findNavController().navigate(R.id.action_fragmentFacultyProfile_to_fragmentFacultyScheduling, bundle)
                    } else {
                        findNavController().navigate(R.id.action_fragmentFacultyProfile_to_fragmentFacultyScheduling2, bundle)
                    }
                } else {
                    Toast.makeText(context, getString(R.string.connectivity_error), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            rlScheduleAppointment.visibility = View.GONE
        }

        populateOfficeHours()

        EventLogger.logEvent("Viewing Mentor Details")
    }

    /**
     * Dispatches by comparing identity with the bound views; both email targets for the faculty
     * member share emailClick(), while the group email uses the address stored in its tag, or ""
     * when the tag is not a String.
     */
    override fun onClick(view: View) {
        when (view) {
            rlAddMentorProfileContainer -> {
                addMentor()
            }
            tvMentorEmail -> {
                emailClick()
            }
            tvGroupEmail -> {
                emailClick(tvGroupEmail.tag as? String ?: "")
            }
            id_rlEmailMentorProfile -> {
                emailClick()
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        when (v) {
            tvGroupEmail -> {
                EmailHelper.copyToClipboard(requireContext(), tvGroupEmail.text.toString())
            }
            tvMentorEmail -> {
                EmailHelper.copyToClipboard(requireContext(), tvMentorEmail.text.toString())
            }
            tvMentorPhoneNumber -> {
                EmailHelper.copyToClipboard(requireContext(), tvMentorPhoneNumber.text.toString())
            }
        }

        return true
    }

    /**
     * Sends to the faculty member's own address, or "" when there is none.
     */
    private fun emailClick() = emailClick(facultyModel?.faculty?.emailAddress ?: "")

    /**
     * Builds a body from the profile email body resource followed by the signed-in student's
     * username joined to the hardcoded mail domain, with the user id in parentheses; the same
     * username and domain form the sender address, and the subject is left empty.
     */
    private fun emailClick(address: String) {
        val faculty = facultyModel?.faculty
        val emailBody = java.lang.String.format(
            getString(R.string.mentor_profile_email_body) + "%s@welvedor.edu (%s)",
            SessionManager.getUsername(),
            SessionManager.getUserId()
        )

        // Casts the global context to Activity; composeEmail receives the activity, sender,
        // recipient, empty subject and body in that order.
        EmailHelper.composeEmail(
            Globals.getContext() as Activity,
            "${SessionManager.getUsername()}@welvedor.edu",
            address,
            "",
            emailBody
        )

        EventLogger.emailingMentor(faculty?.fullName, faculty?.courseTitle, faculty?.courseCode)
    }

    /**
     * Fills the hours list only while it has no children, so a repeated call never adds duplicate
     * rows.
     */
    private fun populateOfficeHours() {
        if (llHoursContainer.childCount == 0) {
            val officeHours = facultyModel?.officeHours

            // With no office hours the "no office hours" label and the container keep their layout
            // visibility.
            if (officeHours.isNullOrEmpty()) return

            id_tvNoOfficeHours.visibility = View.GONE
            llHoursContainer.visibility = View.VISIBLE
            // Hours are labelled with the app's time zone name, shown after a dash.
            tvTimeZoneMentor.text = "- ${WGUTimezone.timeZoneName()}"

            officeHours.forEach {
                // Entries missing a start day or an hour string are skipped, so the list may show
                // fewer rows than the model holds.
                if (!it.startDay.isNullOrBlank() && !it.officeHour.isNullOrBlank()) {
                    llHoursContainer.addView(FacultyHoursItem(requireContext(), null, it.startDay, it.officeHour))
                }
            }
        }
    }

    /**
     * Opens the system insert-or-edit contact screen pre-filled from the profile, including the
     * avatar currently shown.
     */
    private fun addMentor() {
        val faculty = facultyModel?.faculty
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
            // Name and email come from the displayed views, so they match what the user sees,
            // including the course title for group mentors; the phone is passed unformatted.
            putExtra(ContactsContract.Intents.Insert.NAME, id_tvMentorName.text.toString())
            putExtra(ContactsContract.Intents.Insert.PHONE, faculty?.phoneNumber)
            putExtra(ContactsContract.Intents.Insert.EMAIL, tvMentorEmail.text.toString())
            putExtra(ContactsContract.Intents.Insert.COMPANY, "Western Governors University")
            putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
            putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)

            // Uses the same type-to-title mapping as the header in onViewCreated, so the contact's
            // job title matches the profile title.
            val jobTitle = when (faculty?.facultyType) {
                FacultyType.COURSE_INSTRUCTOR -> R.string.course_instructor
                FacultyType.STUDENT_MENTOR -> R.string.student_mentor
                else -> R.string.group_mentor
            }

            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, getString(jobTitle))
        }

        val values = ContentValues()
        val data = ArrayList<ContentValues>()

        // Get bitmap from view avatar drawable and convert to byte array
        val bitmap = (id_ivMentorPic.drawable as BitmapDrawable).bitmap
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value here.
        bitmap.compress(Bitmap.CompressFormat.PNG, IMAGE_QUALITY, baos)
        val photo: ByteArray = baos.toByteArray()

        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
        data.add(values)
        // The photo travels as an extra data row with the Photo MIME type, which the contact
        // editor adds alongside the name, phone and email extras.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)

        // Launched with the PICK_CONTACT request code.
        startActivityForResult(intent, PICK_CONTACT)

        EventLogger.logEvent("Adding Mentor To Contacts")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hide the toolbar when opened from the task overview
        if (fromTaskOverview) {
            (activity as? AppCompatActivity?)?.supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                hide()
            }
        }
    }

    companion object {
        private const val PICK_CONTACT = 1
        private const val IMAGE_QUALITY = 90

        /** Opens the profile of a legacy mentor record, as the course screen's menu button does. */
        @JvmStatic
        fun newInstance(mentorContactInfo: MentorContactInfo, fromCourse: Boolean): FragmentFacultyProfile {
            // Either part of the legacy record may be null; every copied field then falls back to
            // empty text or null.
            val mentor = mentorContactInfo.mentor
            val group = mentorContactInfo.mentorGroup
            val faculty = FacultyEntity(
                firstName = mentor?.firstName.orEmpty(),
                lastName = mentor?.lastName.orEmpty(),
                emailAddress = mentor?.email,
                phoneNumber = mentor?.phone,
                courseTitle = mentor?.courseTitle.orEmpty(),
                type = mentor?.type ?: FacultyType.COURSE_GROUP.value,
                courseCode = mentor?.courseCode ?: group?.courseCode.orEmpty(),
                pidm = mentor?.pidm.orEmpty()
            )
            // Null when there is no mentor or no hours, which populateOfficeHours treats the same
            // as an empty list.
            val officeHours = mentor?.officeHours?.map {
                FacultyOfficeHourEntity(it.startDay, it.endDay, it.startTime, it.endTime, it.offset, faculty.id)
            }
            // The third argument is passed as null, and the group is linked to the faculty by the
            // entity's id.
            val groupEntity = group?.let { FacultyGroupEntity(it.courseCode, it.groupEmail, null, faculty.id) }
            return FragmentFacultyProfile().apply {
                // Only the model and fromCourse are passed, so the instance's fromTaskOverview
                // comes from the args class without being set here.
                arguments = FragmentFacultyProfileArgs(FacultyModel(faculty, officeHours, groupEntity), fromCourse).toBundle()
            }
        }
    }
}
