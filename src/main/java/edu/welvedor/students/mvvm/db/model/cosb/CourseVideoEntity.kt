/*
 * Course video data with a string id marked @PrimaryKey, though the class has no @Entity.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.PrimaryKey

data class CourseVideoEntity (
    @PrimaryKey val id: String,
    val courseVideoCreatorId: Int,
    val description: String,
    val type: String,
    val url: String
) {
}
