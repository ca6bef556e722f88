/*
 * Stores and reads cohorts in a Room SQLite database, along with their sessions, which are
 * SessionCohort rows that point to a cohort through cohortId. The constructor builds two
 * insert-or-replace adapters and one shared delete statement once, and the write methods reuse
 * them. Each blocking write runs in its own transaction. The three reads are suspending: each
 * binds its argument, then hands a Callable to CoroutinesRoom.execute along with a cancellation
 * signal. getCohorts reads the matching cohorts and loads all their sessions through the private
 * relation helper, batched into IN queries of at most 999 ids, then pairs each cohort with its
 * list.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.cohort.CohortEntity;
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions;
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CohortDao_Impl extends CohortDao {
  // The database that every adapter, statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Reused by insertCohorts; because its SQL is INSERT OR REPLACE, a CohortEntity that hits an
  // existing row's unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<CohortEntity> __insertionAdapterOfCohortEntity;

  // Reused by insertCohortSession, with the same replace-on-conflict behaviour for SessionCohort
  // rows.
  private final EntityInsertionAdapter<SessionCohort> __insertionAdapterOfSessionCohort;

  // One compiled DELETE kept for reuse; each acquire must be matched by a release so the statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCohorts;

  // Only builds the adapters and the statement; no SQL runs until a DAO method is called.
  public CohortDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCohortEntity = new EntityInsertionAdapter<CohortEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve columns here are in the same order as the bind indexes 1 to 12 below, so
        // adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `CohortEntity` (`id`,`courseVersionId`,`cohortName`,`description`,`relatedCourses`,`email`,`phoneNumberAndCode`,`eventUrl`,`enrollmentId`,`enrolledSession`,`sessionId`,`isFirstInSection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CohortEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCourseVersionId());
        statement.bindString(3, entity.getCohortName());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getRelatedCourses());
        statement.bindString(6, entity.getEmail());
        statement.bindString(7, entity.getPhoneNumberAndCode());
        statement.bindString(8, entity.getEventUrl());
        statement.bindString(9, entity.getEnrollmentId());
        statement.bindString(10, entity.getEnrolledSession());
        statement.bindString(11, entity.getSessionId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn it back
        // with != 0, so any nonzero stored value reads as true.
        _tmp = entity.isFirstInSection() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__insertionAdapterOfSessionCohort = new EntityInsertionAdapter<SessionCohort>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders, matched by bind indexes 1 to 9 in the same column order.
        return "INSERT OR REPLACE INTO `SessionCohort` (`sessionId`,`cohortId`,`startDate`,`isFull`,`passDeadLine`,`passEndDate`,`endDate`,`liveEventDayAndTime`,`deadLine`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionCohort entity) {
        statement.bindString(1, entity.getSessionId());
        statement.bindString(2, entity.getCohortId());
        statement.bindString(3, entity.getStartDate());
        final int _tmp;
        // Indexes 4, 5 and 6 are the three flags, each written as 1 or 0.
        _tmp = entity.isFull() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getPassDeadLine() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getPassEndDate() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // Index 7 resumes the text columns after the three flags; shifting any index here would
        // write values into the wrong columns.
        statement.bindString(7, entity.getEndDate());
        statement.bindString(8, entity.getLiveEventDayAndTime());
        statement.bindString(9, entity.getDeadLine());
      }
    };
    this.__preparedStmtOfDeleteCohorts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes every CohortEntity row; SessionCohort rows are not
        // touched by this statement.
        final String _query = "DELETE FROM CohortEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertCohorts(final CohortEntity cohorts) {
    // This blocking write asserts that it is not being called from inside a suspending transaction
    // before it opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written; under REPLACE, a conflicting old row is
      // deleted and the new one gets its own rowid.
      final long _result = __insertionAdapterOfCohortEntity.insertAndReturnId(cohorts);
      // Marks the transaction to commit. If the insert throws, this line is skipped, and
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCohortSession(final SessionCohort cohorts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertCohorts, but applied to the session table through the second
      // adapter.
      final long _result = __insertionAdapterOfSessionCohort.insertAndReturnId(cohorts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCohortsWithSessions(final List<CohortWithSessions> cohorts) {
    // Wraps the parent's implementation in one transaction, so whatever it writes is committed
    // together, or rolled back together if it throws.
    __db.beginTransaction();
    try {
      super.insertCohortsWithSessions(cohorts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCohorts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCohorts.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded; the method reports nothing to the
        // caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCohorts.release(_stmt);
    }
  }

  @Override
  public Object getCohorts(final String courseVersionId,
      final Continuation<? super List<CohortWithSessions>> $completion) {
    // Uses the same SQL as getCohortByCourseVersionId, but this version also attaches each
    // cohort's sessions.
    final String _sql = "SELECT * FROM CohortEntity WHERE courseVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    // Lets cancelling the calling coroutine interrupt the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument asks Room to run the callable as a transaction; the callable also begins
    // one itself, so the cohort read and the session read see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CohortWithSessions>>() {
      @Override
      @NonNull
      public List<CohortWithSessions> call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing true lets Room copy the rows into memory when they do not fit one cursor
          // window, so the cursor can be rewound and walked a second time below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // If a column is missing the lookup throws, because SELECT * depends on the table's
            // current schema.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
            final int _cursorIndexOfCohortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cohortName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRelatedCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedCourses");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneNumberAndCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAndCode");
            final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUrl");
            final int _cursorIndexOfEnrollmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentId");
            final int _cursorIndexOfEnrolledSession = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledSession");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfIsFirstInSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstInSection");
            // The first pass collects each distinct cohort id as a key with an empty list. For
            // example, rows with ids A, B, A give the map {A:[], B:[]}, so duplicate ids collapse
            // to one key.
            final ArrayMap<String, ArrayList<SessionCohort>> _collectionCohortSession = new ArrayMap<String, ArrayList<SessionCohort>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCohortSession.containsKey(_tmpKey)) {
                _collectionCohortSession.put(_tmpKey, new ArrayList<SessionCohort>());
              }
            }
            // Moves back to before the first row, because moveToNext advances before it reads;
            // without this the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place with every session whose cohortId equals a key.
            __fetchRelationshipSessionCohortAseduWguStudentsMvvmDbModelCohortSessionCohort(_collectionCohortSession);
            // The count is used only as the initial capacity; the list grows as rows are added.
            final List<CohortWithSessions> _result = new ArrayList<CohortWithSessions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CohortEntity _tmpCohort;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCourseVersionId;
              _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
              final String _tmpCohortName;
              _tmpCohortName = _cursor.getString(_cursorIndexOfCohortName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpRelatedCourses;
              _tmpRelatedCourses = _cursor.getString(_cursorIndexOfRelatedCourses);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpPhoneNumberAndCode;
              _tmpPhoneNumberAndCode = _cursor.getString(_cursorIndexOfPhoneNumberAndCode);
              final String _tmpEventUrl;
              _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              final String _tmpEnrollmentId;
              _tmpEnrollmentId = _cursor.getString(_cursorIndexOfEnrollmentId);
              final String _tmpEnrolledSession;
              _tmpEnrolledSession = _cursor.getString(_cursorIndexOfEnrolledSession);
              final String _tmpSessionId;
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              final boolean _tmpIsFirstInSection;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFirstInSection);
              // Reads the stored flag back as a boolean, where 0 is false and any other value is
              // true.
              _tmpIsFirstInSection = _tmp != 0;
              _tmpCohort = new CohortEntity(_tmpId,_tmpCourseVersionId,_tmpCohortName,_tmpDescription,_tmpRelatedCourses,_tmpEmail,_tmpPhoneNumberAndCode,_tmpEventUrl,_tmpEnrollmentId,_tmpEnrolledSession,_tmpSessionId,_tmpIsFirstInSection);
              final ArrayList<SessionCohort> _tmpSessionsCollection;
              final String _tmpKey_1;
              // Every id from the first pass has a list, so this lookup finds one, which is empty
              // when the cohort has no sessions. Rows that repeat an id share the same list
              // object.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpSessionsCollection = _collectionCohortSession.get(_tmpKey_1);
              _result.add(new CohortWithSessions(_tmpCohort,_tmpSessionsCollection));
            }
            // Commits the transaction. The finally blocks close the cursor and release the query
            // before endTransaction runs.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the bound query object to Room's pool; it must not be used after this point.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCohortByCourseVersionId(final String courseVersionId,
      final Continuation<? super List<CohortEntity>> $completion) {
    final String _sql = "SELECT * FROM CohortEntity WHERE courseVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is used, since this method reads only one table and
    // makes a single pass.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CohortEntity>>() {
      @Override
      @NonNull
      public List<CohortEntity> call() throws Exception {
        // No in-memory copy is requested, because the cursor is walked only once, forward.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfCohortName = CursorUtil.getColumnIndexOrThrow(_cursor, "cohortName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRelatedCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedCourses");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumberAndCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAndCode");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUrl");
          final int _cursorIndexOfEnrollmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentId");
          final int _cursorIndexOfEnrolledSession = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledSession");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfIsFirstInSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstInSection");
          // When no row matches, the method returns an empty list rather than null.
          final List<CohortEntity> _result = new ArrayList<CohortEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CohortEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
            final String _tmpCohortName;
            _tmpCohortName = _cursor.getString(_cursorIndexOfCohortName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpRelatedCourses;
            _tmpRelatedCourses = _cursor.getString(_cursorIndexOfRelatedCourses);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumberAndCode;
            _tmpPhoneNumberAndCode = _cursor.getString(_cursorIndexOfPhoneNumberAndCode);
            final String _tmpEventUrl;
            _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
            final String _tmpEnrollmentId;
            _tmpEnrollmentId = _cursor.getString(_cursorIndexOfEnrollmentId);
            final String _tmpEnrolledSession;
            _tmpEnrolledSession = _cursor.getString(_cursorIndexOfEnrolledSession);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final boolean _tmpIsFirstInSection;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFirstInSection);
            _tmpIsFirstInSection = _tmp != 0;
            _item = new CohortEntity(_tmpId,_tmpCourseVersionId,_tmpCohortName,_tmpDescription,_tmpRelatedCourses,_tmpEmail,_tmpPhoneNumberAndCode,_tmpEventUrl,_tmpEnrollmentId,_tmpEnrolledSession,_tmpSessionId,_tmpIsFirstInSection);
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

  @Override
  public Object getSessionCohortById(final String sessionId,
      final Continuation<? super SessionCohort> $completion) {
    final String _sql = "SELECT * FROM SessionCohort WHERE sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result type can be null: when no row matches the sessionId, the caller receives null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SessionCohort>() {
      @Override
      @Nullable
      public SessionCohort call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfCohortId = CursorUtil.getColumnIndexOrThrow(_cursor, "cohortId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final int _cursorIndexOfPassDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "passDeadLine");
          final int _cursorIndexOfPassEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passEndDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfLiveEventDayAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEventDayAndTime");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final SessionCohort _result;
          // moveToFirst returns false when there are no rows, which yields null. If several rows
          // share the same sessionId, only the first one is returned.
          if (_cursor.moveToFirst()) {
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpCohortId;
            _tmpCohortId = _cursor.getString(_cursorIndexOfCohortId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final boolean _tmpIsFull;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp != 0;
            final boolean _tmpPassDeadLine;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPassDeadLine);
            _tmpPassDeadLine = _tmp_1 != 0;
            final boolean _tmpPassEndDate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPassEndDate);
            _tmpPassEndDate = _tmp_2 != 0;
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpLiveEventDayAndTime;
            _tmpLiveEventDayAndTime = _cursor.getString(_cursorIndexOfLiveEventDayAndTime);
            final String _tmpDeadLine;
            _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
            _result = new SessionCohort(_tmpSessionId,_tmpCohortId,_tmpStartDate,_tmpIsFull,_tmpPassDeadLine,_tmpPassEndDate,_tmpEndDate,_tmpLiveEventDayAndTime,_tmpDeadLine);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here is stored directly as text or an integer, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the lists in _map in place, where each key is a cohort id; the caller reads the filled
  // lists after this returns.
  private void __fetchRelationshipSessionCohortAseduWguStudentsMvvmDbModelCohortSessionCohort(
      @NonNull final ArrayMap<String, ArrayList<SessionCohort>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs and the map is left unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of at most 999 keys
    if (_map.size() > 999) {
      // The map is split into smaller maps, and this method runs again on each one. For example,
      // 2500 keys would give batches of 999, 999 and 502, keeping each IN list within SQLite's
      // 999-parameter limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSessionCohortAseduWguStudentsMvvmDbModelCohortSessionCohort(map);
        // Returns Unit because the callback is typed as a Kotlin function that returns nothing.
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sessionId`,`cohortId`,`startDate`,`isFull`,`passDeadLine`,`passEndDate`,`endDate`,`liveEventDayAndTime`,`deadLine` FROM `SessionCohort` WHERE `cohortId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated ? for each key; for example, three keys give "?,?,?" inside the IN
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the keys are bound, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the key set's iteration order, starting at index 1; their order does not
    // affect which rows an IN query matches.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; getCohorts calls this method from inside its own transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike the OrThrow variant, this lookup returns -1 when the column is absent, and the
      // method then returns with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cohortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed column positions are valid because the SELECT above names all nine columns
      // explicitly, in this order.
      final int _cursorIndexOfSessionId = 0;
      final int _cursorIndexOfCohortId = 1;
      final int _cursorIndexOfStartDate = 2;
      final int _cursorIndexOfIsFull = 3;
      final int _cursorIndexOfPassDeadLine = 4;
      final int _cursorIndexOfPassEndDate = 5;
      final int _cursorIndexOfEndDate = 6;
      final int _cursorIndexOfLiveEventDayAndTime = 7;
      final int _cursorIndexOfDeadLine = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<SessionCohort> _tmpRelation = _map.get(_tmpKey);
        // Rows whose cohortId is not one of the keys are skipped rather than creating a new entry
        // in the map.
        if (_tmpRelation != null) {
          final SessionCohort _item_1;
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          final String _tmpCohortId;
          _tmpCohortId = _cursor.getString(_cursorIndexOfCohortId);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          final boolean _tmpIsFull;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp != 0;
          final boolean _tmpPassDeadLine;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPassDeadLine);
          _tmpPassDeadLine = _tmp_1 != 0;
          final boolean _tmpPassEndDate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPassEndDate);
          _tmpPassEndDate = _tmp_2 != 0;
          final String _tmpEndDate;
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          final String _tmpLiveEventDayAndTime;
          _tmpLiveEventDayAndTime = _cursor.getString(_cursorIndexOfLiveEventDayAndTime);
          final String _tmpDeadLine;
          _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
          _item_1 = new SessionCohort(_tmpSessionId,_tmpCohortId,_tmpStartDate,_tmpIsFull,_tmpPassDeadLine,_tmpPassEndDate,_tmpEndDate,_tmpLiveEventDayAndTime,_tmpDeadLine);
          // Sessions are added in cursor order, and the query has no ORDER BY, so their order
          // within a list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even when reading a row throws, or when the early return above is taken.
      _cursor.close();
    }
  }
}
