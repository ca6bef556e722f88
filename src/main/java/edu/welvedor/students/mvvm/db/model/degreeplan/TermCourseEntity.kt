/*
 * Holds one course placed in a term of a degree plan as mostly nullable fields, and derives
 * display values from them: a flag for study plan type "B", competency units as text, and a key
 * joining pidm with the course version id. Only startDate and courseStatusCode can change after
 * construction.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import kotlin.math.floor

data class TermCourseEntity(
    val termCode: String,
    val title: String?,
    val courseCode: String?,
    val competencyUnits: Double?,
    val completed: Boolean?,
    var startDate: String?,
    val endDate: String?,
    val activityDate: String?,
    val gradeDate: String?,
    val nonDegreeRequirement: Boolean?,
    val enrolled: Boolean?,
    val incomplete: Boolean?,
    val version: Int?,
    val pidm: String?,
    val startDateFormatted: String?,
    val endDateFormatted: String?,
    val courseStatusDateFormatted: String?,
    val gradeDateFormatted: String?,
    val activityDateFormatted: String?,
    val courseGradeDescription: String?,
    val courseStatus: String?,
    val courseUrl: String?,
    val courseVersionId: String,
    var courseStatusCode: CourseState?,
    val crossWalking: Boolean?,
    val dropped: Boolean?,
    val courseLevel: String?,
    val courseType: String?,
    val studyPlanType: String?,
    val isCurrent: Boolean?,
    val objective: Int?,
    val performance: Int?
) {
    /**
     * True only when studyPlanType is exactly "B"; null, blank or any other value gives false.
     */
    val isCosB: Boolean
        get() = studyPlanType?.isNotBlank() == true && studyPlanType == "B"

    // Whole, finite values are shown without a decimal part
    fun getCompetencyUnitsAsString(): String {
        // For example 3.0 becomes "3" and 2.5 stays "2.5"; infinity is excluded so toInt never
        // clamps it, and NaN fails the floor comparison.
        return if (competencyUnits != null && competencyUnits == floor(competencyUnits) && !competencyUnits.isInfinite()) {
            competencyUnits.toInt().toString()
        } else {
            // A null value yields the text "null".
            competencyUnits.toString()
        }
    }

    /**
     * Formatted as <PIDM>_<COURSE_VERSION_ID>, or null when either part is blank.
     */
    fun getDtcValue(): String? {
        return if (pidm.isNullOrBlank() || courseVersionId.isBlank()) {
            null
        } else {
            "${pidm}_$courseVersionId"
        }
    }
}
