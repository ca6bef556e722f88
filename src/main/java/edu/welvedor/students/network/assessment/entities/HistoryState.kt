/*
 * Maps each assessment history state to the display label it carries.
 */
package edu.welvedor.students.network.assessment.entities

/**
 * Labels are not unique: TAKE_NOW and VENDOR_ENROLLED both hold "In Progress", and FAILED and
 * NOT_PASSED both hold "Not Passed".
 */
enum class HistoryState(val state: String) {
    SCHEDULE("Ready to Schedule"),
    SCHEDULED("Scheduled"),
    REQUEST_APPROVAL("Request Approval"),
    TAKE_NOW("In Progress"),
    PASS("Passed"),
    PENDING("Pending Instructor Approval"),
    FAILED("Not Passed"),
    VENDOR_ENROLLED("In Progress"),
    PREVIEW("Preview"),
    NOT_PASSED("Not Passed"),
    UNKNOWN("")
}
