/*
 * Stores bookmark rows and looks them up by courseCode; the Flow emits null while no row has that
 * courseCode and emits again whenever the bookmark table changes, while insertBookmark blocks and
 * replaces any row with the same key.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class BookmarkDao {

    @Query("SELECT * FROM bookmark WHERE courseCode =:courseCode")
    abstract fun getBookmarkByCourseCode(courseCode: String): Flow<BookmarkEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBookmark(bookMarkEntity: BookmarkEntity)
}
