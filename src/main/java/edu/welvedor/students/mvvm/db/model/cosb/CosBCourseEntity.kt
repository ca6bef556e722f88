/*
 * Room entity for one row of the course table, holding a course's titles, intro, links, vendor
 * details and pams fields.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course")
data class CosBCourseEntity(
    @PrimaryKey(autoGenerate = true)
    val cosBCourseId: Int = 0,
    val courseTitle: String,
    val courseIntro: String,
    val courseURL: String,
    val courseVendor: String,
    val vendorTitle: String,
    val pamsCode: String,
    val pamsTitle: String,
    val pamsCourseVersion: Int?,
    val vendorDescription: String,
    val courseFeedbackURL: String
)
