/*
 * Room relation result that embeds one CosBEntity and loads its linked videos, competencies,
 * assessments and tools, each by matching the course's pamsCourseVersion to a creator id column in
 * the child table.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.Embedded
import androidx.room.Relation

data class CosBCourseEntitiesInfo(
        @Embedded
        val cosBCourseEntity: CosBEntity,

        @Relation(parentColumn = "pamsCourseVersion",
                entityColumn = "courseVideoCreatorId")
        val cosBVideo: CosBVideoEntity?,

        @Relation(parentColumn = "pamsCourseVersion",
                entityColumn = "competencyCreatorId")
        val competencies: List<CompetencyEntity>,

        @Relation(parentColumn = "pamsCourseVersion",
                entityColumn = "courseVideoCreatorId")
        val courseVideos: List<CosBVideoEntity>,

        @Relation(parentColumn = "pamsCourseVersion",
                entityColumn = "pamsAssessmentCreatorId")
        val pamsAssessments: List<PamsAssessmentEntity>,

        @Relation(parentColumn = "pamsCourseVersion",
                entityColumn = "courseToolCreatorId")
        val courseTools: List<CourseToolEntity>
)
