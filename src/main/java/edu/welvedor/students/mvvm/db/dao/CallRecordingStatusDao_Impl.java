/*
 * Stores and reads one call-recording status row per pidm in the CallRecordingStatus table,
 * mapping its two nullable Boolean flags to integer columns. The constructor prepares one insert
 * adapter and three reusable statements, all tied to the same RoomDatabase; insert, delete and the
 * two update methods each run their single statement inside a transaction on that database. The
 * lookup reads the row back, turning stored integers into Booleans again, and returns null when no
 * row matches. Each public method first asserts it is not inside a suspending transaction, so
 * these blocking calls must stay out of coroutine-based transactions.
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

import edu.welvedor.students.mvvm.db.model.profile.CallRecordingStatusEntity;

import java.util.Collections;
import java.util.List;

public final class CallRecordingStatusDao_Impl extends CallRecordingStatusDao {
  private final RoomDatabase __db;

  /**
   * Builds the insert SQL once and binds each entity's fields to its three placeholders in column
   * order.
   */
  private final EntityInsertionAdapter<CallRecordingStatusEntity> __insertionAdapterOfCallRecordingStatusEntity;

  /**
   * Each shared statement is compiled lazily and reused across calls; acquire and release must be
   * paired so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallRecordingEnabledByPidm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallRecordingExpiredByPidm;

  public CallRecordingStatusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallRecordingStatusEntity = new EntityInsertionAdapter<CallRecordingStatusEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a conflict on a unique key overwrite the existing row instead of
        // failing, so inserting the same pidm again acts as an upsert if pidm is a key.
        return "INSERT OR REPLACE INTO `CallRecordingStatus` (`pidm`,`alertAcknowledgementExpired`,`callRecordingEnabled`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CallRecordingStatusEntity entity) {
        statement.bindString(1, entity.getPidm());
        final Integer _tmp;
        // A null flag is stored as SQL NULL rather than 0, keeping "unknown" distinct from false;
        // TRUE binds 1 and FALSE binds 0.
        if (entity.getAlertAcknowledgementExpired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAlertAcknowledgementExpired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCallRecordingEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCallRecordingEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears every row in the table.
        final String _query = "DELETE FROM CallRecordingStatus";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCallRecordingEnabledByPidm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CallRecordingStatus SET callRecordingEnabled=? WHERE pidm=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCallRecordingExpiredByPidm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CallRecordingStatus SET alertAcknowledgementExpired=? WHERE pidm=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CallRecordingStatusEntity callRecordingStatusEntity) {
    // Throws if called from within a suspending transaction, where this blocking transaction could
    // otherwise deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallRecordingStatusEntity.insert(callRecordingStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Release sits in the outer finally so the statement is returned even if the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateCallRecordingEnabledByPidm(final String pidm, final boolean callRecordingEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallRecordingEnabledByPidm.acquire();
    int _argIndex = 1;
    // The flag is a primitive here, so it is always written as 1 or 0 and never as NULL.
    final int _tmp = callRecordingEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // If no row has this pidm, the update changes zero rows and no error is raised.
    _stmt.bindString(_argIndex, pidm);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCallRecordingEnabledByPidm.release(_stmt);
    }
  }

  @Override
  public void updateCallRecordingExpiredByPidm(final String pidm,
      final boolean alertAcknowledgementExpired) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallRecordingExpiredByPidm.acquire();
    int _argIndex = 1;
    // Same binding as the enabled update: true becomes 1 and false becomes 0, written to the
    // alertAcknowledgementExpired column.
    final int _tmp = alertAcknowledgementExpired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pidm);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCallRecordingExpiredByPidm.release(_stmt);
    }
  }

  @Override
  public CallRecordingStatusEntity getCallRecordingStatusByPidm(final String pidm) {
    final String _sql = "SELECT * FROM CallRecordingStatus WHERE pidm=?";
    // Borrows a pooled query object sized for one bound argument; it is released after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pidm);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so it sees one consistent state of the table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column lookups fail with an exception if the table lacks a column, rather than silently
        // reading the wrong index.
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfAlertAcknowledgementExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAcknowledgementExpired");
        final int _cursorIndexOfCallRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "callRecordingEnabled");
        final CallRecordingStatusEntity _result;
        // Only the first row is used; an empty result returns null instead of an entity.
        if (_cursor.moveToFirst()) {
          final String _tmpPidm;
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          final Boolean _tmpAlertAcknowledgementExpired;
          final Integer _tmp;
          // NULL reads back as a null Boolean; any nonzero integer counts as true, so a stored 2
          // yields true and 0 yields false.
          if (_cursor.isNull(_cursorIndexOfAlertAcknowledgementExpired)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAlertAcknowledgementExpired);
          }
          if (_tmp == null) {
            _tmpAlertAcknowledgementExpired = null;
          } else {
            _tmpAlertAcknowledgementExpired = _tmp != 0;
          }
          final Boolean _tmpCallRecordingEnabled;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCallRecordingEnabled)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfCallRecordingEnabled);
          }
          if (_tmp_1 == null) {
            _tmpCallRecordingEnabled = null;
          } else {
            _tmpCallRecordingEnabled = _tmp_1 != 0;
          }
          _result = new CallRecordingStatusEntity(_tmpPidm,_tmpAlertAcknowledgementExpired,_tmpCallRecordingEnabled);
        } else {
          _result = null;
        }
        // Marks the read transaction successful so endTransaction commits rather than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because the Boolean-to-integer mapping is done inline and no type
   * converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
