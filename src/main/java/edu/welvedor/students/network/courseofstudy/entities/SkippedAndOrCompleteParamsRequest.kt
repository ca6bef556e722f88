/*
 * Holds nine String values for a request that marks a study plan activity as completed and/or
 * skipped; the completed and skipped flags are strings, not booleans.
 */
package edu.welvedor.students.network.courseofstudy.entities

data class SkippedAndOrCompleteParamsRequest(
    val username: String,
    val studyPlanId: String,
    val userActivityType: String,
    val isCompleted: String,
    val isSkipped: String,
    val subjectId: String,
    val topicId: String,
    val activityId: String,
    val userActivityId: String
)
