/*
 * Exercises the COS-A study plan's state helpers as plain JVM code. updateSubjects returns a new
 * CourseActivitiesUiState with one activity's flags changed. SubjectUiData counts done activities
 * and picks trailing icons and topic types, and CourseActivityItem derives button titles and icons
 * from its flags. The shared fixture reuses activity id a1 in two topics, so a match on the
 * activity id alone would show up.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivityItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicUiData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The COS-A study plan's progress rules: marking activities and what counts as done. */
class StudyPlanProgressTest {

    /**
     * Subject s1 holds topic t1 with a1 and a2, and topic t2 with its own a1. Subject s2 holds
     * topic t3 with no activities, which makes three activities in all.
     */
    private val state = CourseActivitiesUiState(
        subjects = listOf(
            SubjectUiData(
                SubjectItem(id = "s1"),
                listOf(
                    TopicUiData(TopicItem(id = "t1"), listOf(CourseActivityItem(id = "a1", topicId = "t1"), CourseActivityItem(id = "a2", topicId = "t1"))),
                    TopicUiData(TopicItem(id = "t2"), listOf(CourseActivityItem(id = "a1", topicId = "t2")))
                )
            ),
            SubjectUiData(SubjectItem(id = "s2"), listOf(TopicUiData(TopicItem(id = "t3"))))
        )
    )

    @Test
    fun markingAnActivityChangesOnlyThatActivityOfThatTopic() {
        // The activity to change is addressed by subject, topic and activity ids together.
        val updated = state.updateSubjects("s1", "t1", "a1", completed = true)
        val (t1, t2) = updated.subjects[0].topics
        assertTrue(t1.courseActivitiesItem[0].completed)
        assertFalse(t1.courseActivitiesItem[1].completed)
        assertFalse(t2.courseActivitiesItem[0].completed)   // same activity id, other topic
        // The total counts activities across every topic and is not changed by marking.
        assertEquals(3, updated.totalActivities)
        // a null flag keeps the activity's value
        assertTrue(updated.updateSubjects("s1", "t1", "a1", skipped = true).subjects[0].topics[0].courseActivitiesItem[0].completed)
    }

    @Test
    fun skippedActivitiesCountAsDone() {
        // Each chained update returns a new state, so the fixture stays unmarked for the last icon
        // check.
        val subject = state.updateSubjects("s1", "t1", "a1", skipped = true)
            .updateSubjects("s1", "t1", "a2", completed = true)
            .updateSubjects("s1", "t2", "a1", skipped = true).subjects[0]
        // Two skipped activities and one completed one all count as done, giving 3.
        assertEquals(3, subject.getCompletedOrSkippedActivities().size)
        // Once every activity is done the subject shows the completed icon, while the untouched
        // fixture still shows the uncompleted one.
        assertEquals(R.drawable.ic_completed_activity, subject.getTrailingIcon())
        assertEquals(R.drawable.ic_uncompleted_activity, state.subjects[0].getTrailingIcon())
    }

    @Test
    fun activityButtonsShowTheStateToSwitchFrom() {
        val activity = CourseActivityItem(id = "a1")
        // An unmarked activity's buttons read "completed" and "skip".
        assertEquals(R.string.global_completed, activity.completedButtonUi.title)
        assertEquals(R.string.global_skip, activity.skippedButtonUi.title)
        val skipped = activity.markAsCompletedOrSkipped(completed = false, skipped = true)
        // After skipping, the skip button reads "skipped" on a different background, and the
        // leading icon turns to the completed one.
        assertEquals(R.string.global_skipped, skipped.skippedButtonUi.title)
        assertEquals(R.drawable.ic_completed_activity, skipped.leadingIcon)
        assertTrue(skipped.skippedButtonUi.backgroundColor != activity.skippedButtonUi.backgroundColor)
    }

    @Test
    fun topicScreenKindFollowsTheSubject() {
        // An empty SubjectUiData gives INTRODUCTION, a subject with activities gives ACTIVITIES,
        // and one whose topics have none gives NO_ACTIVITIES.
        assertEquals(TopicType.INTRODUCTION, SubjectUiData().getTopicType())
        assertEquals(TopicType.ACTIVITIES, state.subjects[0].getTopicType())
        assertEquals(TopicType.NO_ACTIVITIES, state.subjects[1].getTopicType())
    }
}
