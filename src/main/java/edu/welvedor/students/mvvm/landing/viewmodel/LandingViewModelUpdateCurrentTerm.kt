/*
 * Builds the landing screen's current-term progress from the passed-in term data plus the program
 * progress that planningProgramRepository calculates, and writes it to currentTerm. collectLatest
 * cancels handling of an older emission when a newer one arrives. The success and error branches
 * both publish ProgramProgressState.Success, but the error branch zeroes the counts. A Progress
 * emission leaves currentTerm unchanged.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LandingViewModel.refreshCurrentTerm(fullTermData: FullTermData?) {
    val weeks = fullTermData?.termEntity?.datesForTerm()
    val termNumber = fullTermData?.termEntity?.termNumber
    // If there is no student profile, an empty pidm string is sent.
    planningProgramRepository.getCalculatedProgramProgress(sessionRepository.studentProfileEntity?.pidm.orEmpty()).collectLatest { result ->
        when (result) {
            is ResultRepository.Success -> {
                val progress = result.data?.progress
                val programPlanning = result.data?.programPlanning
                // Days and weeks left come from the planning data; calculateDaysLeftForTerm gets
                // both along with the term's end date.
                val daysLeftInTerm = Pair(programPlanning?.daysLeftInTerm, programPlanning?.weeksLeftInTerm)
                // A missing or non-numeric total term count becomes 0.
                val totalTerms = progress?.totalTerms?.toIntOrNull() ?: 0
                val termsCompleted = progress?.termsCompleted?.toInt() ?: 0
                val termData = fullTermData?.termEntity?.endDate
                // The CU fraction is scaled to a whole percent and capped at 100, so 0.456 gives
                // 45 and 1.2 gives 100. The term percent uses integer division, so 3 of 8 terms
                // gives 37, and 0 total terms gives 0 rather than dividing by zero.
                val programProgress = ProgramProgress(
                    currentTerm = termNumber ?: 0,
                    datesForTerm = weeks ?: "",
                    cusProgressCompleted = ((programPlanning?.progressCuPct ?: 0.0) * 100).toInt().takeIf { it <= 100 } ?: 100,
                    totalTerms = totalTerms,
                    completedTerms = termsCompleted,
                    progressTermPercentage = if (totalTerms == 0) 0 else termsCompleted * 100 / totalTerms,
                    daysOrWeeksRemaining = calculateDaysLeftForTerm(daysLeftInTerm, termData)
                )

                analyticsRepository.logEvent("landing_current_term_success", mapOf("program_progress" to programProgress.toString()))

                currentTerm.value = ProgramProgressState.Success(
                    programProgress
                )
            }

            is ResultRepository.Error -> {
                analyticsRepository.logEvent(
                    "landing_current_term_failure",
                    mapOf("error" to result.error.toString(), "http_code" to result.httpErrorCode.toString())
                )


                // Without planning data, only the term's end date drives the remaining-time value.
                val daysLeftInTerm = fullTermData?.termEntity?.endDate
                val programProgress =
                    ProgramProgress(
                        termNumber ?: 0,
                        datesForTerm = weeks ?: "",
                        cusProgressCompleted = 0,
                        totalTerms = 0,
                        completedTerms = 0,
                        progressTermPercentage = 0,
                        daysOrWeeksRemaining = calculateDaysLeftForTermByEndDate(daysLeftInTerm)
                    )

                currentTerm.value = ProgramProgressState.Success(
                    programProgress
                )
            }

            is ResultRepository.Progress -> {
                // Do Nothing
            }
        }
    }
}
