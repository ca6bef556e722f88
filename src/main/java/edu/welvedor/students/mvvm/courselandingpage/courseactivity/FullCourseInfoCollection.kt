/*
 * Collects the view model's full course state and renders the course body into FragmentCosA's
 * courseTopicsList Compose view, then runs the fragment's mentor, UI and text colour setup and
 * stops the activity trace. Subject-less courses show their topic list directly; other courses
 * show their subjects headed by a built-in introduction entry. Null emissions are ignored, so
 * setup only runs once data arrives.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.courselandingpage.uiElements.CourseSubjects
import edu.welvedor.students.mvvm.courselandingpage.uiElements.CourseTopics
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.SubjectEntity

internal class FullCourseInfoCollection(private val fragment: FragmentCosA) {
  suspend fun collectFullCourseInfo() {
    fragment.cosAViewModel.fullCourseInfoState.collect { it ->
      if (it != null) {
        // A null course or a null subjectLess falls through to the subject layout.
        if (it.fullCourseInfo?.course?.subjectLess == true) {
          fragment.setUpFeedbackFooter(it.fullCourseInfo?.course?.courseFeedbackUrl)
          fragment.binding.courseTopicsList.setContent {
            MobileAndroidTheme { CourseTopics(courseTopics = it.fullCourseInfo?.topics) }
          }
        } else {
          val courseFeedbackUrl = it.fullCourseInfo?.course?.courseFeedbackUrl
          fragment.setUpFeedbackFooter(courseFeedbackUrl)
          fragment.binding.courseTopicsList.setContent {
            val list: ArrayList<FullSubjectInfo> = arrayListOf()
            // Synthetic introduction entry shown ahead of the course subjects
            val introductionSubject =
              SubjectEntity(
                subjectCode = "",
                subjectName = "",
                courseVersionId = it.fullCourseInfo?.course?.courseVersionId ?: "",
                subjectNumber = 0,
                topics = it.fullCourseInfo?.course?.introduction,
                subjectType = fragment.getString(R.string.global_introduction),
              )

            // Added first so the introduction always leads the list; for example, three subjects
            // give four rows.
            list.add(
              FullSubjectInfo(
                subject = introductionSubject,
                subjectTopics = emptyList(),
              )
            )
            // When subjects are missing, only the introduction row is shown.
            list.addAll(it.fullCourseInfo?.subjects ?: emptyList())
            MobileAndroidTheme {
              CourseSubjects(
                subjects = list,
                itemClick = fragment::itemClick,
                isInPreviewMode = fragment.isInPreviewMode,
                introductionTextTypeSubjectFromDb =
                  fragment.getString(R.string.global_introduction),
                bookmarkEntity = it.bookmarkEntity,
              )
            }
          }
        }
        // Mentor lookup needs the course code; without one it is skipped, but the rest of the
        // setup still runs.
        it.fullCourseInfo?.course?.code?.let { fragment.mentor(it) }
        fragment.setupUi()
        fragment.setUpTextColor()
        fragment.activityViewModel.stopTrace()
      }
    }
  }
}
