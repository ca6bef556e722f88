/*
 * Stores a course as a course row with nested subjects, topics and course activities. It reads the
 * data back at each level, either once with a blocking call or as a Flow that re-emits when the
 * tables change. Relation reads carry @Transaction so that the nested lists load together with the
 * parent row.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.CourseEntity
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.db.model.course.SubjectEntity
import edu.welvedor.students.mvvm.db.model.course.TopicEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class CourseDao {

    /**
     * Blocking and nullable: returns null when no course has this courseVersionId or when the
     * argument is null.
     */
    @Transaction
    @Query("SELECT * FROM course where courseVersionId =:courseVersionId")
    abstract fun getFullCourseInfoById(courseVersionId: String?): FullCourseInfo?

    @Transaction
    @Query("SELECT * FROM course where courseVersionId =:courseVersionId")
    abstract fun getFullCourseInfoByIdByFlow(courseVersionId: String): Flow<FullCourseInfo?>

    @Transaction
    @Query("SELECT * FROM subject where id =:id")
    abstract fun getFullSubjectInfoById(id: String?): Flow<FullSubjectInfo?>

    @Transaction
    @Query("SELECT * FROM topic where id =:topicId")
    abstract fun getFullTopicsInfo(topicId: String): Flow<FullTopicInfo?>

    @Query("SELECT * FROM subject where id =:id")
    abstract fun getSubjectById(id: String?): Flow<SubjectEntity?>

    /**
     * Returns the number of course rows deleted, 0 when none matched.
     */
    @Query("DELETE FROM course where courseVersionId =:id")
    abstract fun deleteCourseById(id: String?): Int

    @Query("SELECT * FROM topic where id =:id")
    abstract fun getTopicById(id: String?): Flow<TopicEntity?>

    /**
     * One transaction writes the course, then each subject's row and its topics, then each topic's
     * activities. Nothing is deleted first, so REPLACE overwrites only rows whose keys match.
     */
    @Transaction
    open fun insertFullCourseInfo(fullCourseInfo: FullCourseInfo) {
        insertCourse(fullCourseInfo.course)
        fullCourseInfo.subjects.forEach { fullSubjectInfo ->
            insertSubject(fullSubjectInfo.subjectEntity)
            fullSubjectInfo.topics.forEach { fullTopicInfo ->
                insertTopic(fullTopicInfo.topic)
                fullTopicInfo.courseActivities.forEach { courseActivity ->
                    insertCourseActivity(courseActivity)
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourse(courseEntity: CourseEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSubject(subjectEntity: SubjectEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTopic(topicEntity: TopicEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourseActivity(courseActivityEntity: CourseActivityEntity?)

    /**
     * Deletes every row of the course table; the query names no other table.
     */
    @Query("Delete from course")
    abstract fun purgeCourseTable()

    @Query("SELECT * FROM course_activity where topic_id =:id")
    abstract fun getActivitiesByTopicId(id: String?): List<CourseActivityEntity?>

    /**
     * Emits 0 when the topic has no activities and emits again whenever course_activity changes,
     * for example 3 once three rows carry this topic_id.
     */
    @Query("SELECT count(id) FROM course_activity where topic_id =:topicId")
    abstract fun getCountByTopicId(topicId: String): Flow<Int>

    @Query("SELECT * FROM course_activity where id =:id")
    abstract fun getCourseActivityById(id: String?): Flow<CourseActivityEntity?>

    @Query("SELECT * FROM course where courseVersionId =:courseVersionId")
    abstract fun retrieveCourseByCourseVersionId(courseVersionId: String): Flow<CourseEntity?>
}
