/*
 * Holds one user's completed and skipped flags for an activity, with optional subject, topic, plan
 * and record ids.
 */
package edu.welvedor.students.mvvm.db.model.course

data class SkipOrCompleteEntity(
    val activityId: String,
    val activityIsCompleted: Boolean,
    val activityIsSkipped: Boolean,
    val subjectId: String?,
    val topicId: String?,
    val userActivityDate: String?,
    val userActivityId: String?,
    val username: String?,
    val studyPlanId: String?
) {
    companion object {
        val NOT_AVAILABLE = "0"
        val TRUE = "1"
        val FALSE = "0"
    }

    /**
     * True when either flag is set; both flags are independent and may be true together.
     */
    fun isActivityCompletedOrSkipped() = activityIsCompleted || activityIsSkipped
    fun isActivitySkipped() = activityIsSkipped
    fun isActivityCompleted() = activityIsCompleted
}
