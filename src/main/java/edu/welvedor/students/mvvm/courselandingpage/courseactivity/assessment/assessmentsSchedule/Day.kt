/*
 * Wraps a Joda DateTime as one calendar cell, with accessors for its month, day and year, and
 * mutable flags for selection, month start and animation.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import org.joda.time.DateTime

data class Day(
    val dateTime: DateTime,
    val startDateTime: DateTime,
    val mLengthInDays: Int,
    var isSeleted: Boolean? = false
) {
    var isFirstOfMonth: Boolean = false
    var shouldAnimate: Boolean = false

    fun getMonthNumber(): Int {
        return dateTime.monthOfYear
    }

    fun getDayOfMonthNumber(): Int {
        return dateTime.dayOfMonth
    }

    fun getYear(): String {
        return dateTime.year().asText
    }

    fun getMonthAbbreviation(): String {
        return dateTime.toString("MMM")
    }

    /**
     * Inside means from startDateTime through startDateTime plus mLengthInDays-1 days, both ends
     * inclusive and compared at full time of day. For example, a length of 7 starting on the 1st
     * covers the 1st through the 7th.
     */
    val isOutsideBounds: Boolean
        get() = dateTime.isBefore(startDateTime) ||
                dateTime.isAfter(startDateTime.plusDays(mLengthInDays - 1))
}
