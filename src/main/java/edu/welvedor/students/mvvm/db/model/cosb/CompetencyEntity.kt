/*
 * Room entity in the Competency table; CosBCourseEntitiesInfo joins competencyCreatorId to a
 * course's pamsCourseVersion.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Competency")
data class CompetencyEntity(
        @PrimaryKey val id: Int,
        val competencyCreatorId: Int,
        val domainId: Int,
        val subDomainId: Int,
        val parentCode: String,
        val description: String,
        val title: String)
