/*
 * Holds a count to show and whether it counts days or weeks.
 */
package edu.welvedor.students.android.model.dto

class TermProgressDaysWeeksDTO(val numberToDisplay: Int, val daysOrWeek: Type) {
    enum class Type {
        DAYS,
        WEEKS
    }
}
