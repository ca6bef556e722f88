package edu.welvedor.students.android.model.entity

import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CourseChatterPostEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A post of a course chatter page, stored in the ChatterPosts table under its page and passed
 * between components as a Parcelable.
 */
@Parcelize
@DatabaseTable(tableName = "ChatterPosts")
data class PostsEntity(
    @DatabaseField(generatedId = true)
    var mId: Int = 0,
    @DatabaseField
    var id: String? = null,
    @DatabaseField
    var body: String? = null,
    @DatabaseField
    var createdDate: String? = null
) : Parcelable {
    /**
     * The page this post belongs to; its posts collection is filled through this link.
     */
    @IgnoredOnParcel
    @DatabaseField(foreign = true)
    var courseChatterPostEntity: CourseChatterPostEntity? = null
}
