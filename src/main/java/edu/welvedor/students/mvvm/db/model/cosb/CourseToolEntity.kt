/*
 * Defines a Room row in table "cosb_course_tool" for one tool's title, source and link id.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must supply a unique string id, since nothing generates it.
 */
@Entity(tableName = "cosb_course_tool")
@Keep
data class CourseToolEntity (
    @PrimaryKey val id: String,
    val courseToolCreatorId: Int,
    val title: String,
    val src: String,
    val linkId: String
)
