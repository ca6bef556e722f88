/*
 * Room result pairing a degree plan row with every TermEntity row that shares its
 * degree_plan_version_id, each read as FullTermData.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.Embedded
import androidx.room.Relation

data class FullDegreePlanData(
        @Embedded val degreePlan: DegreePlanEntity,
        @Relation(parentColumn = "degree_plan_version_id", entityColumn = "degree_plan_version_id", entity = TermEntity::class)
        val terms: List<FullTermData>
)
