/*
 * Holds one term's record, with most values as nullable fields and the dates kept as raw strings.
 * The parsed dates, the display range and the day count are all derived from the start and end
 * strings. Each derived value parses the strings again on every access, so nothing is cached and
 * changes are never stale.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.mvvm.extensions.toLocalDate
import edu.welvedor.students.mvvm.extensions.toString
import edu.welvedor.students.mvvm.utils.WGUDateTime
import java.time.LocalDate
import kotlin.text.isNullOrBlank

/** The term entity. */
data class TermEntity(

    val termCode: String,
    val termPlanId: String?,
    val startDate: String?,
    val endDate: String?,
    val termNumber: Int?,
    val termStatus: String?,
    val current: Boolean?,
    val transferTerm: Boolean?,
    val completed: Boolean?,
    val remaining: Boolean?,
    val approved: Boolean?,
    val approvedDate: String?,
    val enrolledDate: String?,
    val competencyUnits: Int?,
    val approvedBy: String?,
    val totalCus: Double?,
    val pidm: String?,
    val startDateFormatted: String?,
    val endDateFormatted: String?,
    val lateReferralRequired: Boolean?,
    val inPreviousProgram: Boolean?
) {
    /**
     * Null whenever toLocalDate gives no date for the raw start string.
     */
    val localStartDate: LocalDate?
        get() = this.startDate.toLocalDate()

    val localEndDate: LocalDate?
        get() = this.endDate.toLocalDate()

    /**
     * Returns a range formatted as MM/dd/yy on both sides, joined by " - ". It returns null unless
     * both dates format to non-blank text, so a one-sided range is never produced.
     */
    fun datesForTerm(): String? {
        val startDate = this.localStartDate?.toString("MM/dd/yy")
        val endDate = this.localEndDate?.toString("MM/dd/yy")
        if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
            return "$startDate - $endDate"
        }
        return null
    }

    /** Returns the number of days in the term, or zero if a date is unknown or the end is not after the start. */
    val daysInTerm: Int
        get() {
            val start = this.localStartDate
            val end = this.localEndDate
            if (start != null && end != null) {
                val daysBetween = WGUDateTime.daysBetween(start, end)
                if (daysBetween > 0) {
                    return daysBetween
                }
            }
            return 0
        }
}
