/*
 * Room row for the Resources table, one resource with optional links and helpers to classify it
 * and choose its URL.
 */
package edu.welvedor.students.mvvm.db.model.resources

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, leaving id at 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "Resources")
data class ResourceEntity(
	@PrimaryKey(autoGenerate = true)
	val id: Int = 0,
	@ColumnInfo(name = "title")
	val title: String?,
	@ColumnInfo(name = "centerUrl")
	val centerUrl: String?,
	@ColumnInfo(name = "shortDesc")
	val shortDesc: String?,
	@ColumnInfo(name = "mobileCenterUrl")
	val mobileCenterUrl: String?,
	@ColumnInfo(name = "iconUrl")
	val iconUrl: String?,
	@ColumnInfo(name = "imageUrl")
	val imageUrl: String?,
	@ColumnInfo(name = "mobileIconUrl")
	val mobileIconUrl: String?,
	@ColumnInfo(name = "fullImageUrl")
	val fullImageUrl: String?,
	@ColumnInfo(name = "sortOrder")
	val sortOrder: Int,
	@ColumnInfo(name = "pidm")
	val pidm: Int
) {
	/**
	 * Case-insensitive, so "Library" matches; a null title gives false.
	 */
	fun isLibrary(): Boolean = (title != null) && title.equals("library", true)
	/**
	 * Prefers the mobile link, falls back to centerUrl, and is null only when both are.
	 */
	fun getUrl(): String? = mobileCenterUrl ?: centerUrl
}
