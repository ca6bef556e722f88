/*
 * Maps a coaching-report topic to a Room row in the Topics table, with several columns renamed
 * through ColumnInfo.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Without an explicit id each instance gets a new random UUID key, so the same topic built twice
 * yields two distinct rows.
 */
@Entity(tableName = "Topics")
data class CoachingReportTopicEntity(
    @ColumnInfo("topic_title")
    val topicTitle        : String?,
    val competency        : String,
    @ColumnInfo("pams_topic_id")
    val pamsTopicId       : String,
    @ColumnInfo("study_plan_topic_id")
    val studyPlanTopicId  : String?,
    @ColumnInfo("deep_link")
    val studyPlanDeepLink : String?,
    @ColumnInfo("relative_path")
    val studyPlanRelativePath     : String? = null,
    val domain            : String,
    val subdomain         : String,
    @ColumnInfo("suggested_study")
    val isSuggestedStudy  : Boolean,
    @ColumnInfo("CompetencyId")
    val competencyId      : String,
    @PrimaryKey @ColumnInfo("id") val id: String = UUID.randomUUID().toString(),
)
