/*
 * Turns a term end date string into the days left from now, given as days up to 30 and as
 * rounded-up weeks above that.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import org.joda.time.DateTime
import org.joda.time.Days

suspend fun calculateDaysLeftForTermByEndDateDto(endDate: String): TermProgressDaysWeeksDTO {

    val currentDate = DateTime()
    val termStopDate = try {
        DateTime(endDate)
    } catch (ex : Exception) {
        // An end date that cannot be parsed falls back to now, which gives 0 days.
        currentDate
    }

    val daysLeft = Days.daysBetween(currentDate, termStopDate).days

    return if (daysLeft > 30) {
        // For example, 31 days gives 4.43, which rounds up to 5 weeks.
        val weeksLeft = (Math.ceil((daysLeft.toDouble() / 7.0))).toInt()
        TermProgressDaysWeeksDTO(
            weeksLeft,
            TermProgressDaysWeeksDTO.Type.WEEKS
        )
    } else {
        TermProgressDaysWeeksDTO(
            daysLeft,
            TermProgressDaysWeeksDTO.Type.DAYS
        )
    }
}
