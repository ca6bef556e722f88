/*
 * Defines a Room row in table "cosb" for one course, with its text, links, vendor details and PAMS
 * code, title and version.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving cosBCourseId at 0 lets Room generate the key on insert; pamsCourseVersion alone may be
 * null.
 */
@Entity(tableName = "cosb")
@Keep
data class CosBEntity (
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
