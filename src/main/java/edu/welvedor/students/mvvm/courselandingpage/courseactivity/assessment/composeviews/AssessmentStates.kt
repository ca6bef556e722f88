/*
 * Lists the assessment states as plain constants that carry no extra data.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

enum class AssessmentStates() {
    INITIAL_SCHEDULE,
    RESCHEDULE,
    READY,
    HAS_NOT_TAKEN_BUT_CAN,
    IN_PROGRESS,
    PASSED,
    NOT_PASSED,
    LOCKED,
    REQUEST_APPROVAL,
    EMPTY,
}
