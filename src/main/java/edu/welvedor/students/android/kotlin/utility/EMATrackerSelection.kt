/*
 * Lists the tracker layouts that the EMATrackerOptions init block switches on.
 */
package edu.welvedor.students.android.kotlin.utility

enum class EMATrackerSelection {
    OPT1,
    OPT2,
    OPT2_2,
    OPT3,
    OPT4,
    OPT5,
    OPT5_1,
    OPT6
}
