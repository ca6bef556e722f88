/*
 * Writes, deletes and reads rows of the Dtc table through a Room database, with the rows matched
 * by courseVersionId. insertDtc replaces any row it conflicts with, and deleteDtcByCourseVersionId
 * removes the rows of one version through a reusable shared statement. getDtcValue maps the first
 * matching row back into a DtcEntity, or gives null when none exists. Both writes run inside
 * transactions.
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

import edu.welvedor.students.mvvm.db.model.degreeplan.DtcEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DtcDao_Impl implements DtcDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a uniqueness constraint is deleted and the
  // new values are written in its place.
  private final EntityInsertionAdapter<DtcEntity> __insertionAdapterOfDtcEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDtcByCourseVersionId;

  public DtcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtcEntity = new EntityInsertionAdapter<DtcEntity>(__db) {
      @Override
      protected String createQuery() {
        // The four columns must stay in the same order as bind indexes 1 to 4.
        return "INSERT OR REPLACE INTO `Dtc` (`courseVersionId`,`message`,`prediction`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DtcEntity value) {
        // All three strings are bound with bindString and must be non-null, because Android's
        // SQLite binding rejects a null string.
        stmt.bindString(1, value.getCourseVersionId());
        stmt.bindString(2, value.getMessage());
        stmt.bindString(3, value.getPrediction());
        stmt.bindLong(4, value.getDate());
      }
    };
    // A shared statement that is compiled once and reused; each call must release it after
    // running.
    this.__preparedStmtOfDeleteDtcByCourseVersionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Dtc WHERE courseVersionId=?";
        return _query;
      }
    };
  }

  // Writes one entity in its own transaction, replacing any conflicting row.
  @Override
  public void insertDtc(final DtcEntity dtc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDtcEntity.insert(dtc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count is discarded, so deleting a courseVersionId that has no row is a silent
  // no-op.
  @Override
  public void deleteDtcByCourseVersionId(final String courseVersionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDtcByCourseVersionId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, courseVersionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDtcByCourseVersionId.release(_stmt);
    }
  }

  // Returns null when no row matches; when several rows match, only the first one the cursor
  // returns is used.
  @Override
  public DtcEntity getDtcValue(final String courseVersionId) {
    final String _sql = "SELECT * FROM Dtc WHERE courseVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final DtcEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseVersionId;
        if (_cursor.isNull(_cursorIndexOfCourseVersionId)) {
          _tmpCourseVersionId = null;
        } else {
          _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpPrediction;
        if (_cursor.isNull(_cursorIndexOfPrediction)) {
          _tmpPrediction = null;
        } else {
          _tmpPrediction = _cursor.getString(_cursorIndexOfPrediction);
        }
        final long _tmpDate;
        // date is read without a NULL check, so a NULL cell reads back as zero on Android's SQLite
        // cursor.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result = new DtcEntity(_tmpCourseVersionId,_tmpMessage,_tmpPrediction,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every Dtc column is a plain string or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
