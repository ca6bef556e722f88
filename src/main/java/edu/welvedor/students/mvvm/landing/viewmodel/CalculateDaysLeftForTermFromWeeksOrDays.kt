/*
 * Picks a days or weeks countdown from an already computed pair, using the same 30-day cut-off.
 * When the pair is incomplete, it hands off to the view model's end-date calculation.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import kotlin.Pair

suspend fun calculateDaysLeftForTermFromWeeksOrDays(
    calculatedWeeksOrDays: Pair<Int?, Int?>,
    model: LandingViewModel,
    endDate: String
): TermProgressDaysWeeksDTO {

    // first holds the days left, second the weeks left
    val (days, weeks) = calculatedWeeksOrDays

    return if (weeks != null && days != null) {
        if (days > 30)
            TermProgressDaysWeeksDTO(
                weeks,
                TermProgressDaysWeeksDTO.Type.WEEKS
            )
        else
            TermProgressDaysWeeksDTO(
                days,
                TermProgressDaysWeeksDTO.Type.DAYS
            )
    } else {
        // If either value is missing, the countdown is computed again from the end date.
        model.calculateDaysLeftForTermByEndDate(endDate)
    }
}
