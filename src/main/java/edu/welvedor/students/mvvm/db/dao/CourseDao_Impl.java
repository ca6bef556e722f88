/*
 * Reads and writes courses and their nested parts (subjects, topics and course activities) in four
 * Room tables: Course, Subject, Topic and CourseActivity. Writes go through insertion adapters or
 * shared delete statements built once in the constructor, and each write runs in its own
 * transaction. Reads either run once on the calling thread or return a Kotlin Flow that re-runs
 * the query whenever one of the named tables changes. The nested reads collect parent keys from a
 * first cursor pass, then call private fetch helpers that issue one IN query per level (Subject,
 * then Topic, then CourseActivity) and fill per-key lists, which a second pass over the same
 * cursor attaches to the result. Pooled query objects are released in finally blocks for one-shot
 * reads and in the callable's finalize for Flows, because a Flow runs the same bound statement
 * again on every emission.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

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

import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity;
import edu.welvedor.students.mvvm.db.model.course.CourseEntity;
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo;
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo;
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo;
import edu.welvedor.students.mvvm.db.model.course.SubjectEntity;
import edu.welvedor.students.mvvm.db.model.course.TopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl extends CourseDao {
  // Every adapter, shared statement and query in this class is built against this one database, so
  // they all share its connection and its transaction state.
  private final RoomDatabase __db;
  // Course writes use INSERT OR REPLACE, so inserting a row whose key already exists replaces the
  // stored row instead of failing; the same holds for the other three insertion adapters below.
  private final EntityInsertionAdapter<CourseEntity> __insertionAdapterOfCourseEntity;
  private final EntityInsertionAdapter<SubjectEntity> __insertionAdapterOfSubjectEntity;
  private final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity;
  private final EntityInsertionAdapter<CourseActivityEntity> __insertionAdapterOfCourseActivityEntity;
  // Compiled once and reused; purgeCourseTable acquires it before each run and releases it
  // afterwards so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfPurgeCourseTable;
  // Holds one placeholder for courseVersionId, which deleteCourseById binds on every call before
  // it executes the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseById;
  // Only builds the adapters and statements; no SQL runs until an insert method or an acquire call
  // uses one of them.
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(__db) {
      @Override
      protected String createQuery() {
        // The order of the column list fixes the bind indices 1 to 11 used in bind below;
        // reordering either one without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `Course` (`code`,`description`,`courseVersionId`,`introduction`,`lastPublishedDate`,`runTime`,`studyPlanId`,`subjectLess`,`version`,`collegeCode`,`courseFeedbackUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseEntity value) {
        // Each nullable property is checked and bound as SQL NULL explicitly, because bindString
        // and bindLong need a non-null value.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // courseVersionId is bound without a null check, so the entity must always carry a value
        // here; the delete statement and every Course read filter on this column, and child
        // fetches group by it.
        stmt.bindString(3, value.getCourseVersionId());
        if (value.getIntroduction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntroduction());
        }
        if (value.getLastPublishedDate() == null) {
          stmt.bindNull(5);
        } else {
          // lastPublishedDate is stored as an integer column; the reads turn it back into a Long
          // with getLong.
          stmt.bindLong(5, value.getLastPublishedDate());
        }
        if (value.getRunTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRunTime());
        }
        if (value.getStudyPlanId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStudyPlanId());
        }
        // The nullable Boolean subjectLess is stored as an integer: true becomes 1, false becomes
        // 0 and null stays NULL. The reads reverse this, mapping any nonzero value back to true.
        final Integer _tmp;
        if (value.getSubjectLess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubjectLess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(9);
        } else {
          // version is an Integer on the entity, bound through bindLong; the reads turn it back
          // into an Integer with getInt.
          stmt.bindLong(9, value.getVersion());
        }
        if (value.getCollegeCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCollegeCode());
        }
        if (value.getCourseFeedbackUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseFeedbackUrl());
        }
      }
    };
    this.__insertionAdapterOfSubjectEntity = new EntityInsertionAdapter<SubjectEntity>(__db) {
      @Override
      protected String createQuery() {
        // courseId and id are the two Subject columns bound without a null check; the subject
        // fetch helper matches courseId against course keys to group subjects under their course.
        return "INSERT OR REPLACE INTO `Subject` (`courseId`,`fullDescription`,`id`,`position`,`shortDescription`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubjectEntity value) {
        // courseId is bound without a null check, so a subject must always name its course.
        stmt.bindString(1, value.getCourseId());
        if (value.getFullDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullDescription());
        }
        stmt.bindString(3, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
      }
    };
    this.__insertionAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      protected String createQuery() {
        // courseId, id and subjectId are required here; the topic helpers group topics by either
        // subjectId or courseId, and id is the key used to look up their activities.
        return "INSERT OR REPLACE INTO `Topic` (`courseId`,`id`,`instruction`,`position`,`subjectId`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TopicEntity value) {
        stmt.bindString(1, value.getCourseId());
        stmt.bindString(2, value.getId());
        if (value.getInstruction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstruction());
        }
        // Topic position is a nullable Integer bound with bindLong, and the reads turn it back
        // with getInt.
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition());
        }
        stmt.bindString(5, value.getSubjectId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
      }
    };
    this.__insertionAdapterOfCourseActivityEntity = new EntityInsertionAdapter<CourseActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // topicId is the column the activity fetch helper and getActivitiesByTopicId filter on.
        return "INSERT OR REPLACE INTO `CourseActivity` (`id`,`instruction`,`position`,`title`,`topicId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseActivityEntity value) {
        stmt.bindString(1, value.getId());
        if (value.getInstruction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstruction());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          // Activity position is a String, unlike the Integer position of Subject and Topic, so it
          // is bound with bindString and read back with getString.
          stmt.bindString(3, value.getPosition());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // topicId is bound without a null check, so every activity must name a topic.
        stmt.bindString(5, value.getTopicId());
      }
    };
    this.__preparedStmtOfPurgeCourseTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement deletes only from Course; it does not name Subject, Topic or
        // CourseActivity.
        final String _query = "DELETE FROM Course";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCourseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on courseVersionId, the same column the Course reads filter on.
        final String _query = "DELETE FROM Course WHERE courseVersionId=?";
        return _query;
      }
    };
  }

  // Each single-row insert runs in its own short transaction, so a failure during the insert
  // leaves the table unchanged.
  @Override
  public void insertCourse(final CourseEntity courseEntity) {
    // A check by Room that this blocking call is not made from inside a suspending transaction
    // that the current thread does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseEntity.insert(courseEntity);
      // endTransaction commits only if this line was reached; if insert throws, the finally block
      // ends the transaction without it and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCourse, applied to one Subject row.
  @Override
  public void insertSubject(final SubjectEntity subjectEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubjectEntity.insert(subjectEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCourse, applied to one Topic row.
  @Override
  public void insertTopic(final TopicEntity topicEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicEntity.insert(topicEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCourse, applied to one CourseActivity row.
  @Override
  public void insertCourseActivity(final CourseActivityEntity courseActivityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseActivityEntity.insert(courseActivityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's implementation inside one transaction, so whatever writes it makes
  // commit together or roll back together. Unlike the single inserts, it makes no
  // assertNotSuspendingTransaction check first.
  @Override
  public void insertFullCourseInfo(final FullCourseInfo info) {
    __db.beginTransaction();
    try {
      // Any insert calls the parent makes on this object run through the methods above. Their own
      // begin and end calls nest inside this outer transaction.
      super.insertFullCourseInfo(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all Course rows in one statement and one transaction.
  @Override
  public void purgeCourseTable() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement must go back to the pool in the outer finally even when the transaction
    // throws, or the next acquire would have to compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeCourseTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted row count is returned by executeUpdateDelete but ignored, since this method
        // returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfPurgeCourseTable.release(_stmt);
    }
  }

  // Returns the number of Course rows removed. This is 0 when no row has the given
  // courseVersionId.
  @Override
  public int deleteCourseById(final String courseVersionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseById.acquire();
    int _argIndex = 1;
    // The shared statement is reused across calls, so the placeholder is bound again each time and
    // replaces the previous call's value.
    _stmt.bindString(_argIndex, courseVersionId);
    try {
      __db.beginTransaction();
      try {
        // The count is captured before the commit is marked, and it is returned from inside the
        // try so endTransaction and release both still run.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCourseById.release(_stmt);
    }
  }

  // Nothing is read until the Flow is collected; then the query runs once, and runs again each
  // time Room reports a change to the Topic table. The false argument means the query is not run
  // in a transaction.
  @Override
  public Flow<TopicEntity> getTopicById(final String id) {
    final String _sql = "SELECT * FROM Topic WHERE id=?";
    // The pooled query is sized for one bind argument. The same bound instance is executed on
    // every emission, which is why it is released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Topic"}, new Callable<TopicEntity>() {
      @Override
      @Nullable
      public TopicEntity call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor, because this cursor is read once
        // with no other query run during that read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if
          // the table lacks the column, and the query then fails.
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final TopicEntity _result;
          // Only the first row is used, so the Flow emits null when no topic has this id.
          if (_cursor.moveToFirst()) {
            final String _tmpCourseId;
            // courseId, id and subjectId are read without null checks, matching the columns the
            // insertion adapter always binds.
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpInstruction;
            if (_cursor.isNull(_cursorIndexOfInstruction)) {
              _tmpInstruction = null;
            } else {
              _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // Position is read as an int and boxed; a NULL column gives null rather than 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpSubjectId;
            _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result = new TopicEntity(_tmpCourseId,_tmpId,_tmpInstruction,_tmpPosition,_tmpSubjectId,_tmpTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, the first point at which the Flow can no
      // longer re-run the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot blocking read on the caller's thread. It returns every activity whose topicId
  // matches, or an empty list when none does.
  @Override
  public List<CourseActivityEntity> getActivitiesByTopicId(final String topicId) {
    final String _sql = "SELECT * FROM CourseActivity WHERE topicId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, topicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      // The list is sized up front from the row count, and it is returned even when empty, never
      // as null.
      final List<CourseActivityEntity> _result = new ArrayList<CourseActivityEntity>(_cursor.getCount());
      // The query has no ORDER BY, so the list follows the order in which SQLite returns the rows.
      while(_cursor.moveToNext()) {
        final CourseActivityEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        // Constructor argument order follows the entity's fields (id, instruction, position,
        // title, topicId), not the order of the cursor columns.
        _item = new CourseActivityEntity(_tmpId,_tmpInstruction,_tmpPosition,_tmpTitle,_tmpTopicId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query runs only once, unlike the Flow-backed reads.
      _statement.release();
    }
  }

  // Observes only the Subject table and emits the first subject with this id, or null when none
  // matches.
  @Override
  public Flow<SubjectEntity> getSubjectById(final String id) {
    final String _sql = "SELECT * FROM Subject WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Subject"}, new Callable<SubjectEntity>() {
      @Override
      @Nullable
      public SubjectEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final SubjectEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFullDescription;
            if (_cursor.isNull(_cursorIndexOfFullDescription)) {
              _tmpFullDescription = null;
            } else {
              _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // Subject position is a nullable Integer, read with getInt when not NULL.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result = new SubjectEntity(_tmpCourseId,_tmpFullDescription,_tmpId,_tmpPosition,_tmpShortDescription,_tmpTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes only the CourseActivity table and emits the first activity with this id, or null when
  // none matches.
  @Override
  public Flow<CourseActivityEntity> getCourseActivityById(final String id) {
    final String _sql = "SELECT * FROM CourseActivity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseActivity"}, new Callable<CourseActivityEntity>() {
      @Override
      @Nullable
      public CourseActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final CourseActivityEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpInstruction;
            if (_cursor.isNull(_cursorIndexOfInstruction)) {
              _tmpInstruction = null;
            } else {
              _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // Activity position is read as a String, matching how the insertion adapter binds
              // it.
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTopicId;
            _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            _result = new CourseActivityEntity(_tmpId,_tmpInstruction,_tmpPosition,_tmpTitle,_tmpTopicId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking read that builds one course with its subjects (each with topics and their
  // activities) and its course-level topics. The whole read runs in one transaction, so all of its
  // queries see the same data.
  @Override
  public FullCourseInfo getFullCourseInfoById(final String courseVersionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Course WHERE courseVersionId=?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passes true for DBUtil's copy flag, unlike the single-entity reads; this cursor is walked
      // twice and the child queries run between the two walks.
      final Cursor _cursorResult = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursorResult, "code");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
        final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseVersionId");
        final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursorResult, "introduction");
        final int _cursorIndexOfLastPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastPublishedDate");
        final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "runTime");
        final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "studyPlanId");
        final int _cursorIndexOfSubjectLess = CursorUtil.getColumnIndexOrThrow(_cursorResult, "subjectLess");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursorResult, "version");
        final int _cursorIndexOfCollegeCode = CursorUtil.getColumnIndexOrThrow(_cursorResult, "collegeCode");
        final int _cursorIndexOfCourseFeedbackUrl = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseFeedbackUrl");
        // Both maps are keyed by courseVersionId, one collecting subjects and one collecting
        // topics directly under the course. Each key gets an empty list up front, so a course with
        // no children ends with an empty list rather than null.
        final ArrayMap<String, ArrayList<FullSubjectInfo>> _collectionSubjectEntities = new ArrayMap<String, ArrayList<FullSubjectInfo>>();
        final ArrayMap<String, ArrayList<FullTopicInfo>> _collectionTopicEntities = new ArrayMap<String, ArrayList<FullTopicInfo>>();
        // The first pass only collects keys; containsKey stops a repeated courseVersionId from
        // replacing a list already in the map.
        while (_cursorResult.moveToNext()) {
          final String _tmpKey = _cursorResult.getString(_cursorIndexOfCourseVersionId);
          if (!_collectionSubjectEntities.containsKey(_tmpKey)) {
            _collectionSubjectEntities.put(_tmpKey, new ArrayList<FullSubjectInfo>());
          }
          final String _tmpKey_1 = _cursorResult.getString(_cursorIndexOfCourseVersionId);
          if (!_collectionTopicEntities.containsKey(_tmpKey_1)) {
            _collectionTopicEntities.put(_tmpKey_1, new ArrayList<FullTopicInfo>());
          }
        }
        // Resets the cursor to before the first row after the key pass, so it can be read again
        // for the result.
        _cursorResult.moveToPosition(-1);
        // Subjects are fetched first, and that call also fills each subject's topics and
        // activities; then topics matched on courseId are fetched into the second map. With every
        // level non-empty and no chunking, one call issues six queries: course, subjects, topics
        // by subject, their activities, topics by course and their activities.
        __fetchRelationshipSubjectAseduWguStudentsMvvmDbModelCourseFullSubjectInfo(_collectionSubjectEntities);
        __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo_1(_collectionTopicEntities);
        final FullCourseInfo _result;
        // Only the first matching course becomes the result, and the method returns null when none
        // matches; the child maps are still filled for every key collected in the first pass.
        if (_cursorResult.moveToFirst()) {
          final String _tmpCode;
          if (_cursorResult.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursorResult.getString(_cursorIndexOfCode);
          }
          final String _tmpDescription;
          if (_cursorResult.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
          }
          final String _tmpCourseVersionId_1;
          _tmpCourseVersionId_1 = _cursorResult.getString(_cursorIndexOfCourseVersionId);
          final String _tmpIntroduction;
          if (_cursorResult.isNull(_cursorIndexOfIntroduction)) {
            _tmpIntroduction = null;
          } else {
            _tmpIntroduction = _cursorResult.getString(_cursorIndexOfIntroduction);
          }
          final Long _tmpLastPublishedDate;
          if (_cursorResult.isNull(_cursorIndexOfLastPublishedDate)) {
            _tmpLastPublishedDate = null;
          } else {
            _tmpLastPublishedDate = _cursorResult.getLong(_cursorIndexOfLastPublishedDate);
          }
          final String _tmpRunTime;
          if (_cursorResult.isNull(_cursorIndexOfRunTime)) {
            _tmpRunTime = null;
          } else {
            _tmpRunTime = _cursorResult.getString(_cursorIndexOfRunTime);
          }
          final String _tmpStudyPlanId;
          if (_cursorResult.isNull(_cursorIndexOfStudyPlanId)) {
            _tmpStudyPlanId = null;
          } else {
            _tmpStudyPlanId = _cursorResult.getString(_cursorIndexOfStudyPlanId);
          }
          final Integer _tmpSubjectLess;
          if (_cursorResult.isNull(_cursorIndexOfSubjectLess)) {
            _tmpSubjectLess = null;
          } else {
            _tmpSubjectLess = _cursorResult.getInt(_cursorIndexOfSubjectLess);
          }
          final Boolean _tmpSubjectLess_1;
          if (_tmpSubjectLess == null) {
            _tmpSubjectLess_1 = null;
          } else {
            // Reverses the integer mapping used on insert: 1 gives true, 0 gives false, and a NULL
            // column leaves null.
            _tmpSubjectLess_1 = _tmpSubjectLess != 0;
          }
          final Integer _tmpVersion;
          if (_cursorResult.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursorResult.getInt(_cursorIndexOfVersion);
          }
          final String _tmpCollegeCode;
          if (_cursorResult.isNull(_cursorIndexOfCollegeCode)) {
            _tmpCollegeCode = null;
          } else {
            _tmpCollegeCode = _cursorResult.getString(_cursorIndexOfCollegeCode);
          }
          final String _tmpCourseFeedbackUrl;
          if (_cursorResult.isNull(_cursorIndexOfCourseFeedbackUrl)) {
            _tmpCourseFeedbackUrl = null;
          } else {
            _tmpCourseFeedbackUrl = _cursorResult.getString(_cursorIndexOfCourseFeedbackUrl);
          }
          final CourseEntity _tmpCourse = new CourseEntity(_tmpCode,_tmpDescription,_tmpCourseVersionId_1,_tmpIntroduction,_tmpLastPublishedDate,_tmpRunTime,_tmpStudyPlanId,_tmpSubjectLess_1,_tmpVersion,_tmpCollegeCode,_tmpCourseFeedbackUrl);
          // The key is read again from the current row; since every key from the first pass was
          // given a list, this lookup finds a list for the first row.
          final ArrayList<FullSubjectInfo> _tmpSubjectsCollection = _collectionSubjectEntities.get(_cursorResult.getString(_cursorIndexOfCourseVersionId));
          final ArrayList<FullTopicInfo> _tmpTopicsCollection = _collectionTopicEntities.get(_cursorResult.getString(_cursorIndexOfCourseVersionId));
          _result = new FullCourseInfo(_tmpCourse,_tmpSubjectsCollection,_tmpTopicsCollection);
        } else {
          _result = null;
        }
        // The commit is marked only after the result is fully built; the outer finally then ends
        // the transaction whether this point was reached or not.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorResult.close();
        // The statement is released after its single run, inside the inner finally, before the
        // transaction ends.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // A Flow version of getFullCourseInfoById. It names all four tables, so a change to any course,
  // subject, topic or activity row re-runs the whole nested read.
  @Override
  public Flow<FullCourseInfo> getFullCourseInfoByIdByFlow(final String courseVersionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Course WHERE courseVersionId=?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    // The true argument marks the query as transactional, and the callable also opens its own
    // transaction around the course query and all child fetches.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"CourseActivity","Topic","Subject","Course"}, new Callable<FullCourseInfo>() {
      @Override
      @Nullable
      public FullCourseInfo call() throws Exception {
        __db.beginTransaction();
        try {
          // As in the blocking version, the copy flag is true because the cursor is walked twice
          // with child queries in between.
          final Cursor _cursorResult = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursorResult, "code");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
            final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseVersionId");
            final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursorResult, "introduction");
            final int _cursorIndexOfLastPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastPublishedDate");
            final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "runTime");
            final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "studyPlanId");
            final int _cursorIndexOfSubjectLess = CursorUtil.getColumnIndexOrThrow(_cursorResult, "subjectLess");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursorResult, "version");
            final int _cursorIndexOfCollegeCode = CursorUtil.getColumnIndexOrThrow(_cursorResult, "collegeCode");
            final int _cursorIndexOfCourseFeedbackUrl = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseFeedbackUrl");
            // The same per-course key maps as in getFullCourseInfoById, rebuilt from scratch on
            // every emission so data from earlier runs is not carried over.
            final ArrayMap<String, ArrayList<FullSubjectInfo>> _collectionSubjectEntities = new ArrayMap<String, ArrayList<FullSubjectInfo>>();
            final ArrayMap<String, ArrayList<FullTopicInfo>> _collectionTopicEntities = new ArrayMap<String, ArrayList<FullTopicInfo>>();
            while (_cursorResult.moveToNext()) {
              final String _tmpKey = _cursorResult.getString(_cursorIndexOfCourseVersionId);
              if (!_collectionSubjectEntities.containsKey(_tmpKey)) {
                _collectionSubjectEntities.put(_tmpKey, new ArrayList<FullSubjectInfo>());
              }
              final String _tmpKey_1 = _cursorResult.getString(_cursorIndexOfCourseVersionId);
              if (!_collectionTopicEntities.containsKey(_tmpKey_1)) {
                _collectionTopicEntities.put(_tmpKey_1, new ArrayList<FullTopicInfo>());
              }
            }
            // Rewinds the cursor after collecting keys so the second read starts from the top.
            _cursorResult.moveToPosition(-1);
            __fetchRelationshipSubjectAseduWguStudentsMvvmDbModelCourseFullSubjectInfo(_collectionSubjectEntities);
            __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo_1(_collectionTopicEntities);
            final FullCourseInfo _result;
            if (_cursorResult.moveToFirst()) {
              final String _tmpCode;
              if (_cursorResult.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursorResult.getString(_cursorIndexOfCode);
              }
              final String _tmpDescription;
              if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
              }
              final String _tmpCourseVersionId_1;
              _tmpCourseVersionId_1 = _cursorResult.getString(_cursorIndexOfCourseVersionId);
              final String _tmpIntroduction;
              if (_cursorResult.isNull(_cursorIndexOfIntroduction)) {
                _tmpIntroduction = null;
              } else {
                _tmpIntroduction = _cursorResult.getString(_cursorIndexOfIntroduction);
              }
              final Long _tmpLastPublishedDate;
              if (_cursorResult.isNull(_cursorIndexOfLastPublishedDate)) {
                _tmpLastPublishedDate = null;
              } else {
                _tmpLastPublishedDate = _cursorResult.getLong(_cursorIndexOfLastPublishedDate);
              }
              final String _tmpRunTime;
              if (_cursorResult.isNull(_cursorIndexOfRunTime)) {
                _tmpRunTime = null;
              } else {
                _tmpRunTime = _cursorResult.getString(_cursorIndexOfRunTime);
              }
              final String _tmpStudyPlanId;
              if (_cursorResult.isNull(_cursorIndexOfStudyPlanId)) {
                _tmpStudyPlanId = null;
              } else {
                _tmpStudyPlanId = _cursorResult.getString(_cursorIndexOfStudyPlanId);
              }
              final Integer _tmpSubjectLess;
              if (_cursorResult.isNull(_cursorIndexOfSubjectLess)) {
                _tmpSubjectLess = null;
              } else {
                _tmpSubjectLess = _cursorResult.getInt(_cursorIndexOfSubjectLess);
              }
              final Boolean _tmpSubjectLess_1;
              if (_tmpSubjectLess == null) {
                _tmpSubjectLess_1 = null;
              } else {
                _tmpSubjectLess_1 = _tmpSubjectLess != 0;
              }
              final Integer _tmpVersion;
              if (_cursorResult.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursorResult.getInt(_cursorIndexOfVersion);
              }
              final String _tmpCollegeCode;
              if (_cursorResult.isNull(_cursorIndexOfCollegeCode)) {
                _tmpCollegeCode = null;
              } else {
                _tmpCollegeCode = _cursorResult.getString(_cursorIndexOfCollegeCode);
              }
              final String _tmpCourseFeedbackUrl;
              if (_cursorResult.isNull(_cursorIndexOfCourseFeedbackUrl)) {
                _tmpCourseFeedbackUrl = null;
              } else {
                _tmpCourseFeedbackUrl = _cursorResult.getString(_cursorIndexOfCourseFeedbackUrl);
              }
              final CourseEntity _tmpCourse = new CourseEntity(_tmpCode,_tmpDescription,_tmpCourseVersionId_1,_tmpIntroduction,_tmpLastPublishedDate,_tmpRunTime,_tmpStudyPlanId,_tmpSubjectLess_1,_tmpVersion,_tmpCollegeCode,_tmpCourseFeedbackUrl);
              // The lookups use the row's courseVersionId and find the lists prefilled in the
              // first pass, which the fetch helpers have since filled.
              final ArrayList<FullSubjectInfo> _tmpSubjectsCollection = _collectionSubjectEntities.get(_cursorResult.getString(_cursorIndexOfCourseVersionId));
              final ArrayList<FullTopicInfo> _tmpTopicsCollection = _collectionTopicEntities.get(_cursorResult.getString(_cursorIndexOfCourseVersionId));
              _result = new FullCourseInfo(_tmpCourse,_tmpSubjectsCollection,_tmpTopicsCollection);
            } else {
              _result = null;
            }
            // The commit is marked only after the result is built. Because nothing is written
            // here, the transaction only keeps every query on one consistent snapshot.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursorResult.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since each emission re-executes this bound
        // statement.
        _statement.release();
      }
    });
  }

  // Emits the first topic with this id together with its activities, or null when none matches. It
  // names Topic and CourseActivity so a change to either re-runs the read, but it runs without a
  // transaction.
  @Override
  public Flow<FullTopicInfo> getFullTopicsInfo(final String id) {
    final String _sql = "SELECT * FROM Topic WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseActivity","Topic"}, new Callable<FullTopicInfo>() {
      @Override
      @Nullable
      public FullTopicInfo call() throws Exception {
        final Cursor _cursorResult = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "id");
          final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursorResult, "instruction");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursorResult, "position");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "subjectId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
          // Keyed by topic id, the value the activity helper matches against
          // CourseActivity.topicId.
          final ArrayMap<String, ArrayList<CourseActivityEntity>> _collectionActivities = new ArrayMap<String, ArrayList<CourseActivityEntity>>();
          while (_cursorResult.moveToNext()) {
            final String _tmpKey = _cursorResult.getString(_cursorIndexOfId);
            if (!_collectionActivities.containsKey(_tmpKey)) {
              _collectionActivities.put(_tmpKey, new ArrayList<CourseActivityEntity>());
            }
          }
          // Rewinds the cursor so moveToFirst below reads the topic row again after the activity
          // query has run.
          _cursorResult.moveToPosition(-1);
          // Fills each topic's list with its activities in one IN query; topics with no activities
          // keep their empty list.
          __fetchRelationshipCourseActivityAseduWguStudentsMvvmDbModelCourseCourseActivityEntity(_collectionActivities);
          final FullTopicInfo _result;
          if (_cursorResult.moveToFirst()) {
            final TopicEntity _tmpTopic;
            final String _tmpCourseId;
            _tmpCourseId = _cursorResult.getString(_cursorIndexOfCourseId);
            final String _tmpId;
            _tmpId = _cursorResult.getString(_cursorIndexOfId);
            final String _tmpInstruction;
            if (_cursorResult.isNull(_cursorIndexOfInstruction)) {
              _tmpInstruction = null;
            } else {
              _tmpInstruction = _cursorResult.getString(_cursorIndexOfInstruction);
            }
            final Integer _tmpPosition;
            if (_cursorResult.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursorResult.getInt(_cursorIndexOfPosition);
            }
            final String _tmpSubjectId;
            _tmpSubjectId = _cursorResult.getString(_cursorIndexOfSubjectId);
            final String _tmpTitle;
            if (_cursorResult.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
            }
            _tmpTopic = new TopicEntity(_tmpCourseId,_tmpId,_tmpInstruction,_tmpPosition,_tmpSubjectId,_tmpTitle);
            // The list comes from the prefilled map, so a topic with no activities gets an empty
            // list, not null.
            final ArrayList<CourseActivityEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursorResult.getString(_cursorIndexOfId));
            _result = new FullTopicInfo(_tmpTopic,_tmpActivitiesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursorResult.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first subject with this id together with its topics and each topic's activities, or
  // null when none matches. It watches Subject, Topic and CourseActivity but runs its three
  // queries without a transaction.
  @Override
  public Flow<FullSubjectInfo> getFullSubjectInfoById(final String id) {
    final String _sql = "SELECT * FROM Subject WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseActivity","Topic","Subject"}, new Callable<FullSubjectInfo>() {
      @Override
      @Nullable
      public FullSubjectInfo call() throws Exception {
        final Cursor _cursorResult = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "courseId");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "fullDescription");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursorResult, "position");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "shortDescription");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
          // Keyed by subject id; the topic helper fills each list with FullTopicInfo values whose
          // topicId-matched activities are already attached.
          final ArrayMap<String, ArrayList<FullTopicInfo>> _collectionTopics = new ArrayMap<String, ArrayList<FullTopicInfo>>();
          while (_cursorResult.moveToNext()) {
            final String _tmpKey = _cursorResult.getString(_cursorIndexOfId);
            if (!_collectionTopics.containsKey(_tmpKey)) {
              _collectionTopics.put(_tmpKey, new ArrayList<FullTopicInfo>());
            }
          }
          _cursorResult.moveToPosition(-1);
          // Uses the helper that matches Topic.subjectId, not the _1 variant that matches
          // courseId.
          __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo(_collectionTopics);
          final FullSubjectInfo _result;
          if (_cursorResult.moveToFirst()) {
            final SubjectEntity _tmpSubject;
            final String _tmpCourseId;
            _tmpCourseId = _cursorResult.getString(_cursorIndexOfCourseId);
            final String _tmpFullDescription;
            if (_cursorResult.isNull(_cursorIndexOfFullDescription)) {
              _tmpFullDescription = null;
            } else {
              _tmpFullDescription = _cursorResult.getString(_cursorIndexOfFullDescription);
            }
            final String _tmpId;
            _tmpId = _cursorResult.getString(_cursorIndexOfId);
            final Integer _tmpPosition;
            if (_cursorResult.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursorResult.getInt(_cursorIndexOfPosition);
            }
            final String _tmpShortDescription;
            if (_cursorResult.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursorResult.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpTitle;
            if (_cursorResult.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
            }
            _tmpSubject = new SubjectEntity(_tmpCourseId,_tmpFullDescription,_tmpId,_tmpPosition,_tmpShortDescription,_tmpTitle);
            // The subject's topic list is taken from the prefilled map, so it is empty rather than
            // null when the subject has no topics.
            final ArrayList<FullTopicInfo> _tmpTopicsCollection = _collectionTopics.get(_cursorResult.getString(_cursorIndexOfId));
            _result = new FullSubjectInfo(_tmpSubject,_tmpTopicsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursorResult.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the bare course row for this courseVersionId without any children, or null when no row
  // matches; only Course table changes trigger a new emission.
  @Override
  public Flow<CourseEntity> retrieveCourseByCourseVersionId(final String courseVersionId) {
    final String _sql = "SELECT * FROM Course WHERE courseVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Course"}, new Callable<CourseEntity>() {
      @Override
      @Nullable
      public CourseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfLastPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPublishedDate");
          final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfSubjectLess = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectLess");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCollegeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeCode");
          final int _cursorIndexOfCourseFeedbackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseFeedbackUrl");
          final CourseEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCourseVersionId;
            _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final Long _tmpLastPublishedDate;
            if (_cursor.isNull(_cursorIndexOfLastPublishedDate)) {
              _tmpLastPublishedDate = null;
            } else {
              _tmpLastPublishedDate = _cursor.getLong(_cursorIndexOfLastPublishedDate);
            }
            final String _tmpRunTime;
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _tmpRunTime = null;
            } else {
              _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
            }
            final String _tmpStudyPlanId;
            if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
              _tmpStudyPlanId = null;
            } else {
              _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            }
            final Integer _tmpSubjectLess;
            if (_cursor.isNull(_cursorIndexOfSubjectLess)) {
              _tmpSubjectLess = null;
            } else {
              _tmpSubjectLess = _cursor.getInt(_cursorIndexOfSubjectLess);
            }
            final Boolean _tmpSubjectLess_1;
            if (_tmpSubjectLess == null) {
              _tmpSubjectLess_1 = null;
            } else {
              // Any nonzero stored integer becomes true; for example 1 gives true, 0 gives false
              // and NULL stays null.
              _tmpSubjectLess_1 = _tmpSubjectLess != 0;
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final String _tmpCollegeCode;
            if (_cursor.isNull(_cursorIndexOfCollegeCode)) {
              _tmpCollegeCode = null;
            } else {
              _tmpCollegeCode = _cursor.getString(_cursorIndexOfCollegeCode);
            }
            final String _tmpCourseFeedbackUrl;
            if (_cursor.isNull(_cursorIndexOfCourseFeedbackUrl)) {
              _tmpCourseFeedbackUrl = null;
            } else {
              _tmpCourseFeedbackUrl = _cursor.getString(_cursorIndexOfCourseFeedbackUrl);
            }
            _result = new CourseEntity(_tmpCode,_tmpDescription,_tmpCourseVersionId,_tmpIntroduction,_tmpLastPublishedDate,_tmpRunTime,_tmpStudyPlanId,_tmpSubjectLess_1,_tmpVersion,_tmpCollegeCode,_tmpCourseFeedbackUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getCountByTopicId(final String id) {
    // Counts the activities of one topic, leaving out any row whose id is the string '0'.
    final String _sql = "SELECT COUNT(*) FROM CourseActivity WHERE topicId =? AND id <> '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseActivity"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the else branch yielding 0 is only a fallback for
          // an empty cursor.
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column of the COUNT query.
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class needs no type converters; the Boolean mapping for
  // subjectLess is done inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the given map with the activities whose topicId equals that list's key.
  // Keys with no matching rows keep the empty list the caller put there.
  private void __fetchRelationshipCourseActivityAseduWguStudentsMvvmDbModelCourseCourseActivityEntity(
      @NonNull final ArrayMap<String, ArrayList<CourseActivityEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, returning here avoids building an IN clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the map holds more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, RelationUtil splits
    // it into batches no larger than that limit, calls this method once per batch and copies the
    // results back. For example, with a limit of 999, 1200 keys run as a query for 999 keys
    // followed by one for 201.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipCourseActivityAseduWguStudentsMvvmDbModelCourseCourseActivityEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list order fixes the indices 0 to 4 used below.
    _stringBuilder.append("SELECT `id`,`instruction`,`position`,`title`,`topicId` FROM `CourseActivity` WHERE `topicId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key; for example, 3 keys give ?,?,? and the full
    // clause IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; the IN match does not depend on that
    // order.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The copy flag is false here, because this cursor is read in a single pass with no other
    // query run during it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent; the method then
      // returns, leaving every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "topicId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed instead of looked up, because the SELECT names its columns in this
      // order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfInstruction = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfTopicId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<CourseActivityEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in the map are skipped rather than added.
        if (_tmpRelation != null) {
          final CourseActivityEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpInstruction;
          if (_cursor.isNull(_cursorIndexOfInstruction)) {
            _tmpInstruction = null;
          } else {
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
          }
          final String _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTopicId;
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
          _item_1 = new CourseActivityEntity(_tmpId,_tmpInstruction,_tmpPosition,_tmpTitle,_tmpTopicId);
          // Activities are appended in cursor order; the query has no ORDER BY, so that order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map, keyed by subject id, with the topics whose subjectId matches.
  // Before building them it loads each topic's activities, so every FullTopicInfo is complete.
  private void __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo(
      @NonNull final ArrayMap<String, ArrayList<FullTopicInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized key sets into batches within the bind limit, in the same way as the
    // activity helper.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `courseId`,`id`,`instruction`,`position`,`subjectId`,`title` FROM `Topic` WHERE `subjectId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The copy flag is true because this cursor is walked twice, with the activity query run
    // between the two walks.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing subjectId column ends the method early, leaving all subject lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subjectId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfInstruction = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfSubjectId = 4;
      final int _cursorIndexOfTitle = 5;
      // Keyed by topic id, the column at position 1 of this SELECT; each topic gets an empty list
      // before the activities are fetched.
      final ArrayMap<String, ArrayList<CourseActivityEntity>> _collectionActivities = new ArrayMap<String, ArrayList<CourseActivityEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionActivities.containsKey(_tmpKey)) {
          _collectionActivities.put(_tmpKey, new ArrayList<CourseActivityEntity>());
        }
      }
      // Rewinds the cursor after collecting topic ids so the second pass reads every topic again.
      _cursor.moveToPosition(-1);
      // One IN query (or several batches) loads the activities for all topics in this result set
      // at once, rather than one query per topic.
      __fetchRelationshipCourseActivityAseduWguStudentsMvvmDbModelCourseCourseActivityEntity(_collectionActivities);
      // The second pass groups rows by subjectId, found through _itemKeyIndex, while the activity
      // lookup uses the topic's own id.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FullTopicInfo> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final FullTopicInfo _item_1;
          final TopicEntity _tmpTopic;
          final String _tmpCourseId;
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpInstruction;
          if (_cursor.isNull(_cursorIndexOfInstruction)) {
            _tmpInstruction = null;
          } else {
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final String _tmpSubjectId;
          _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTopic = new TopicEntity(_tmpCourseId,_tmpId,_tmpInstruction,_tmpPosition,_tmpSubjectId,_tmpTitle);
          // Every topic id from the first pass was given a list, so this lookup returns a list,
          // empty when the topic has no activities.
          final ArrayList<CourseActivityEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getString(_cursorIndexOfId));
          _item_1 = new FullTopicInfo(_tmpTopic,_tmpActivitiesCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map, keyed by courseVersionId, with the subjects whose courseId
  // matches, after loading their topics (and those topics' activities) through the topic helper.
  // This gives the Subject, then Topic, then CourseActivity nesting used by both full course
  // reads.
  private void __fetchRelationshipSubjectAseduWguStudentsMvvmDbModelCourseFullSubjectInfo(
      @NonNull final ArrayMap<String, ArrayList<FullSubjectInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized key sets into batches within the bind limit, in the same way as the other
    // helpers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSubjectAseduWguStudentsMvvmDbModelCourseFullSubjectInfo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `courseId`,`fullDescription`,`id`,`position`,`shortDescription`,`title` FROM `Subject` WHERE `courseId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The copy flag is true because this cursor is walked twice, with the nested topic and
    // activity queries run between the walks.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = 0;
      final int _cursorIndexOfFullDescription = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfShortDescription = 4;
      final int _cursorIndexOfTitle = 5;
      // Keyed by subject id, the column at position 2 of this SELECT.
      final ArrayMap<String, ArrayList<FullTopicInfo>> _collectionTopics = new ArrayMap<String, ArrayList<FullTopicInfo>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionTopics.containsKey(_tmpKey)) {
          _collectionTopics.put(_tmpKey, new ArrayList<FullTopicInfo>());
        }
      }
      _cursor.moveToPosition(-1);
      // Loads the topics for every subject in this result in one IN query; that call in turn loads
      // their activities.
      __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo(_collectionTopics);
      while (_cursor.moveToNext()) {
        // Groups by courseId, found through _itemKeyIndex, so each subject lands in its course's
        // list in the caller's map.
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FullSubjectInfo> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final FullSubjectInfo _item_1;
          final SubjectEntity _tmpSubject;
          final String _tmpCourseId;
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          final String _tmpFullDescription;
          if (_cursor.isNull(_cursorIndexOfFullDescription)) {
            _tmpFullDescription = null;
          } else {
            _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
          }
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final String _tmpShortDescription;
          if (_cursor.isNull(_cursorIndexOfShortDescription)) {
            _tmpShortDescription = null;
          } else {
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpSubject = new SubjectEntity(_tmpCourseId,_tmpFullDescription,_tmpId,_tmpPosition,_tmpShortDescription,_tmpTitle);
          // Subjects with no topics get the empty list prefilled in the first pass.
          final ArrayList<FullTopicInfo> _tmpTopicsCollection = _collectionTopics.get(_cursor.getString(_cursorIndexOfId));
          _item_1 = new FullSubjectInfo(_tmpSubject,_tmpTopicsCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works like the subject-keyed topic helper but matches Topic.courseId against course keys,
  // filling the topics list of FullCourseInfo. A topic whose courseId and subjectId both match
  // appears here and also under its subject.
  private void __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo_1(
      @NonNull final ArrayMap<String, ArrayList<FullTopicInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized key sets into batches within the bind limit, in the same way as the other
    // helpers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTopicAseduWguStudentsMvvmDbModelCourseFullTopicInfo_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same columns as the subject-keyed topic helper, so the fixed indices below are
    // the same; only the WHERE column differs.
    _stringBuilder.append("SELECT `courseId`,`id`,`instruction`,`position`,`subjectId`,`title` FROM `Topic` WHERE `courseId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing courseId column ends the method early, leaving every course's topic list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfInstruction = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfSubjectId = 4;
      final int _cursorIndexOfTitle = 5;
      // Keyed by topic id; these lists are independent of those built by the subject-keyed helper,
      // so activities are queried a second time for topics reached by both paths.
      final ArrayMap<String, ArrayList<CourseActivityEntity>> _collectionActivities = new ArrayMap<String, ArrayList<CourseActivityEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionActivities.containsKey(_tmpKey)) {
          _collectionActivities.put(_tmpKey, new ArrayList<CourseActivityEntity>());
        }
      }
      // Rewinds the cursor after collecting topic ids so the second pass reads every topic again.
      _cursor.moveToPosition(-1);
      // Loads activities for all topics found by courseId before any FullTopicInfo is built, so
      // each is complete when added.
      __fetchRelationshipCourseActivityAseduWguStudentsMvvmDbModelCourseCourseActivityEntity(_collectionActivities);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FullTopicInfo> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final FullTopicInfo _item_1;
          final TopicEntity _tmpTopic;
          final String _tmpCourseId;
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpInstruction;
          if (_cursor.isNull(_cursorIndexOfInstruction)) {
            _tmpInstruction = null;
          } else {
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final String _tmpSubjectId;
          _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTopic = new TopicEntity(_tmpCourseId,_tmpId,_tmpInstruction,_tmpPosition,_tmpSubjectId,_tmpTitle);
          // Looks up the activity list by the topic's id from the first pass, so it is never null
          // for a row in this cursor.
          final ArrayList<CourseActivityEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getString(_cursorIndexOfId));
          _item_1 = new FullTopicInfo(_tmpTopic,_tmpActivitiesCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
