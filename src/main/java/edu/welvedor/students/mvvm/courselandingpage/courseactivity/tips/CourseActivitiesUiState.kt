/*
 * Immutable screen state for a course study plan: the subjects with their nested topics and
 * activities, the user's activity records, and the current subject and topic selection. Counts are
 * worked out from the lists on each read, and changes return a copy.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.extensions.emptyString

data class CourseActivitiesUiState(
    val userActivities: List<UserActivityUiData> = listOf(),
    val subjects: List<SubjectUiData> = listOf(),
    val studyPlanId: String = emptyString(),
    val screenTitle: Int = R.string.study_plan,
    val loadingSubjects: Boolean = false,
    val selectedSubject: SubjectUiData = SubjectUiData(),
    val selectedTopicUiData: TopicUiData = TopicUiData(),
    val topicUiDataIndex: Int = 0,
    val courseIntroduction: String = emptyString()
) {
    /**
     * Counts activities across every topic of every subject; for example, topics holding 3 and 2
     * activities give 5.
     */
    val totalActivities: Int
        get() = subjects.flatMap { subject -> subject.topics.flatMap { it.courseActivitiesItem } }.size

    val totalUserActivities: Int
        get() = userActivities.size


    /**
     * Only the subject with a matching id is rebuilt through updateTopics, and the other subjects
     * are reused as they are.
     */
    fun updateSubjects(
        subjectId: String,
        topicId: String,
        activityId: String,
        completed: Boolean? = null,
        skipped: Boolean? = null
    ): CourseActivitiesUiState = copy(
        subjects = subjects.map { subject ->
            if (subjectId == subject.subject.id)
                subject.updateTopics(
                    topicId = topicId,
                    activityId = activityId,
                    completed = completed,
                    skipped = skipped
                )
            else subject
        })

}
