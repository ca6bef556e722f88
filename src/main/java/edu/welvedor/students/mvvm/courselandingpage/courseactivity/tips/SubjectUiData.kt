/*
 * Pairs a subject with its topics and derives progress from the activities those topics hold.
 * Activities are flattened across topics in topic order, and the ones completed or skipped are
 * counted against the total to choose the trailing icon and its description. The topic type
 * depends on the subject id and on whether any activity exists. Updates never mutate: they return
 * a copy with rebuilt topics.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.android.R

data class SubjectUiData(
    val subject: SubjectItem = SubjectItem(),
    val topics: List<TopicUiData> = emptyList()
) {
    /**
     * Each call builds a new list, so the other getters below flatten all topics again each time
     * they use it.
     */
    fun getTotalActivities(): List<CourseActivityItem> = ArrayList<CourseActivityItem>().apply {
        topics.forEach {
            addAll(it.courseActivitiesItem)
        }
    }

    fun getCompletedOrSkippedActivities(): List<CourseActivityItem> = ArrayList<CourseActivityItem>().apply {
        getTotalActivities().forEach { courseActivityItem ->
            if (courseActivityItem.completed || courseActivityItem.skipped) {
                add(courseActivityItem)
            }
        }
    }

    /**
     * Only the topic whose id matches gets updateActivity; the other topics are reused unchanged,
     * and if no id matches, the copy holds equal topics.
     */
    fun updateTopics(topicId: String, activityId: String, completed: Boolean?, skipped: Boolean?) =
        this.copy(
            topics = topics.map {
                if (it.topic.id == topicId)
                    it.updateActivity(activityId, completed, skipped)
                else
                    it
            }
        )

    fun getTrailingIcon(): Int {
        // The sizes match when every activity is completed or skipped; with no activities both
        // sizes are 0, so an empty subject also gets the completed icon.
        return if (getTotalActivities().size == getCompletedOrSkippedActivities().size) {
            R.drawable.ic_completed_activity
        } else {
            R.drawable.ic_uncompleted_activity
        }
    }

    fun getTrailingIconDescriptionContent(): Int {
        // Uses the same size test as getTrailingIcon, so the description always agrees with the
        // icon.
        return if (getTotalActivities().size == getCompletedOrSkippedActivities().size) {
            R.string.activities_complete
        } else {
            R.string.activities_incomplete
        }
    }

    fun getTopicType() = when {
        // A non-empty subject id chooses between the two activity types; an empty id returns
        // INTRODUCTION whatever the topics hold.
        subject.id.isNotEmpty() -> when {
            getTotalActivities().isEmpty() -> TopicType.NO_ACTIVITIES
            else -> TopicType.ACTIVITIES
        }
        else -> TopicType.INTRODUCTION
    }
}
