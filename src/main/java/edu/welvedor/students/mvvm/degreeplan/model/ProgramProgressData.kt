/*
 * Holds a program's term progress figures for display, with helpers that pass the cus and term
 * counts to calculateProgress to get progress fractions.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.calculateProgress
import edu.welvedor.students.mvvm.extensions.emptyString

data class ProgramProgressData(
    val currentTerm: Int,
    val datesForTerm: String,
    val cusProgressCompleted: Int,
    val totalTerms: Int,
    val completedTerms: Int,
    val progressTermPercentage: Int,
    val daysOrWeeksRemaining: TermProgressDaysWeeksDTO
) {

    /**
     * cusProgressCompleted is measured against a fixed total of 100, so it is read as a
     * percentage.
     */
    fun cuProgress(): Float = calculateProgress(100f, cusProgressCompleted)

    fun termProgress(): Float = calculateProgress(totalTerms.toFloat(), completedTerms)

    companion object {
        private val weeks = TermProgressDaysWeeksDTO(0, TermProgressDaysWeeksDTO.Type.WEEKS)

        // All-zero instance with an empty date string and zero weeks remaining.
        val blankProgramProgressData = ProgramProgressData(
            0,
            emptyString(),
            0,
            0,
            0,
            0,
            weeks
        )
    }
}
