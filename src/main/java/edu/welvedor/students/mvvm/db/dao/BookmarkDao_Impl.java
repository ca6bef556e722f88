/*
 * Stores bookmarks in the BookmarkEntity table and looks them up by course code through Room.
 * Inserts are blocking calls inside a transaction, and a new row replaces any row it conflicts
 * with. Reads return a Flow that re-runs the query whenever Room invalidates the BookmarkEntity
 * table. The Flow emits the first matching bookmark, or null when none matches. One insertion
 * adapter is built in the constructor and reused for every insert.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDao_Impl extends BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  public BookmarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row conflicting with an existing one on a unique or primary key
        // deletes the old row first. Repeated inserts therefore update a bookmark instead of
        // failing.
        return "INSERT OR REPLACE INTO `BookmarkEntity` (`username`,`resourceId`,`resourceKind`,`studyPlanId`,`courseCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BookmarkEntity entity) {
        // The first four fields may be null and are bound as SQL NULL when they are. Position 5
        // binds courseCode directly without a null check.
        if (entity.getUsername() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUsername());
        }
        if (entity.getResourceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResourceId());
        }
        if (entity.getResourceKind() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getResourceKind());
        }
        if (entity.getStudyPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStudyPlanId());
        }
        statement.bindString(5, entity.getCourseCode());
      }
    };
  }

  @Override
  public void insertBookmark(final BookmarkEntity bookMarkEntity) {
    // Room throws here if the call is made while a suspending transaction is open, because this
    // blocking insert would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the plain insert, so the new row id is not returned to the caller.
      __insertionAdapterOfBookmarkEntity.insert(bookMarkEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, for instance when the insert throws, endTransaction
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  /**
   * Each collector receives a fresh result after any write that invalidates the BookmarkEntity
   * table, including writes to other course codes.
   */
  @Override
  public Flow<BookmarkEntity> getBookmarkByCourseCode(final String courseCode) {
    final String _sql = "SELECT * FROM BookmarkEntity WHERE courseCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null course code binds NULL, and courseCode = NULL matches no row in SQL, so the Flow
    // emits only null.
    if (courseCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseCode);
    }
    // The table-name array tells Room which invalidations trigger a re-query. False runs each
    // query without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookmarkEntity"}, new Callable<BookmarkEntity>() {
      @Override
      public BookmarkEntity call() throws Exception {
        // The same bound statement is reused on every re-query, so it is not released after a
        // single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfResourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceKind");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final BookmarkEntity _result;
          // Only the first row is read, even if several bookmarks share the course code.
          if (_cursor.moveToFirst()) {
            final String _tmpUsername;
            // These columns can hold NULL, so each is checked before reading instead of taking a
            // string that might be NULL.
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpResourceKind;
            if (_cursor.isNull(_cursorIndexOfResourceKind)) {
              _tmpResourceKind = null;
            } else {
              _tmpResourceKind = _cursor.getString(_cursorIndexOfResourceKind);
            }
            final String _tmpStudyPlanId;
            if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
              _tmpStudyPlanId = null;
            } else {
              _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            }
            final String _tmpCourseCode;
            // courseCode is read without a null check, matching how the insertion adapter binds
            // it.
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            _result = new BookmarkEntity(_tmpUsername,_tmpResourceId,_tmpResourceKind,_tmpStudyPlanId,_tmpCourseCode);
          } else {
            // An empty result still emits a value: null signals that no bookmark exists for the
            // course.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is garbage collected, since every
        // re-query of the Flow needs it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are required; each column maps directly to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
