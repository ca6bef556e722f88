/*
 * Room type converters between Uri and String; a null or blank stored string reads back as a null
 * Uri.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {
    @TypeConverter
    fun fromString(value: String?): Uri? =
            if (value.isNullOrBlank()) null else Uri.parse(value)

    @TypeConverter
    fun toString(uri: Uri?): String? = uri?.toString()
}
