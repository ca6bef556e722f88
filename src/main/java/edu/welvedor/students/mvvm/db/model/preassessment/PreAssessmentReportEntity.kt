/*
 * Holds the summary of one assessment attempt; every field is mutable and defaults to null, zero
 * or false.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

data class PreAssessmentReportEntity(
    var assessmentCode: String? = null,
    var assessmentTitle: String? = null,
    var attemptNumber: Int = 0,
    var attemptDateString: String? = null,
    var attemptDate: Long = 0L,
    var testDateSecondsDst: Long = 0,
    var isPassed: Boolean = false,
    var arpId: Int = 0,
)
