/*
 * Maps database entity lists into the UI models for the course activities screen. Subjects nest
 * topics, and topics nest activities, so toFullSubject calls toSubjectItem and toFullTopics, which
 * in turn call toTopicItem and toCourseActivitiesItem. Missing text becomes an empty string and
 * missing numeric positions become 0.
 */
@file:JvmName("CourseActivitiesUiStateKt")

package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.course.SubjectEntity
import edu.welvedor.students.mvvm.db.model.course.TopicEntity

/**
 * A null list gives null. Inside each record, null ids, dates and usernames become empty strings,
 * and the completed and skipped flags are copied unchanged.
 */
internal fun List<SkipOrCompleteEntity>?.toUserActivityUiData(): List<UserActivityUiData>? {
    return this?.map {
        UserActivityUiData(
            activityId = it.activityId,
            activityIsCompleted = it.activityIsCompleted,
            activityIsSkipped = it.activityIsSkipped,
            subjectId = it.subjectId ?: "",
            topicId = it.topicId ?: "",
            userActivityDate = it.userActivityDate ?: "",
            userActivityId = it.userActivityId ?: "",
            username = it.username ?: "",
            studyPlanId = it.studyPlanId ?: ""
        )
    }
}

/**
 * A null input gives null, but a null topic list for a subject becomes an empty list.
 */
internal fun List<FullSubjectInfo>?.toFullSubject(): List<SubjectUiData>? {
    return this?.map {
        SubjectUiData(
            subject = it.subjectEntity.toSubjectItem(),
            topics = it.topics.toFullTopics() ?: listOf()
        )
    }
}

/**
 * A missing position becomes 0, so several such subjects can share position 0.
 */
fun SubjectEntity.toSubjectItem(): SubjectItem {
    return SubjectItem(
        id = id,
        courseId = courseId,
        fullDescription = fullDescription ?: "",
        position = position ?: 0,
        shortDescription = shortDescription ?: "",
        title = title ?: ""
    )
}

fun List<FullTopicInfo>?.toFullTopics(): List<TopicUiData>? {
    return this?.map {
        TopicUiData(
            topic = it.topic.toTopicItem(),
            courseActivitiesItem = it.courseActivities.toCourseActivitiesItem() ?: listOf()
        )
    }
}

fun TopicEntity.toTopicItem(): TopicItem {
    return TopicItem(
        id = id,
        courseId = courseId,
        instruction = instruction ?: "",
        position = position ?: 0,
        subjectId = subjectId,
        title = title ?: ""
    )
}

/**
 * An activity's position is text, so a missing one becomes an empty string rather than 0.
 */
fun List<CourseActivityEntity>?.toCourseActivitiesItem(): List<CourseActivityItem>? {
    return this?.map {
        CourseActivityItem(
            id = it.id,
            instruction = it.instruction ?: "",
            position = it.position ?: "",
            title = it.title ?: "",
            topicId = it.topicId
        )
    }
}
