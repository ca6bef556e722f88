/*
 * Names each mobile assessment state and pairs it with the lowercase string stored in value.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

enum class AssessmentMobileState(val value: String) {
    BUTTON_REQUEST("buttonrequest"),
    MESSAGE_TAKE_PRE("messagetakepre"),
    BUTTON_SCHEDULE("buttonschedule"),
    BUTTON_RESCHEDULE("buttonreschedule"),
    MESSAGE_TAKE_NOW("messagetakenow"),
    BUTTON_TAKE_NOW("buttontakenow"),
    MESSAGE_AWAITING_APPROVAL("messageawaitingapproval"),
    MESSAGE_PASSED("messagepassed"),
    UNKNOWN("")
}
