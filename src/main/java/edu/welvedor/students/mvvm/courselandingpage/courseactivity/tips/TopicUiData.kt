/*
 * Holds one topic with its activities; progress counts and the leading icon are derived from the
 * list, and updateActivity returns a new copy instead of mutating it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.android.R

data class TopicUiData(
    val topic: TopicItem = TopicItem(),
    val courseActivitiesItem: List<CourseActivityItem> = emptyList()
) {

    val totalActivities: Int
        get() = courseActivitiesItem.size

    val completedOrSkippedActivities: Int
        get() = courseActivitiesItem.count { it.completed || it.skipped }

    fun updateActivity(
        activityId: String,
        completed: Boolean?,
        skipped: Boolean?
    ): TopicUiData {
        // A null flag keeps the activity's current value; an id that matches no activity yields an
        // equal copy.
        val updatedActivities = courseActivitiesItem.map { activity ->
            if (activity.id == activityId) {
                activity.markAsCompletedOrSkipped(
                    completed ?: activity.completed,
                    skipped ?: activity.skipped
                )
            } else {
                activity
            }
        }
        return this.copy(courseActivitiesItem = updatedActivities)
    }

    /**
     * An empty list gives 0 == 0, so it shows the completed icon.
     */
    val leadingIcon: Int
        get() = if (totalActivities == completedOrSkippedActivities) R.drawable.ic_completed_activity
        else R.drawable.ic_uncompleted_activity
}
