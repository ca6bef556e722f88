package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.Embedded
import androidx.room.Relation

data class CosBCourseEntitiesInfo(
        @Embedded
        val cosBCourseEntity: CosBEntity,

        @Relation(parentColumn = "CosBId",
                entityColumn = "CosBCrsId")
        val cosBVideo: CosBVideoEntity?,

        @Relation(parentColumn = "CompetencyCreatorIds",
                entityColumn = "competencyCreatorId")
        val competencies: List<CompetencyEntity>,

        @Relation(parentColumn = "CosBCrsCode",
                entityColumn = "CosBCrsCode")
        val courseVideos: List<CosBVideoEntity>,

        @Relation(parentColumn = "CosBCrsCode",
                entityColumn = "CosBCrsCode")
        val pamsAssessments: List<PamsAssessmentEntity>,

        @Relation(parentColumn = "CosBId",
                entityColumn = "CosbCrsId")
        val courseTools: List<CourseToolEntity>
)
