/*
 * Keeps a single video cookie record in the VideoCookie table of a Room database and reads it
 * back. The insert adapter writes the id, two string fields and a numeric date with INSERT OR
 * REPLACE, so writing again with the same id overwrites the stored record. cleanCookies empties
 * the table, and getVideoCookieEntity reads only the row with id 1, returning null when that row
 * does not exist. Each write runs in its own transaction, and the read closes its cursor and
 * releases its pooled query in a finally block.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity;

import java.util.Collections;
import java.util.List;

public final class VideoCookieDao_Impl implements VideoCookieDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoCookieEntity> __insertionAdapterOfVideoCookieEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanCookies;

  public VideoCookieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoCookieEntity = new EntityInsertionAdapter<VideoCookieEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 4 follow this column order; the id and date are bound as longs, the
        // other two as strings.
        return "INSERT OR REPLACE INTO `VideoCookie` (`id`,`aspxauth`,`csrfToken`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VideoCookieEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAspxauth());
        stmt.bindString(3, value.getCsrfToken());
        stmt.bindLong(4, value.getDate());
      }
    };
    // Deletes every row with no condition, which getVideoCookieEntity then reports as null.
    this.__preparedStmtOfCleanCookies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoCookie";
        return _query;
      }
    };
  }

  @Override
  public void insertVideoCookie(final VideoCookieEntity videoCookie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert only commits when setTransactionSuccessful runs afterward; an exception skips
      // it and endTransaction rolls back.
      __insertionAdapterOfVideoCookieEntity.insert(videoCookie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanCookies() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it returns to the pool even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanCookies.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanCookies.release(_stmt);
    }
  }

  @Override
  public VideoCookieEntity getVideoCookieEntity() {
    // The id is fixed in the SQL, so the query takes zero bound arguments and only ever looks at
    // the record with id 1.
    final String _sql = "SELECT * FROM VideoCookie Where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAspxauth = CursorUtil.getColumnIndexOrThrow(_cursor, "aspxauth");
      final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final VideoCookieEntity _result;
      // At most one row is mapped; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAspxauth;
        _tmpAspxauth = _cursor.getString(_cursorIndexOfAspxauth);
        final String _tmpCsrfToken;
        _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
        final long _tmpDate;
        // The date column is read as a long to match the bindLong used when inserting.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result = new VideoCookieEntity(_tmpId,_tmpAspxauth,_tmpCsrfToken,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed since the int, long and string fields map directly to SQLite
   * columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
