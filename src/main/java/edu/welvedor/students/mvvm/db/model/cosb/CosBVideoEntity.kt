/*
 * Defines a Room row in table "cosb_video" for one video's description, type and URL.
 */
package edu.welvedor.students.mvvm.db.model.cosb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must supply a unique string id, since nothing generates it.
 */
@Entity(tableName = "cosb_video")
@Keep
data class CosBVideoEntity (
    @PrimaryKey val id: String,
    val courseVideoCreatorId: Int,
    val description: String,
    val type: String,
    val url: String)
