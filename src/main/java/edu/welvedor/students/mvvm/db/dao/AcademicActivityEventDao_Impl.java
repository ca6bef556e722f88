/*
 * Persists academic activity events in the academic_activity_events table through Room. It offers
 * coroutine methods to insert an event, flag it as synced, delete it, list the events not yet
 * synced, and fetch one event by id. Every write runs inside its own transaction. Reads run
 * outside a transaction and can be cancelled along with the calling coroutine. The insertion
 * adapter and the two shared update statements are built once in the constructor and reused on
 * every call. Reads turn each cursor row back into an AcademicActivityEvent by column name, with
 * the stored 0 or 1 restored to isSynced.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method returns Object and takes a Continuation because it implements a Kotlin suspend
 * function. The value is either the result or the coroutine suspension marker.
 */
public final class AcademicActivityEventDao_Impl implements AcademicActivityEventDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it compiles the INSERT text and binds an entity's
   * fields.
   */
  private final EntityInsertionAdapter<AcademicActivityEvent> __insertionAdapterOfAcademicActivityEvent;

  /**
   * Compiled once and shared between calls; acquire and release must pair so the next call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkEventAsSynced;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  /**
   * Every helper is tied to the same RoomDatabase, so its statements run on that database's
   * connection and transactions.
   */
  public AcademicActivityEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcademicActivityEvent = new EntityInsertionAdapter<AcademicActivityEvent>(__db) {
      @Override
      protected String createQuery() {
        // The fourteen placeholders match the fourteen columns one to one. nullif turns an id of 0
        // into NULL, so a new event with id 0 gets an id from the database. With OR ABORT, a
        // constraint conflict such as a duplicate id throws instead of overwriting.
        return "INSERT OR ABORT INTO `academic_activity_events` (`pidm`,`topic`,`courseCode`,`timestamp`,`termCode`,`courseTitle`,`assessmentCode`,`vitalSourceData`,`sectionName`,`itemName`,`result`,`courseVersionId`,`isSynced`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AcademicActivityEvent entity) {
        // Indices start at 1 and must follow the column order in createQuery. Adding a field means
        // updating both places together.
        statement.bindString(1, entity.getPidm());
        statement.bindString(2, entity.getTopic());
        statement.bindString(3, entity.getCourseCode());
        statement.bindString(4, entity.getTimestamp());
        statement.bindString(5, entity.getTermCode());
        statement.bindString(6, entity.getCourseTitle());
        statement.bindString(7, entity.getAssessmentCode());
        statement.bindString(8, entity.getVitalSourceData());
        statement.bindString(9, entity.getSectionName());
        statement.bindString(10, entity.getItemName());
        statement.bindString(11, entity.getResult());
        statement.bindString(12, entity.getCourseVersionId());
        final int _tmp;
        // SQLite has no boolean type, so isSynced is stored as 1 or 0. The isSynced = 0 and
        // isSynced = 1 queries rely on this encoding.
        _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // Position 14 feeds nullif, so id 0 becomes NULL while any other value is stored as given.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfMarkEventAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on at most one row. An id with no matching row changes nothing and raises
        // no error.
        final String _query = "UPDATE academic_activity_events SET isSynced = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM academic_activity_events WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AcademicActivityEvent event,
      final Continuation<? super Long> continuation) {
    // The true argument makes Room run the callable on its transaction path.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the new row. For an event inserted with id 0, this is the id the
          // database assigned, which a caller can later pass to getEventById or markEventAsSynced.
          final Long _result = __insertionAdapterOfAcademicActivityEvent.insertAndReturnId(event);
          // Marked successful only after the insert returns. If the insert throws, endTransaction
          // rolls it back and the exception reaches the coroutine.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object markEventAsSynced(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. The outer
        // finally releases it even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkEventAsSynced.acquire();
        int _argIndex = 1;
        // The int id is widened to long for binding; position 1 is the single placeholder in the
        // UPDATE.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The number of affected rows is discarded, so callers cannot tell whether any row
            // matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release has to come after endTransaction; releasing earlier would let another call
          // take the statement while it is still in use.
          __preparedStmtOfMarkEventAsSynced.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEvent(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same acquire, bind, transaction and release order as markEventAsSynced, only
        // with the DELETE statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Removes at most the one row with this id; a missing id leaves the table unchanged.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteEvent.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored event whose flag is 0, in whatever order SQLite yields them. If there are
   * none, the list is empty rather than null.
   */
  @Override
  public Object getUnsyncedEvents(
      final Continuation<? super List<AcademicActivityEvent>> continuation) {
    final String _sql = "SELECT * FROM academic_activity_events WHERE isSynced = 0";
    // Takes a pooled query object with zero bind arguments. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction; a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AcademicActivityEvent>>() {
      @Override
      public List<AcademicActivityEvent> call() throws Exception {
        // The final null passes no cancellation signal to this query call itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not position, so column order in SELECT * does not
          // matter. A column missing from the table throws here.
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termCode");
          final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
          final int _cursorIndexOfAssessmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentCode");
          final int _cursorIndexOfVitalSourceData = CursorUtil.getColumnIndexOrThrow(_cursor, "vitalSourceData");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presizing to the row count avoids growing the list as rows are added.
          final List<AcademicActivityEvent> _result = new ArrayList<AcademicActivityEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AcademicActivityEvent _item;
            final String _tmpPidm;
            _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
            final String _tmpTopic;
            _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final String _tmpTermCode;
            _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
            final String _tmpCourseTitle;
            _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
            final String _tmpAssessmentCode;
            _tmpAssessmentCode = _cursor.getString(_cursorIndexOfAssessmentCode);
            final String _tmpVitalSourceData;
            _tmpVitalSourceData = _cursor.getString(_cursorIndexOfVitalSourceData);
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
            final boolean _tmpIsSynced;
            final int _tmp;
            // Any nonzero value reads back as true, matching the 1 or 0 written by the insertion
            // adapter.
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor arguments are in the same order as the columns in the INSERT.
            _item = new AcademicActivityEvent(_tmpPidm,_tmpTopic,_tmpCourseCode,_tmpTimestamp,_tmpTermCode,_tmpCourseTitle,_tmpAssessmentCode,_tmpVitalSourceData,_tmpSectionName,_tmpItemName,_tmpResult,_tmpCourseVersionId,_tmpIsSynced,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is returned, and both happen even when
          // mapping a row throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one event by its row id, for example the id returned by insert. It returns null when
   * no row matches.
   */
  @Override
  public Object getEventById(final long id,
      final Continuation<? super AcademicActivityEvent> continuation) {
    // The id is the primary lookup key, so LIMIT 1 only caps the read at one row.
    final String _sql = "SELECT * FROM academic_activity_events WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable runs, so the statement is ready whenever Room executes
    // it.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AcademicActivityEvent>() {
      @Override
      public AcademicActivityEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termCode");
          final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
          final int _cursorIndexOfAssessmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentCode");
          final int _cursorIndexOfVitalSourceData = CursorUtil.getColumnIndexOrThrow(_cursor, "vitalSourceData");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AcademicActivityEvent _result;
          // moveToFirst is false on an empty result, which leads to the null branch.
          if (_cursor.moveToFirst()) {
            final String _tmpPidm;
            _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
            final String _tmpTopic;
            _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final String _tmpTermCode;
            _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
            final String _tmpCourseTitle;
            _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
            final String _tmpAssessmentCode;
            _tmpAssessmentCode = _cursor.getString(_cursorIndexOfAssessmentCode);
            final String _tmpVitalSourceData;
            _tmpVitalSourceData = _cursor.getString(_cursorIndexOfVitalSourceData);
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new AcademicActivityEvent(_tmpPidm,_tmpTopic,_tmpCourseCode,_tmpTimestamp,_tmpTermCode,_tmpCourseTitle,_tmpAssessmentCode,_tmpVitalSourceData,_tmpSectionName,_tmpItemName,_tmpResult,_tmpCourseVersionId,_tmpIsSynced,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Hands the pooled query back only after the cursor is closed, just as in
          // getUnsyncedEvents.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Room uses this list to wire type converters into the DAO; an empty list means all columns map
   * directly to strings and numbers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
