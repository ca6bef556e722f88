/*
 * Stores one degree plan version as a row of the Room table degree_plan, keyed by its version id;
 * FullDegreePlanData embeds this row and joins its terms on that key. Every other column is
 * nullable.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names differ from some property names, e.g. numberOfCompletedTerms is stored as
 * num_completed_terms, so queries must use the column names.
 */
@Entity(tableName = "degree_plan")
data class DegreePlanEntity(
        @PrimaryKey @ColumnInfo(name = "degree_plan_version_id") val degreePlanVersionId: String,
        val name: String?,
        @ColumnInfo(name = "current_plan") val currentPlan: Boolean?,
        val pidm: String?,
        val uuid: String?,
        @ColumnInfo(name = "include_transfer_term") val includeTransferTerm: Boolean?,
        @ColumnInfo(name = "last_faa_term_code") val lastFaaTermCode: String?,
        @ColumnInfo(name = "filler_terms") val fillerTerms: String?,
        @ColumnInfo(name = "num_completed_terms") val numberOfCompletedTerms: Int?,
        @ColumnInfo(name = "completed_cus") val completedCus: Int?,
        @ColumnInfo(name = "current_term_completed_cus") val currentTermCompletedCus: Int?,
        @ColumnInfo(name = "transfer_cus") val transferCus: Int?,
        @ColumnInfo(name = "earned_cus") val earnedCus: Int?,
        @ColumnInfo(name = "experience_url") val fieldExperienceUrl: String?
)
