/*
 * Shows one faculty member's contact card and sends taps on its phone, email, schedule and row
 * views to a swappable action listener. Each constructor inflates the binding and wires the
 * listeners first, then the XML constructors read styled attributes, and last the shimmer is kept
 * or hidden. setup() stores the model and fills the views. The click handlers read that stored
 * model, so taps do nothing until setup() has run. The default listener opens the dialer or an
 * email composer and logs the event.
 */
package edu.welvedor.students.android.view.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import com.nostra13.universalimageloader.core.ImageLoader

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ItemMentorBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.network.faculty.FacultyEndpoints

class MentorCardView : LinearLayoutCompat, View.OnClickListener, View.OnLongClickListener {

    /**
     * Read from styled attribute index 0 (default true); when false, setup() hides the title view
     * instead of filling it.
     */
    private var isCourseTitleVisible = true
    var facultyModel: FacultyModel? = null
    /**
     * Read from styled attribute index 1 (default false) and used only by initView().
     */
    private var isShimmerAutoStart = false

    fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    fun stopShimmer() {
        binding.shimmerLayout.hideShimmer()
    }

    interface OnFacultyAction {
        fun onPhoneClick(mentor: FacultyEntity)
        fun onEmailClick(mentor: FacultyEntity)
        fun onScheduleAppointmentClick(mentorContactInfo: FacultyModel)
        fun onMentorClick(mentorContactInfo: FacultyModel)
    }

    /**
     * onClick and onLongClick reach this through safe calls, so setting it to null turns every tap
     * into a no-op.
     */
    var facultyActionListener: OnFacultyAction? = object : OnFacultyAction {
        override fun onPhoneClick(mentor: FacultyEntity) {
            // A number equal to the localized "not available" text, ignoring case, is treated like
            // a null or empty one and gives the toast instead of dialing.
            val unavailable = mentor.phoneNumber.equals(context.getString(R.string.mentorDetailsNotAvailable), true)
            if (TextUtils.isEmpty(mentor.phoneNumber) || unavailable) {
                Toast.makeText(context, R.string.toast_no_phone_available, Toast.LENGTH_SHORT).show()
            } else {
                // The `!!` cannot throw here, because the isEmpty check above has already excluded
                // null. The formatted number goes into a "tel:" URI, and the event is logged only
                // after startActivity returns.
                val phoneNo = WGUtils.getFormattedPhoneNumberForDialing(mentor.phoneNumber!!)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tel:$phoneNo")
                context.startActivity(intent)
                EventLogger.callingMentor(
                    mentorName = mentor.fullName,
                    courseTitle = mentor.courseTitle,
                    courseCode = mentor.courseCode
                )
            }
        }

        override fun onEmailClick(mentor: FacultyEntity) {
            val email = mentor.emailAddress
            // A null or blank address does nothing at all, with no toast, unlike the phone case.
            if (email.isNullOrBlank().not()) {
                val defaultBody: String = context.getString(R.string.mentor_profile_email_body)
                // Appends to the localized body the session username, turned into an address on
                // the same domain used for the sender, followed by the user id in parentheses.
                val userDetails = String.format(defaultBody + "%s@university.example (%s)",
                    SessionManager.getUsername(), SessionManager.getUserId()
                )
                val activity = Globals.getContext() as Activity?
                EmailHelper.composeEmail(
                    activity!!,
                    SessionManager.getUsername() + "@university.example",
                    email!!, "", userDetails
                )
                EventLogger.emailingMentor(
                    mentorName = mentor.fullName,
                    courseTitle = mentor.courseTitle,
                    courseCode = mentor.courseCode
                )
            }
        }

        override fun onScheduleAppointmentClick(facultyModel: FacultyModel) {
            val mentor = facultyModel.faculty
            if (!WGUtils.isNetworkAvailable()) {
                Toast.makeText(context, context.getString(R.string.connectivity_error), Toast.LENGTH_LONG).show()
            }
        }

        override fun onMentorClick(mentorContactInfo: FacultyModel) {
            TODO()
        }

    }

    /**
     * Assigned in init(), which every constructor calls before anything else, so the shimmer
     * methods and setup() can use it once construction ends.
     */
    lateinit var binding: ItemMentorBinding
        private set

    /**
     * The code-only constructor skips setAttributes, so the defaults apply: title visible and
     * shimmer hidden.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
        // Must run before initView(), because initView() reads isShimmerAutoStart, which this call
        // sets.
        setAttributes(context, attrs)
        initView()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
        setAttributes(context, attrs)
        initView()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this view as parent attaches the layout directly as its children.
        binding = ItemMentorBinding.inflate(layoutInflater, this)
        binding.ivIconPhoneItemCard.setOnClickListener(this)
        binding.ivIconEmailItemCard.setOnClickListener(this)
        binding.idCardviewRow.setOnClickListener(this)
        binding.ivIconScheduleAppointmentItemCard.setOnClickListener(this)
        // Only the phone and email icons get long-click handling; the row and schedule icon react
        // to plain taps only.
        binding.ivIconPhoneItemCard.setOnLongClickListener(this)
        binding.ivIconEmailItemCard.setOnLongClickListener(this)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MentorCardView)
        // The indices are positions in the R.styleable.MentorCardView array. Reordering the
        // declared attributes changes which value each line reads.
        isCourseTitleVisible = typedArray.getBoolean(0, true)
        isShimmerAutoStart = typedArray.getBoolean(1, false)
        typedArray.recycle()
    }

    private fun initView() {
        if (!isShimmerAutoStart) {
            stopShimmer()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.ivIconPhoneItemCard) {
            // `?: return` leaves onClick without calling the listener when the model, or its
            // faculty, is null.
            facultyActionListener?.onPhoneClick(facultyModel?.faculty ?: return)
        } else if (v == binding.idCardviewRow) {
            facultyActionListener?.onMentorClick(facultyModel ?: return)
        } else if (v == binding.ivIconEmailItemCard) {
            facultyActionListener?.onEmailClick(facultyModel?.faculty ?: return)
        } else if (v == binding.ivIconScheduleAppointmentItemCard) {
            facultyActionListener?.onScheduleAppointmentClick(facultyModel ?: return)
        }
    }

    /**
     * Always returns true, so the long press is consumed even when the field is null and nothing
     * is copied.
     */
    override fun onLongClick(v: View): Boolean {
        if (v == binding.ivIconEmailItemCard) {
            facultyModel?.faculty?.emailAddress
                ?.let { EmailHelper.copyToClipboard(context, it) }
        } else if (v == binding.ivIconPhoneItemCard) {
            facultyModel?.faculty?.phoneNumber
                ?.let { EmailHelper.copyToClipboard(context, it) }
        }
        return true
    }

    fun setup(mentorContactInfo: FacultyModel) {
        // Kept so that later clicks and long clicks act on this faculty member.
        facultyModel = mentorContactInfo
        val mentor = mentorContactInfo.faculty
        // This check only tests for null or blank. A number holding the "not available" text still
        // shows the icon, and tapping it gives the toast.
        binding.ivIconPhoneItemCard.visibility =
            if (mentor.phoneNumber.isNullOrBlank().not()) View.VISIBLE else View.GONE
        binding.ivIconEmailItemCard.visibility =
            if (mentor.emailAddress.isNullOrBlank().not()) View.VISIBLE else View.GONE
        // Group entries get the group avatar and hide the schedule button and the
        // course-instructor label. Other entries show the default avatar at once as a placeholder
        // while ImageLoader fetches the photo URL built from pidm.
        when {
            mentor.isInstructorGroup -> {
                binding.idIvMentorPic.setImageResource(R.drawable.group_avatar_v2)
                binding.ivIconScheduleAppointmentItemCard.visibility = View.GONE
                binding.idTvCourseInstructorTitle.visibility = View.GONE
            }
            else -> {
                binding.idIvMentorPic.setImageResource(R.drawable.default_avatar_v2)
                val mentorPhotoUri = FacultyEndpoints.mentorPhotoUrl(mentor.pidm)
                // Set explicitly because the group branch hides it, so calling setup() again with
                // an individual makes the button visible again.
                binding.ivIconScheduleAppointmentItemCard.visibility = VISIBLE
                ImageLoader.getInstance().displayImage(
                    mentorPhotoUri,
                    binding.idIvMentorPic,
                    WGUtils.getDefaultImageLoaderOptions()
                )

            }
        }
        // A student mentor shows the name with a fixed label. A course instructor shows the name,
        // the course title and the instructor label. Any other type shows the course title in the
        // name view with the group label.
        when (mentor.facultyType) {
            FacultyType.STUDENT_MENTOR -> {
                binding.idTvMentorName.text = mentor.fullName
                if (isCourseTitleVisible) {
                    binding.idTvMentorTitle.setText(R.string.student_mentor)
                } else {
                    binding.idTvMentorTitle.visibility = View.GONE
                }
            }
            FacultyType.COURSE_INSTRUCTOR -> {
                binding.idTvMentorName.text = mentor.fullName
                if (isCourseTitleVisible) {
                    binding.idTvMentorTitle.text = mentor.courseTitle
                } else {
                    binding.idTvMentorTitle.visibility = View.GONE
                }
                binding.idTvCourseInstructorTitle.visibility = View.VISIBLE
                binding.idTvCourseInstructorTitle.setText(R.string.course_instructor)
            }
            else -> {
                binding.idTvMentorName.text = mentor.courseTitle
                if (isCourseTitleVisible) {
                    binding.idTvMentorTitle.setText(R.string.instructor_group)
                } else {
                    binding.idTvMentorTitle.visibility = View.GONE
                }
            }
        }
    }
}
