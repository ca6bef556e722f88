/*
 * Immutable record of one user's progress on an activity, tied to its subject, topic and study
 * plan; every field has a default, so it builds without arguments.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.mvvm.extensions.emptyString

data class UserActivityUiData(
    val activityId: String = emptyString(),
    val activityIsCompleted: Boolean = false,
    val activityIsSkipped: Boolean = false,
    val subjectId: String = emptyString(),
    val topicId: String = emptyString(),
    val userActivityDate: String = emptyString(),
    val userActivityId: String = emptyString(),
    val username: String = emptyString(),
    val studyPlanId: String = emptyString()
)
