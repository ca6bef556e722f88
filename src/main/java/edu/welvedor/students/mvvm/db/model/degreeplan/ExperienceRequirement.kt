/*
 * Room row holding a term experience requirement string and an optional HTTP status, with an id
 * that Room generates.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "experience_requirement")
data class ExperienceRequirement(
        @PrimaryKey(autoGenerate = true) var id: Long = 0,
        var termExperienceRequirement: String,
        val httpStatus: String?

)
