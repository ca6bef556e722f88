/*
 * Maps status codes to CourseState values and back, but not symmetrically, since several codes
 * collapse into one state and some states write a code that reads back differently.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.mvvm.degreeplan.model.CourseState

class CourseStateConverter {

    /**
     * Matching is exact and case-sensitive, so "pa" or "Passed" fall through to Unknown.
     */
    fun stringToCourseState(state: String) =
        when (state) {
            "passed", "P", "PA" -> CourseState.Passed
            "planned" -> CourseState.Planned
            "I" -> CourseState.Incomplete
            "FD", "NP", "NS", "WD" -> CourseState.NotPassed
            "IP" -> CourseState.InProgress
            "TR" -> CourseState.Transferred
            "Active" -> CourseState.Active
            "FUTURE" -> CourseState.NotEnrolled
            "enrolled" -> CourseState.Enrolled
            else -> CourseState.Unknown
        }

    /**
     * Round trip: "passed" reads as Passed but writes "PA"; NotEnrolled writes "IP", which reads
     * back as InProgress; Complete writes "Complete", which reads back as Unknown.
     */
    fun degreePlanStateToString(state: CourseState) =
        when (state) {
            is CourseState.Passed -> "PA"
            is CourseState.Incomplete -> "I"
            is CourseState.Complete -> "Complete"
            is CourseState.NotPassed -> "NP"
            is CourseState.InProgress, is CourseState.NotEnrolled -> "IP"
            is CourseState.Transferred -> "TR"
            is CourseState.Planned -> "planned"
            is CourseState.Active -> "Active"
            is CourseState.Enrolled -> "enrolled"
            else -> "Unknown"
        }
}
