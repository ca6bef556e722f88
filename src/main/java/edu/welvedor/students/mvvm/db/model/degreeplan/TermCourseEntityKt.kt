/*
 * Converts a stored term course into a CourseActivityExtras value, keeping only its course code,
 * version id and title.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.extensions.emptyString

fun TermCourseEntity.toCourseActivityExtras(): CourseActivityExtras {
    // A null code or title becomes an empty string. Every other field gets a fixed value: state
    // Active, all flags false, and image URL and term code from emptyString().
    return CourseActivityExtras(
        code = this.courseCode ?: "",
        courseVersionId = this.courseVersionId,
        title = this.title ?: "",
        comingSoon = false,
        imageUrl = emptyString(),
        friendlyTitle = false,
        termCode = emptyString(),
        courseState = CourseState.Active,
        isSubmitAssessmentEnabled = false,
        retakable = false
    )
}

const val STUDY_PLAN_B = "B"
