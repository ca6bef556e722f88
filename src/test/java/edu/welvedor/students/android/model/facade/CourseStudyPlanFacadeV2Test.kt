/*
 * Builds subject S1, with topic T1 and activities A1 to A3, from JSON and stores each level
 * through its own DAO. It then records A2 as completed for one username. CourseStudyPlanFacadeV2
 * is asked two things: which subject holds the bookmarked activity A3, and the per-subject counts
 * of total, completed and skipped activities for a username within course version CV1.
 */
package edu.welvedor.students.android.model.facade

import android.app.Application
import com.google.gson.Gson
import edu.welvedor.students.android.model.dao.course.V2ActivityDAO
import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO
import edu.welvedor.students.android.model.dao.course.V2SubjectDAO
import edu.welvedor.students.android.model.dao.course.V2TopicDAO
import edu.welvedor.students.android.model.database.DatabaseAccessor
import edu.welvedor.students.android.model.database.OrmLiteSqliteDatabase
import edu.welvedor.students.android.model.entity.course.BookmarkEntity
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A stored COS-A subject as the course screen reads it back: the subject an activity bookmark points into,
 * and the subject's activity counts for the student.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseStudyPlanFacadeV2Test {

    @Test
    fun activityBookmarkLeadsToItsSubjectAndCountsAreTheStudents() {
        // The DAOs below work only after a database is registered.
        DatabaseAccessor.setDatabase(OrmLiteSqliteDatabase.instance(RuntimeEnvironment.getApplication()))
        val subject = Gson().fromJson("""{"id":"S1","courseId":"CV1","position":"1","topics":[{"id":"T1","subjectId":"S1","activities":[
            {"id":"A1","topicId":"T1"},{"id":"A2","topicId":"T1"},{"id":"A3","topicId":"T1"}]}]}""", V2SubjectEntity::class.java)
        V2SubjectDAO.instance().createOrUpdate(subject)
        // Gson fills the nested topics and activities but not their parent links. Each child gets
        // its parent set before it is saved, so the stored rows point to their subject and topic.
        subject.topics.forEach { topic ->
            topic.subjectEntity = subject
            V2TopicDAO.instance().createOrUpdate(topic)
            topic.activities.forEach { it.topicEntity = topic; V2ActivityDAO.instance().createOrUpdate(it) }
        }
        // The flags are the strings "1" and "0". This row marks A2 completed and not skipped, for
        // this username only.
        V2SkipOrCompleteDAO.instance().createOrUpdate(Gson().fromJson("""{"subjectId":"S1","topicId":"T1","activityId":"A2",
            "activityIsCompleted":"1","activityIsSkipped":"0","username":"astudent"}""", V2SkipOrCompleteEntity::class.java))

        val bookmark = BookmarkEntity("WEB101", "astudent", "A3", "SP1", BookmarkEntity.RESOURCE_KIND_ACTIVITY)
        assertEquals("S1", CourseStudyPlanFacadeV2.getSubjectFromBookmark(bookmark)?.id)
        val counts = CourseStudyPlanFacadeV2.getAllSubjectActivityCompletionCountForCourse("astudent", "CV1").getValue("S1")
        // Three activities, one completed (A2) and none skipped, give the list [3, 1, 0].
        assertEquals(listOf(3, 1, 0), listOf(counts.totalActivitiesCount, counts.completedActivitiesCount, counts.skippedActivitiesCount))
        // Another username has no skip-or-complete rows, so completed is 0. getValue would throw
        // if S1 were missing, so the subject is still listed for that user.
        assertEquals(0, CourseStudyPlanFacadeV2.getAllSubjectActivityCompletionCountForCourse("another", "CV1").getValue("S1").completedActivitiesCount)
    }
}
