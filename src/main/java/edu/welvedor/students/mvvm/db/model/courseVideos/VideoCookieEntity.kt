/*
 * Room row caching two cookie strings with a millisecond time, defaulting to empty strings and
 * zero.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * The id defaults to 1, so rows built without an explicit id share one primary key.
 */
@Entity
data class VideoCookieEntity(
    @PrimaryKey
    val id: Int =  1,
    @ColumnInfo(name = "aspx_auth")
    val aspxauth: String = emptyString(),
    @ColumnInfo(name = "csrf_token")
    val csrfToken: String = emptyString(),
    @ColumnInfo(name = "date")
    val date: Long = 0
)
