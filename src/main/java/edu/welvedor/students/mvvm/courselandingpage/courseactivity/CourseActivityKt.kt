@file:JvmName("CourseActivityKt")

package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Given a course object saved from the TermCourseEntity, converts the object
 * model into usable variables to deliver to the course activity fragments.
 *
 * Returns null when the course code is missing (unless useEmptyCourseCode is set) or when
 * neither the given term code nor the entity's term code is usable.
 */
fun TermCourseEntity.toCourseActivityExtras(
        termCode: String? = null,
        useEmptyCourseCode: Boolean = false,
        currentTermCode: String = ""
): CourseActivityExtras? {
    // useEmptyCourseCode skips only the blank check. A null courseCode still yields null through
    // the let below.
    return if (useEmptyCourseCode || courseCode?.isNotBlank() == true) {
        if (((termCode != null && termCode.isNotBlank()) || this.termCode.isNotBlank())) {
            // The elvis operator falls back to the entity's term when termCode is null or blank, so a
            // non-blank termCode always wins.
            val currentTerm = termCode?.takeIf { it.isNotBlank() } ?: this.termCode
            // The title joins the code and the title with a space. For example, "ABC1" and "Intro"
            // give "ABC1 Intro".
            courseCode?.let { currentCode ->
                CourseActivityExtras(
                        currentCode,
                        courseVersionId,
                        "${currentCode}${" "}${title}",
                        this.isCosB,
                        currentTerm,
                        enrolled ?: false,
                        this.startDate ?: emptyString(),
                        this.courseStatusCode ?: CourseState.Unknown,
                        currentTermCode == currentTerm,
                        isActiveOrPassed = this.courseStatusCode == CourseState.Active || this.courseStatusCode == CourseState.Passed
                )
            }
        } else {
            null
        }
    } else {
        null
    }
}
