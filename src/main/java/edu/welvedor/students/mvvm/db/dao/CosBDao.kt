/*
 * Saves course of study data as one CosBEntity plus its optional video, competencies, course
 * videos, pams assessments and course tools, and reads them back as CosBCourseEntitiesInfo. Every
 * method blocks the calling thread.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.cosb.CompetencyEntity
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.cosb.CosBEntity
import edu.welvedor.students.mvvm.db.model.cosb.CosBVideoEntity
import edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity
import edu.welvedor.students.mvvm.db.model.cosb.PamsAssessmentEntity

@Dao
abstract class CosBDao {

    /**
     * Room maps the first row returned when course_of_study holds several.
     */
    @Query("SELECT * FROM course_of_study")
    abstract fun getFullCosBInfo(): CosBCourseEntitiesInfo

    /**
     * Returns null when no row matches, including when id is null, since = NULL never matches in
     * SQL.
     */
    @Query("SELECT * FROM course_of_study where id =:id")
    abstract fun getFullCourseInfoById(id: String?): CosBCourseEntitiesInfo?

    @Transaction
    open fun insertFullCosBCourseInfo(cosbCourseEntityInfo: CosBCourseEntitiesInfo) {
        // Runs in one transaction with no delete first, so REPLACE overwrites rows with matching
        // keys and leaves the rest. The single cosBVideo is skipped when null, while the four
        // lists are non-null and written in full; the course videos go to the same table as
        // cosBVideo.
        insertCosBEntity(cosbCourseEntityInfo.cosBCourseEntity)
        cosbCourseEntityInfo.cosBVideo?.let { insertCosBVideo(it) }
        cosbCourseEntityInfo.competencies.forEach {
            insertCompetency(it)
        }
        cosbCourseEntityInfo.courseVideos.forEach {
            insertCosBVideo(it)
        }
        cosbCourseEntityInfo.pamsAssessments.forEach {
            insertPamsAssesment(it)
        }
        cosbCourseEntityInfo.courseTools.forEach {
            insertCourseTool(it)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCosBEntity(cosBCourseEntity: CosBEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCosBVideo(cosBVideoEntity: CosBVideoEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPamsAssesment(pamsAssessmentEntity: PamsAssessmentEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCompetency(competencyEntity: CompetencyEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourseTool(courseToolEntity: CourseToolEntity?)
}
