/*
 * Shows a faculty member's details from a FacultyModel passed in the fragment arguments. The
 * companion builds that argument bundle, and onViewCreated reads it back under the same key, finds
 * the header and bio views, then fills them according to the faculty type. Instructors and student
 * mentors get a photo fetched by their pidm through the shared ImageLoader, while a course group
 * gets a fixed avatar. Each display is tagged for UXCam and logged through EventLogger.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nostra13.universalimageloader.core.ImageLoader
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.customviews.RoundedImageView
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.network.faculty.FacultyEndpoints

class FragmentFacultyAboutMe : Fragment(R.layout.fragment_faculty_about_me) {
    companion object {
        private const val FACULTY_MODEL = "facultyModel"
        /**
         * Returns only the argument Bundle, not a fragment, so the caller must attach it as the
         * fragment's arguments before the view is created, because onViewCreated reads the model
         * back from there.
         */
        fun newInstance(facultyModel: FacultyModel): Bundle {
            val args = Bundle()
            args.putSerializable(FACULTY_MODEL, facultyModel)
            return args
        }
    }

    private lateinit var tvMentorBio: TextView
    private lateinit var id_ivMentorPic: RoundedImageView
    private lateinit var id_tvMentorName: TextView
    private lateinit var id_tvMentorTitle: TextView
    private lateinit var id_tvCourseTitle: TextView
    /**
     * This and the view fields are set in onViewCreated, and reading any of them earlier throws
     * because they are lateinit.
     */
    private lateinit var contactInfo: FacultyModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentFacultyAboutMe")
        // The cast to a non-null type throws if there are no arguments or no model under
        // FACULTY_MODEL, so the fragment cannot be shown without newInstance's bundle or an
        // equivalent one.
        contactInfo = arguments?.get(FACULTY_MODEL) as FacultyModel
        tvMentorBio = view.findViewById(R.id.tvMentorBio)
        id_ivMentorPic = view.findViewById(R.id.id_ivMentorPic)
        id_tvMentorName = view.findViewById(R.id.id_tvMentorName)
        id_tvMentorTitle = view.findViewById(R.id.id_tvMentorTitle)
        id_tvCourseTitle = view.findViewById(R.id.id_tvCourseTitle)

        with(contactInfo) {
            // A null bio leaves whatever text the layout already holds.
            faculty.bio?.let {
                tvMentorBio.text = it
            }
            when (faculty.facultyType) {
                FacultyType.COURSE_INSTRUCTOR -> {
                    activity?.title = getString(R.string.course_instructor)
                    id_tvMentorName.text = faculty.fullName
                    id_tvMentorTitle.text = getString(R.string.course_instructor)
                    id_tvCourseTitle.text = faculty.courseTitle
                    // Only the instructor branch reveals the course title view, and the other
                    // types leave its layout visibility unchanged.
                    id_tvCourseTitle.visibility = View.VISIBLE
                    loadDefaultMentorPic(faculty.pidm)
                }
                FacultyType.STUDENT_MENTOR -> {
                    activity?.title = getString(R.string.student_mentor)
                    id_tvMentorName.text = faculty.fullName
                    id_tvMentorTitle.text = getString(R.string.student_mentor)
                    loadDefaultMentorPic(faculty.pidm)
                }
                FacultyType.COURSE_GROUP -> {
                    // A group has no personal photo or name; show the group avatar and course title instead
                    id_ivMentorPic.setImageResource(R.drawable.group_avatar_v2)
                    activity?.title = getString(R.string.group_mentor)
                    id_tvMentorName.text = faculty.courseTitle
                }
            }
        }
        EventLogger.logEvent("Viewing Mentor Details")
    }

    /**
     * Builds the photo URL from the pidm and hands it to ImageLoader, which loads it into the
     * rounded image view with the shared default options.
     */
    private fun loadDefaultMentorPic(pidm: String) {
        ImageLoader.getInstance().displayImage(
            FacultyEndpoints.mentorPhotoUrl(pidm),
            id_ivMentorPic,
            WGUtils.getDefaultImageLoaderOptions()
        )
    }
}
