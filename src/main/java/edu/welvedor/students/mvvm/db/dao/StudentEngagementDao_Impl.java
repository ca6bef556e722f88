/*
 * Stores and reads StudentEngagementEntity rows in a Room SQLite table through suspending methods,
 * each run through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction. Writes go through an
 * insertion adapter that binds the entity's fourteen fields to an INSERT OR REPLACE statement, and
 * reads map cursor columns back into entities by column name. The ViewState enum is stored as its
 * constant name in text form and converted by two private switch helpers on both the write and
 * read paths. A shared DELETE statement is acquired before each purge and released after it, so it
 * can be reused across calls.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity;
import edu.welvedor.students.mvvm.db.model.cosb.ViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentEngagementDao_Impl implements StudentEngagementDao {
  // Every query, statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding logic, and is reused for every single-entity insert.
  private final EntityInsertionAdapter<StudentEngagementEntity> __insertionAdapterOfStudentEngagementEntity;

  // Room pools this statement; purgeStudentEngagementTable must pair each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfPurgeStudentEngagementTable;

  public StudentEngagementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentEngagementEntity = new EntityInsertionAdapter<StudentEngagementEntity>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, a row that collides with an existing one on a uniqueness
        // constraint replaces that row instead of failing. The column order here must match the
        // bind indices 1 to 14 below.
        return "INSERT OR REPLACE INTO `StudentEngagementEntity` (`pidm`,`title`,`courseCode`,`courseVersionId`,`startDate`,`earlyStartDate`,`startTerm`,`viewState`,`earlyPreviewViews`,`previewViews`,`earlyEngagedViews`,`engagedViews`,`canStart`,`toggleFeature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StudentEngagementEntity value) {
        // Only pidm is checked for null, since it is a nullable Long; the other object fields are
        // bound without a check, so they are expected to be non-null.
        if (value.getPidm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPidm());
        }
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getCourseCode());
        stmt.bindLong(4, value.getCourseVersionId());
        stmt.bindString(5, value.getStartDate());
        stmt.bindString(6, value.getEarlyStartDate());
        stmt.bindString(7, value.getStartTerm());
        // The enum is stored as text, so PREVIEW is written as "PREVIEW" and read back through
        // __ViewState_stringToEnum.
        stmt.bindString(8, __ViewState_enumToString(value.getViewState()));
        stmt.bindLong(9, value.getEarlyPreviewViews());
        stmt.bindLong(10, value.getPreviewViews());
        stmt.bindLong(11, value.getEarlyEngagedViews());
        stmt.bindLong(12, value.getEngagedViews());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads treat any
        // nonzero value as true.
        final int _tmp_1 = value.getCanStart() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.getToggleFeature() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__preparedStmtOfPurgeStudentEngagementTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM StudentEngagementEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertStudentEngagement(
      final StudentEngagementEntity studentEngagementEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this work as a transaction for Room's coroutine executor. The Object
    // return type follows the Kotlin suspend convention, so the caller gets either the result or a
    // suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction commits at endTransaction only if setTransactionSuccessful was reached;
        // if insert throws, that call is skipped and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudentEngagementEntity.insert(studentEngagementEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object purgeStudentEngagementTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the pool even if beginTransaction itself fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeStudentEngagementTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded; callers only learn whether the call
            // completed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfPurgeStudentEngagementTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStudentEngagementByIdAndTerm(final String courseVersionId, final String startTerm,
      final Continuation<? super StudentEngagementEntity> $completion) {
    // LIMIT 1 returns at most one row even if several share the same course version and term, and
    // with no ORDER BY the choice among them is not defined here.
    final String _sql = "SELECT * FROM StudentEngagementEntity WHERE courseVersionId = ? AND startTerm = ? LIMIT 1";
    // The 2 is the number of bind arguments. The pooled query is released in the finally block
    // inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, courseVersionId);
    _statement.bindString(2, startTerm);
    // The signal lets Room abort the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StudentEngagementEntity>() {
      @Override
      public StudentEngagementEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEarlyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyStartDate");
          final int _cursorIndexOfStartTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "startTerm");
          final int _cursorIndexOfViewState = CursorUtil.getColumnIndexOrThrow(_cursor, "viewState");
          final int _cursorIndexOfEarlyPreviewViews = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyPreviewViews");
          final int _cursorIndexOfPreviewViews = CursorUtil.getColumnIndexOrThrow(_cursor, "previewViews");
          final int _cursorIndexOfEarlyEngagedViews = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyEngagedViews");
          final int _cursorIndexOfEngagedViews = CursorUtil.getColumnIndexOrThrow(_cursor, "engagedViews");
          final int _cursorIndexOfCanStart = CursorUtil.getColumnIndexOrThrow(_cursor, "canStart");
          final int _cursorIndexOfToggleFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "toggleFeature");
          final StudentEngagementEntity _result;
          // When no row matches, the result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final Long _tmpPidm;
            // The isNull check keeps a NULL pidm as null; getLong alone would turn it into 0.
            if (_cursor.isNull(_cursorIndexOfPidm)) {
              _tmpPidm = null;
            } else {
              _tmpPidm = _cursor.getLong(_cursorIndexOfPidm);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final long _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getLong(_cursorIndexOfCourseVersionId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEarlyStartDate;
            _tmpEarlyStartDate = _cursor.getString(_cursorIndexOfEarlyStartDate);
            final String _tmpStartTerm;
            _tmpStartTerm = _cursor.getString(_cursorIndexOfStartTerm);
            final ViewState _tmpViewState;
            // If the stored viewState text is not a known constant, this throws and the whole read
            // fails.
            _tmpViewState = __ViewState_stringToEnum(_cursor.getString(_cursorIndexOfViewState));
            final int _tmpEarlyPreviewViews;
            _tmpEarlyPreviewViews = _cursor.getInt(_cursorIndexOfEarlyPreviewViews);
            final int _tmpPreviewViews;
            _tmpPreviewViews = _cursor.getInt(_cursorIndexOfPreviewViews);
            final int _tmpEarlyEngagedViews;
            _tmpEarlyEngagedViews = _cursor.getInt(_cursorIndexOfEarlyEngagedViews);
            final int _tmpEngagedViews;
            _tmpEngagedViews = _cursor.getInt(_cursorIndexOfEngagedViews);
            final boolean _tmpCanStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanStart);
            // Any nonzero stored value maps to true, so both 1 and 2 read as true.
            _tmpCanStart = _tmp_1 != 0;
            final boolean _tmpToggleFeature;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToggleFeature);
            _tmpToggleFeature = _tmp_2 != 0;
            _result = new StudentEngagementEntity(_tmpPidm,_tmpTitle,_tmpCourseCode,_tmpCourseVersionId,_tmpStartDate,_tmpEarlyStartDate,_tmpStartTerm,_tmpViewState,_tmpEarlyPreviewViews,_tmpPreviewViews,_tmpEarlyEngagedViews,_tmpEngagedViews,_tmpCanStart,_tmpToggleFeature);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled query even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertStudentEngagements(final List<StudentEngagementEntity> studentEngagements,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside one transaction, so its writes for the
    // whole list commit together, and a failure part way through rolls back the earlier ones.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StudentEngagementDao.super.insertStudentEngagements(studentEngagements, __cont), $completion);
  }

  @Override
  public Object getStudentEngagements(
      final Continuation<? super List<StudentEngagementEntity>> $completion) {
    final String _sql = "SELECT * FROM StudentEngagementEntity";
    // There are zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StudentEngagementEntity>>() {
      @Override
      public List<StudentEngagementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEarlyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyStartDate");
          final int _cursorIndexOfStartTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "startTerm");
          final int _cursorIndexOfViewState = CursorUtil.getColumnIndexOrThrow(_cursor, "viewState");
          final int _cursorIndexOfEarlyPreviewViews = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyPreviewViews");
          final int _cursorIndexOfPreviewViews = CursorUtil.getColumnIndexOrThrow(_cursor, "previewViews");
          final int _cursorIndexOfEarlyEngagedViews = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyEngagedViews");
          final int _cursorIndexOfEngagedViews = CursorUtil.getColumnIndexOrThrow(_cursor, "engagedViews");
          final int _cursorIndexOfCanStart = CursorUtil.getColumnIndexOrThrow(_cursor, "canStart");
          final int _cursorIndexOfToggleFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "toggleFeature");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<StudentEngagementEntity> _result = new ArrayList<StudentEngagementEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final StudentEngagementEntity _item;
            final Long _tmpPidm;
            if (_cursor.isNull(_cursorIndexOfPidm)) {
              _tmpPidm = null;
            } else {
              _tmpPidm = _cursor.getLong(_cursorIndexOfPidm);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final long _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getLong(_cursorIndexOfCourseVersionId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEarlyStartDate;
            _tmpEarlyStartDate = _cursor.getString(_cursorIndexOfEarlyStartDate);
            final String _tmpStartTerm;
            _tmpStartTerm = _cursor.getString(_cursorIndexOfStartTerm);
            final ViewState _tmpViewState;
            _tmpViewState = __ViewState_stringToEnum(_cursor.getString(_cursorIndexOfViewState));
            final int _tmpEarlyPreviewViews;
            _tmpEarlyPreviewViews = _cursor.getInt(_cursorIndexOfEarlyPreviewViews);
            final int _tmpPreviewViews;
            _tmpPreviewViews = _cursor.getInt(_cursorIndexOfPreviewViews);
            final int _tmpEarlyEngagedViews;
            _tmpEarlyEngagedViews = _cursor.getInt(_cursorIndexOfEarlyEngagedViews);
            final int _tmpEngagedViews;
            _tmpEngagedViews = _cursor.getInt(_cursorIndexOfEngagedViews);
            final boolean _tmpCanStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanStart);
            _tmpCanStart = _tmp_1 != 0;
            final boolean _tmpToggleFeature;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToggleFeature);
            _tmpToggleFeature = _tmp_2 != 0;
            _item = new StudentEngagementEntity(_tmpPidm,_tmpTitle,_tmpCourseCode,_tmpCourseVersionId,_tmpStartDate,_tmpEarlyStartDate,_tmpStartTerm,_tmpViewState,_tmpEarlyPreviewViews,_tmpPreviewViews,_tmpEarlyEngagedViews,_tmpEngagedViews,_tmpCanStart,_tmpToggleFeature);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no external type converter classes are needed; ViewState is
  // handled by the private helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A null ViewState makes the switch throw NullPointerException before default is reached;
  // default is reached only for a constant other than STARTED or PREVIEW.
  private String __ViewState_enumToString(final ViewState _value) {
    switch (_value) {
      case STARTED:
        return "STARTED";
      case PREVIEW:
        return "PREVIEW";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so "preview" throws IllegalArgumentException. A NULL
  // column value makes the switch throw NullPointerException.
  private ViewState __ViewState_stringToEnum(final String _value) {
    switch (_value) {
      case "STARTED":
        return ViewState.STARTED;
      case "PREVIEW":
        return ViewState.PREVIEW;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
