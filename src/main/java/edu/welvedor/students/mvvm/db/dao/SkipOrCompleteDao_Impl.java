package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the SkipOrCompleteEntity table, which holds the skipped and completed study-plan
 * activities. The pidm the queries name is stored in the username column, the study plan in
 * studyPlanId, and the status in the two flags activityIsCompleted and activityIsSkipped.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkipOrCompleteDao_Impl extends SkipOrCompleteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkipOrCompleteEntity> __insertionAdapterOfSkipOrCompleteEntity;

  private final EntityDeletionOrUpdateAdapter<SkipOrCompleteEntity> __updateAdapterOfSkipOrCompleteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkipOrComplete;

  public SkipOrCompleteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkipOrCompleteEntity = new EntityInsertionAdapter<SkipOrCompleteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SkipOrCompleteEntity` (`activityId`,`activityIsCompleted`,`activityIsSkipped`,`subjectId`,`topicId`,`userActivityDate`,`userActivityId`,`username`,`studyPlanId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SkipOrCompleteEntity entity) {
        statement.bindString(1, entity.getActivityId());
        final int _tmp = entity.getActivityIsCompleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getActivityIsSkipped() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getSubjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubjectId());
        }
        if (entity.getTopicId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTopicId());
        }
        if (entity.getUserActivityDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserActivityDate());
        }
        if (entity.getUserActivityId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserActivityId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUsername());
        }
        if (entity.getStudyPlanId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStudyPlanId());
        }
      }
    };
    this.__updateAdapterOfSkipOrCompleteEntity = new EntityDeletionOrUpdateAdapter<SkipOrCompleteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `SkipOrCompleteEntity` SET `activityId` = ?,`activityIsCompleted` = ?,`activityIsSkipped` = ?,`subjectId` = ?,`topicId` = ?,`userActivityDate` = ?,`userActivityId` = ?,`username` = ?,`studyPlanId` = ? WHERE `activityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SkipOrCompleteEntity entity) {
        statement.bindString(1, entity.getActivityId());
        final int _tmp = entity.getActivityIsCompleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getActivityIsSkipped() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getSubjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubjectId());
        }
        if (entity.getTopicId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTopicId());
        }
        if (entity.getUserActivityDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserActivityDate());
        }
        if (entity.getUserActivityId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserActivityId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUsername());
        }
        if (entity.getStudyPlanId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStudyPlanId());
        }
        statement.bindString(10, entity.getActivityId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SkipOrCompleteEntity WHERE userActivityId = ? AND activityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SkipOrCompleteEntity WHERE username = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkipOrComplete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SkipOrCompleteEntity SET userActivityId = ?, userActivityDate = ? WHERE username = ? AND activityId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSkipOrComplete(final SkipOrCompleteEntity skipOrCompleteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkipOrCompleteEntity.insert(skipOrCompleteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkipOrComplete(final SkipOrCompleteEntity skipOrCompleteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSkipOrCompleteEntity.handle(skipOrCompleteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String activityId, final String userActivityId) {
    // Bound by name: userActivityId fills the first placeholder, activityId the second.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userActivityId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, activityId);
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
  public void deleteAll(final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, username);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateSkipOrComplete(final String userActivityId, final String userActivityDate,
      final String username, final String activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkipOrComplete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userActivityId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, userActivityDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, username);
    _argIndex = 4;
    _stmt.bindString(_argIndex, activityId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSkipOrComplete.release(_stmt);
    }
  }

  @Override
  public Flow<SkipOrCompleteEntity> getActivityById(final String username, final String id) {
    final String _sql = "SELECT * FROM SkipOrCompleteEntity WHERE userActivityId = ? AND username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SkipOrCompleteEntity"}, new Callable<SkipOrCompleteEntity>() {
      @Override
      public SkipOrCompleteEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfActivityIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsCompleted");
          final int _cursorIndexOfActivityIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsSkipped");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfUserActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityDate");
          final int _cursorIndexOfUserActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final SkipOrCompleteEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final boolean _tmpActivityIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActivityIsCompleted);
            _tmpActivityIsCompleted = _tmp != 0;
            final boolean _tmpActivityIsSkipped;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActivityIsSkipped);
            _tmpActivityIsSkipped = _tmp_1 != 0;
            final String _tmpSubjectId;
            if (_cursor.isNull(_cursorIndexOfSubjectId)) {
              _tmpSubjectId = null;
            } else {
              _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
            }
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpUserActivityDate;
            if (_cursor.isNull(_cursorIndexOfUserActivityDate)) {
              _tmpUserActivityDate = null;
            } else {
              _tmpUserActivityDate = _cursor.getString(_cursorIndexOfUserActivityDate);
            }
            final String _tmpUserActivityId;
            if (_cursor.isNull(_cursorIndexOfUserActivityId)) {
              _tmpUserActivityId = null;
            } else {
              _tmpUserActivityId = _cursor.getString(_cursorIndexOfUserActivityId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpStudyPlanId;
            if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
              _tmpStudyPlanId = null;
            } else {
              _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            }
            _result = new SkipOrCompleteEntity(_tmpActivityId,_tmpActivityIsCompleted,_tmpActivityIsSkipped,_tmpSubjectId,_tmpTopicId,_tmpUserActivityDate,_tmpUserActivityId,_tmpUsername,_tmpStudyPlanId);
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
  public Flow<List<SkipOrCompleteEntity>> getAllBySubjectId(final String subjectId, final String username) {
    final String _sql = "SELECT * FROM SkipOrCompleteEntity WHERE subjectId = ? AND username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindString(_argIndex, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SkipOrCompleteEntity"}, new Callable<List<SkipOrCompleteEntity>>() {
      @Override
      @NonNull
      public List<SkipOrCompleteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfActivityIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsCompleted");
          final int _cursorIndexOfActivityIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsSkipped");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfUserActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityDate");
          final int _cursorIndexOfUserActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final List<SkipOrCompleteEntity> _result = new ArrayList<SkipOrCompleteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkipOrCompleteEntity _item;
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final boolean _tmpActivityIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActivityIsCompleted);
            _tmpActivityIsCompleted = _tmp != 0;
            final boolean _tmpActivityIsSkipped;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActivityIsSkipped);
            _tmpActivityIsSkipped = _tmp_1 != 0;
            final String _tmpSubjectId;
            if (_cursor.isNull(_cursorIndexOfSubjectId)) {
              _tmpSubjectId = null;
            } else {
              _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
            }
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpUserActivityDate;
            if (_cursor.isNull(_cursorIndexOfUserActivityDate)) {
              _tmpUserActivityDate = null;
            } else {
              _tmpUserActivityDate = _cursor.getString(_cursorIndexOfUserActivityDate);
            }
            final String _tmpUserActivityId;
            if (_cursor.isNull(_cursorIndexOfUserActivityId)) {
              _tmpUserActivityId = null;
            } else {
              _tmpUserActivityId = _cursor.getString(_cursorIndexOfUserActivityId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpStudyPlanId;
            if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
              _tmpStudyPlanId = null;
            } else {
              _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            }
            _item = new SkipOrCompleteEntity(_tmpActivityId,_tmpActivityIsCompleted,_tmpActivityIsSkipped,_tmpSubjectId,_tmpTopicId,_tmpUserActivityDate,_tmpUserActivityId,_tmpUsername,_tmpStudyPlanId);
            _result.add(_item);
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

  // Completed rows carry activityIsCompleted = 1.
  @Override
  public Flow<Integer> getCountOfCompletedByTopicId(final String username, final String id) {
    final String _sql = "SELECT COUNT(*) FROM SkipOrCompleteEntity WHERE topicId = ? AND username = ? AND activityIsCompleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SkipOrCompleteEntity"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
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

  // Skipped rows carry activityIsSkipped = 1.
  @Override
  public Flow<Integer> getCountOfSkippedByTopicId(final String username, final String id) {
    final String _sql = "SELECT COUNT(*) FROM SkipOrCompleteEntity WHERE topicId = ? AND username = ? AND activityIsSkipped = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SkipOrCompleteEntity"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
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

  @Override
  public List<SkipOrCompleteEntity> getSkipOrCompleteEntitiesByTopicId(final String username, final String id) {
    final String _sql = "SELECT * FROM SkipOrCompleteEntity WHERE topicId = ? AND username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, username);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfActivityIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsCompleted");
      final int _cursorIndexOfActivityIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsSkipped");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfUserActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityDate");
      final int _cursorIndexOfUserActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
      final List<SkipOrCompleteEntity> _result = new ArrayList<SkipOrCompleteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkipOrCompleteEntity _item;
        final String _tmpActivityId;
        _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        final boolean _tmpActivityIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActivityIsCompleted);
        _tmpActivityIsCompleted = _tmp != 0;
        final boolean _tmpActivityIsSkipped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActivityIsSkipped);
        _tmpActivityIsSkipped = _tmp_1 != 0;
        final String _tmpSubjectId;
        if (_cursor.isNull(_cursorIndexOfSubjectId)) {
          _tmpSubjectId = null;
        } else {
          _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        }
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        final String _tmpUserActivityDate;
        if (_cursor.isNull(_cursorIndexOfUserActivityDate)) {
          _tmpUserActivityDate = null;
        } else {
          _tmpUserActivityDate = _cursor.getString(_cursorIndexOfUserActivityDate);
        }
        final String _tmpUserActivityId;
        if (_cursor.isNull(_cursorIndexOfUserActivityId)) {
          _tmpUserActivityId = null;
        } else {
          _tmpUserActivityId = _cursor.getString(_cursorIndexOfUserActivityId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpStudyPlanId;
        if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
          _tmpStudyPlanId = null;
        } else {
          _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
        }
        _item = new SkipOrCompleteEntity(_tmpActivityId,_tmpActivityIsCompleted,_tmpActivityIsSkipped,_tmpSubjectId,_tmpTopicId,_tmpUserActivityDate,_tmpUserActivityId,_tmpUsername,_tmpStudyPlanId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<SkipOrCompleteEntity>> getActivitiesByStudyPlanId(final String studyPlanId) {
    final String _sql = "SELECT * FROM SkipOrCompleteEntity WHERE studyPlanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, studyPlanId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SkipOrCompleteEntity"}, new Callable<List<SkipOrCompleteEntity>>() {
      @Override
      @NonNull
      public List<SkipOrCompleteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfActivityIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsCompleted");
          final int _cursorIndexOfActivityIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIsSkipped");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfUserActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityDate");
          final int _cursorIndexOfUserActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "userActivityId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final List<SkipOrCompleteEntity> _result = new ArrayList<SkipOrCompleteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkipOrCompleteEntity _item;
            final String _tmpActivityId;
            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            final boolean _tmpActivityIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActivityIsCompleted);
            _tmpActivityIsCompleted = _tmp != 0;
            final boolean _tmpActivityIsSkipped;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActivityIsSkipped);
            _tmpActivityIsSkipped = _tmp_1 != 0;
            final String _tmpSubjectId;
            if (_cursor.isNull(_cursorIndexOfSubjectId)) {
              _tmpSubjectId = null;
            } else {
              _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
            }
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpUserActivityDate;
            if (_cursor.isNull(_cursorIndexOfUserActivityDate)) {
              _tmpUserActivityDate = null;
            } else {
              _tmpUserActivityDate = _cursor.getString(_cursorIndexOfUserActivityDate);
            }
            final String _tmpUserActivityId;
            if (_cursor.isNull(_cursorIndexOfUserActivityId)) {
              _tmpUserActivityId = null;
            } else {
              _tmpUserActivityId = _cursor.getString(_cursorIndexOfUserActivityId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpStudyPlanId;
            if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
              _tmpStudyPlanId = null;
            } else {
              _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            }
            _item = new SkipOrCompleteEntity(_tmpActivityId,_tmpActivityIsCompleted,_tmpActivityIsSkipped,_tmpSubjectId,_tmpTopicId,_tmpUserActivityDate,_tmpUserActivityId,_tmpUsername,_tmpStudyPlanId);
            _result.add(_item);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
