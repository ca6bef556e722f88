package edu.welvedor.students.android.kotlin.utility

/**
 * EMADatePicker
 * Enum class to know to the EMADateManager what to do
 */
enum class EMADatePicker {
    /**
     * In datesSelector, SINGLE_DATE yields one row and DOUBLE_DATE yields two.
     */
    SINGLE_DATE,
    DOUBLE_DATE
}
