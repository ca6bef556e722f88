/*
 * Carries program-level progress figures and derives credit and term progress from them through
 * calculateProgress, with a zeroed instance as a blank default.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.calculateProgress
import edu.welvedor.students.mvvm.extensions.emptyString

data class ProgramProgress(val currentTerm: Int,
                           val datesForTerm: String,
                           val cusProgressCompleted: Int,
                           val totalTerms: Int,
                           val completedTerms: Int,
                           val progressTermPercentage: Int,
                           val daysOrWeeksRemaining: TermProgressDaysWeeksDTO) {

    fun cuProgress(): Float {
        // Uses 100 as the total, so cusProgressCompleted = 40 is passed as 40 of 100.
        return calculateProgress(100.toFloat(), cusProgressCompleted.toFloat())
    }

    fun termProgress(): Float {
        return calculateProgress(totalTerms.toFloat(), completedTerms.toFloat())
    }

    companion object {
        private val weeks = TermProgressDaysWeeksDTO(0, TermProgressDaysWeeksDTO.Type.WEEKS)
        /**
         * Blank default with every number zero, empty dates and zero weeks remaining.
         */
        val blankProgramProgressData = ProgramProgress(0, emptyString(), 0, 0, 0, 0, weeks)
    }


}
