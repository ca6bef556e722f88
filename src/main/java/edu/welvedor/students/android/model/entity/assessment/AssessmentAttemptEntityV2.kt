/*
 * Holds one assessment attempt as a mutable bean. Every property has a default, so Kotlin also
 * emits a no-argument constructor.
 */
package edu.welvedor.students.android.model.entity.assessment

/**
 * Each date appears twice: as a Long defaulting to 0L and as a nullable Str string. Nothing here
 * keeps the two in step. Because this is not a data class, equality compares references.
 */
class AssessmentAttemptEntityV2(
    var attemptNumber: Int = 0,
    var score: String? = null,
    var status: String? = null,
    var coachingReportURL: String? = null,
    var referredDate: Long = 0L,
    var scheduleDate: Long = 0L,
    var scheduledTime: String? = null,
    var scheduledTimeZone: String? = null,
    var resultDate: Long = 0L,
    var lastApprovalStatus: String? = null,
    var lastApprovalStatusCode: String? = null,
    var lastApprovalStatusDate: Long = 0L,
    var approved: Boolean = false,
    var referred: Boolean = false,
    var pendingApproval: Boolean = false,
    var passed: Boolean = false,
    var resultDateStr: String? = null,
    var lastApprovalStatusDateStr: String? = null,
    var referredDateStr: String? = null,
    var scheduleDateStr: String? = null,
    var denied: Boolean = false,
    var isPreAssessment: Boolean = false,
    var courseVersionId: String? = null,
    var pidm: String? = null,
    var username: String? = null,
    var assessmentCode: String? = null,
    var assessmentType: String? = null,
    var assessmentState: String? = null,
)
