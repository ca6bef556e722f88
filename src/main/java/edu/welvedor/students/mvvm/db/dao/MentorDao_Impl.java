/*
 * Stores and loads faculty rows, with their office-hour and group rows, through Room and SQLite.
 * Writes go through three insertion adapters, each binding one entity to an INSERT OR REPLACE
 * statement, and through one shared DELETE statement; each write runs in its own transaction. Each
 * of the four reads runs one faculty query, collects the returned ids into two maps, fills those
 * maps with IN queries on the office-hour and group tables, and then builds one FacultyModel per
 * faculty row from the filled maps. All methods use the single database handle passed to the
 * constructor, and each read holds a transaction across its main query and both relation queries.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity;
import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity;
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel;
import edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Room DAO for the Faculty, FacultyOfficeHour and FacultyGroup tables. The FacultyModel reads load
 * each faculty row with its office hours and group in one transaction. insertFacultyModel and
 * insertFacultyModels are the DAO's own bodies and are inherited unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MentorDao_Impl extends MentorDao {
  // Used by every method here; all transactions, statements and cursors in this class are opened
  // against this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert call; its bind step fills the 12
  // placeholders in the same order as the column list in its query.
  private final EntityInsertionAdapter<FacultyEntity> __insertionAdapterOfFacultyEntity;

  // Writes one office-hour row per entity; the entity's timezone value is stored in the `offset`
  // column, not a column named after it.
  private final EntityInsertionAdapter<FacultyOfficeHourEntity> __insertionAdapterOfFacultyOfficeHourEntity;

  // Writes one group row per entity, keyed to its faculty through the facultyId column.
  private final EntityInsertionAdapter<FacultyGroupEntity> __insertionAdapterOfFacultyGroupEntity;

  // Compiled DELETE for the faculty table; delete acquires it and releases it after each call so
  // the statement object can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the adapters and the shared statement; no SQL runs until one of the DAO methods is
  // called.
  public MentorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacultyEntity = new EntityInsertionAdapter<FacultyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing row replaces that row
        // instead of failing, so inserting the same faculty twice leaves a single row holding the
        // later values.
        return "INSERT OR REPLACE INTO `Faculty` (`firstName`,`lastName`,`emailAddress`,`phoneNumber`,`courseTitle`,`photoUrl`,`bio`,`type`,`courseCode`,`pidm`,`standardEmailPhotoUrl`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacultyEntity entity) {
        // Placeholder indexes are 1-based and follow the column order in createQuery, so firstName
        // is 1 and id is 12; changing the order on one side only would write values into the wrong
        // columns.
        statement.bindString(1, entity.getFirstName());
        statement.bindString(2, entity.getLastName());
        // Nullable fields bind NULL when absent; firstName, lastName, courseTitle, type,
        // courseCode, pidm and id are passed straight to bindString, so those getters must not
        // return null.
        if (entity.getEmailAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmailAddress());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoneNumber());
        }
        statement.bindString(5, entity.getCourseTitle());
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhotoUrl());
        }
        if (entity.getBio() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBio());
        }
        statement.bindString(8, entity.getType());
        statement.bindString(9, entity.getCourseCode());
        statement.bindString(10, entity.getPidm());
        if (entity.getStandardEmailPhotoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStandardEmailPhotoUrl());
        }
        statement.bindString(12, entity.getId());
      }
    };
    this.__insertionAdapterOfFacultyOfficeHourEntity = new EntityInsertionAdapter<FacultyOfficeHourEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven columns; index 5 is `offset`, which the bind step fills from getTimezone and the
        // relation fetch reads back into the same constructor slot.
        return "INSERT OR REPLACE INTO `FacultyOfficeHour` (`startDay`,`endDay`,`startTime`,`endTime`,`offset`,`facultyId`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacultyOfficeHourEntity entity) {
        // Every field except facultyId and id may be null and then binds SQL NULL.
        if (entity.getStartDay() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStartDay());
        }
        if (entity.getEndDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEndDay());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndTime());
        }
        if (entity.getTimezone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimezone());
        }
        // facultyId and id are bound without a null check, so both must be set before the entity
        // is inserted.
        statement.bindString(6, entity.getFacultyId());
        statement.bindString(7, entity.getId());
      }
    };
    this.__insertionAdapterOfFacultyGroupEntity = new EntityInsertionAdapter<FacultyGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Five columns; the row links to its faculty only through facultyId at placeholder 4.
        return "INSERT OR REPLACE INTO `FacultyGroup` (`bannerCode`,`groupEmail`,`schedulingLink`,`facultyId`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacultyGroupEntity entity) {
        // bannerCode, groupEmail and schedulingLink may each be null and bind SQL NULL in that
        // case.
        if (entity.getBannerCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBannerCode());
        }
        if (entity.getGroupEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupEmail());
        }
        if (entity.getSchedulingLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSchedulingLink());
        }
        // facultyId and id have no null check, so both must be present on every group entity.
        statement.bindString(4, entity.getFacultyId());
        statement.bindString(5, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Office hours and groups go with their faculty rows through ON DELETE CASCADE.
        final String _query = "DELETE FROM faculty";
        return _query;
      }
    };
  }

  @Override
  public void insertFacultyEntity(final FacultyEntity facultyEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // An explicit transaction around a single insert: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFacultyEntity.insert(facultyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFacultyOfficeHourEntity(final FacultyOfficeHourEntity facultyOfficeHourEntity) {
    // Same pattern as insertFacultyEntity, for one office-hour row; the row is written on its own
    // and does not check that its faculty exists.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFacultyOfficeHourEntity.insert(facultyOfficeHourEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFacultyGroupEntity(final FacultyGroupEntity facultyGroupEntity) {
    // Same pattern again for one group row; a group inserted with an id already in the table
    // replaces that row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFacultyGroupEntity.insert(facultyGroupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back for reuse even when beginTransaction or the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed; that count is discarded here,
        // and an empty table simply removes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Runs the inherited insertFacultyModels inside one transaction, so the delete and every insert
  // commit together or all roll back if any step throws.
  @Override
  public void insertFacultyModels(final List<FacultyModel> facultyModels) {
    // The super call's inserts open their own transactions, which nest inside this one; nothing is
    // committed until this outer transaction ends after setTransactionSuccessful.
    __db.beginTransaction();
    try {
      super.insertFacultyModels(facultyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FacultyModel> getFaculties() {
    // No filter, sorted by the type column as text; an empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM faculty ORDER BY type ASC";
    // Zero arguments to bind; the statement is released in the inner finally so Room can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Holding a transaction across the faculty query and both relation fetches makes all three
    // read the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Indexes are looked up once by name before the loops; getColumnIndexOrThrow throws if any
        // of these columns is missing from the result.
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfStandardEmailPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standardEmailPhotoUrl");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keys are faculty ids; each value starts as an empty list that the office-hour fetch
        // fills, so a faculty with no office hours gets an empty list rather than null.
        final ArrayMap<String, ArrayList<FacultyOfficeHourEntity>> _collectionOfficeHours = new ArrayMap<String, ArrayList<FacultyOfficeHourEntity>>();
        // Each id is first mapped to null; the group fetch overwrites an entry only when it finds
        // a matching row.
        final ArrayMap<String, FacultyGroupEntity> _collectionGroup = new ArrayMap<String, FacultyGroupEntity>();
        // First pass: one key per faculty id, so each relation is loaded with a single IN query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // If the same id appears on two rows, the list created first is kept, so both rows get
          // the same list object.
          if (!_collectionOfficeHours.containsKey(_tmpKey)) {
            _collectionOfficeHours.put(_tmpKey, new ArrayList<FacultyOfficeHourEntity>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // Repeating an id here just writes null again, so duplicates need no check.
          _collectionGroup.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row 0; without
        // it the second loop would read no rows.
        _cursor.moveToPosition(-1);
        // Must run before the build loop, which only reads the maps; for example, ids a and b give
        // one query ending in IN (?,?), and both lists fill from its rows.
        __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(_collectionOfficeHours);
        __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(_collectionGroup);
        // Capacity is the number of faculty rows, since exactly one model is added per row.
        final List<FacultyModel> _result = new ArrayList<FacultyModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FacultyModel _item;
          final FacultyEntity _tmpFaculty;
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpEmailAddress;
          // isNull keeps SQL NULL as Java null for the nullable columns; the other columns are
          // read with getString without a check.
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpCourseCode;
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
          final String _tmpPidm;
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          final String _tmpStandardEmailPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfStandardEmailPhotoUrl)) {
            _tmpStandardEmailPhotoUrl = null;
          } else {
            _tmpStandardEmailPhotoUrl = _cursor.getString(_cursorIndexOfStandardEmailPhotoUrl);
          }
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          // Arguments follow FacultyEntity's constructor order, which differs from the cursor's
          // column order only by name lookup, so reordering columns in the table does not affect
          // it.
          _tmpFaculty = new FacultyEntity(_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpPhoneNumber,_tmpCourseTitle,_tmpPhotoUrl,_tmpBio,_tmpType,_tmpCourseCode,_tmpPidm,_tmpStandardEmailPhotoUrl,_tmpId);
          final ArrayList<FacultyOfficeHourEntity> _tmpOfficeHoursCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          // The first pass put a list under every id on this cursor, so this lookup finds that
          // list, empty or not.
          _tmpOfficeHoursCollection = _collectionOfficeHours.get(_tmpKey_2);
          final FacultyGroupEntity _tmpGroup;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Null when no FacultyGroup row points at this faculty.
          _tmpGroup = _collectionGroup.get(_tmpKey_3);
          // Each model pairs the faculty with its office-hour list and its group, which may be
          // null.
          _item = new FacultyModel(_tmpFaculty,_tmpOfficeHoursCollection,_tmpGroup);
          _result.add(_item);
        }
        // Marked successful although nothing was written, so endTransaction commits rather than
        // rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // A null courseCode binds NULL, and "= NULL" matches no row, so the list is then empty.
  @Override
  public List<FacultyModel> getFaculty(final String courseCode) {
    // Exact string match on courseCode, with results sorted by type; the relation fetches below
    // only cover ids that matched this code.
    final String _sql = "SELECT * FROM faculty WHERE courseCode = ? ORDER BY type ASC";
    // One argument, bound just below from courseCode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseCode);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // From here the flow is the same as getFaculties: collect ids, fetch both relations, then
      // build models.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfStandardEmailPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standardEmailPhotoUrl");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final ArrayMap<String, ArrayList<FacultyOfficeHourEntity>> _collectionOfficeHours = new ArrayMap<String, ArrayList<FacultyOfficeHourEntity>>();
        final ArrayMap<String, FacultyGroupEntity> _collectionGroup = new ArrayMap<String, FacultyGroupEntity>();
        // First pass: one key per faculty id, so each relation is loaded with a single IN query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionOfficeHours.containsKey(_tmpKey)) {
            _collectionOfficeHours.put(_tmpKey, new ArrayList<FacultyOfficeHourEntity>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionGroup.put(_tmpKey_1, null);
        }
        // The rewind is needed here as well, or the build loop below would see no rows.
        _cursor.moveToPosition(-1);
        __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(_collectionOfficeHours);
        __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(_collectionGroup);
        // The result has one model per matching faculty row, in type order.
        final List<FacultyModel> _result = new ArrayList<FacultyModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FacultyModel _item;
          final FacultyEntity _tmpFaculty;
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpEmailAddress;
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpCourseCode;
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
          final String _tmpPidm;
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          final String _tmpStandardEmailPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfStandardEmailPhotoUrl)) {
            _tmpStandardEmailPhotoUrl = null;
          } else {
            _tmpStandardEmailPhotoUrl = _cursor.getString(_cursorIndexOfStandardEmailPhotoUrl);
          }
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpFaculty = new FacultyEntity(_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpPhoneNumber,_tmpCourseTitle,_tmpPhotoUrl,_tmpBio,_tmpType,_tmpCourseCode,_tmpPidm,_tmpStandardEmailPhotoUrl,_tmpId);
          final ArrayList<FacultyOfficeHourEntity> _tmpOfficeHoursCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpOfficeHoursCollection = _collectionOfficeHours.get(_tmpKey_2);
          final FacultyGroupEntity _tmpGroup;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Null when no FacultyGroup row points at this faculty.
          _tmpGroup = _collectionGroup.get(_tmpKey_3);
          _item = new FacultyModel(_tmpFaculty,_tmpOfficeHoursCollection,_tmpGroup);
          _result.add(_item);
        }
        // Read-only transaction; success is marked so it ends with a commit.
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

  // The query does not use courseCode: every faculty row with a course code is returned.
  @Override
  public List<FacultyModel> getFacultyGroup(final String courseCode) {
    // SQLite accepts NOT NULL after an expression as a test equivalent to IS NOT NULL; with no
    // ORDER BY, rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM faculty WHERE courseCode NOT NULL";
    // Zero arguments to bind, so the method's parameter never reaches the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same two-pass flow as the other list reads, over every faculty with a non-null courseCode.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfStandardEmailPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standardEmailPhotoUrl");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final ArrayMap<String, ArrayList<FacultyOfficeHourEntity>> _collectionOfficeHours = new ArrayMap<String, ArrayList<FacultyOfficeHourEntity>>();
        final ArrayMap<String, FacultyGroupEntity> _collectionGroup = new ArrayMap<String, FacultyGroupEntity>();
        // First pass: one key per faculty id, so each relation is loaded with a single IN query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionOfficeHours.containsKey(_tmpKey)) {
            _collectionOfficeHours.put(_tmpKey, new ArrayList<FacultyOfficeHourEntity>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionGroup.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        // Keys here can span many courses, so this is where a large faculty table would exceed the
        // bind limit and be split into batches.
        __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(_collectionOfficeHours);
        __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(_collectionGroup);
        final List<FacultyModel> _result = new ArrayList<FacultyModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FacultyModel _item;
          final FacultyEntity _tmpFaculty;
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpEmailAddress;
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpCourseCode;
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
          final String _tmpPidm;
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          final String _tmpStandardEmailPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfStandardEmailPhotoUrl)) {
            _tmpStandardEmailPhotoUrl = null;
          } else {
            _tmpStandardEmailPhotoUrl = _cursor.getString(_cursorIndexOfStandardEmailPhotoUrl);
          }
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpFaculty = new FacultyEntity(_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpPhoneNumber,_tmpCourseTitle,_tmpPhotoUrl,_tmpBio,_tmpType,_tmpCourseCode,_tmpPidm,_tmpStandardEmailPhotoUrl,_tmpId);
          final ArrayList<FacultyOfficeHourEntity> _tmpOfficeHoursCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpOfficeHoursCollection = _collectionOfficeHours.get(_tmpKey_2);
          final FacultyGroupEntity _tmpGroup;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Null when no FacultyGroup row points at this faculty.
          _tmpGroup = _collectionGroup.get(_tmpKey_3);
          // One model per row, each carrying its office-hour list and possibly null group.
          _item = new FacultyModel(_tmpFaculty,_tmpOfficeHoursCollection,_tmpGroup);
          _result.add(_item);
        }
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

  @Override
  public FacultyModel getMentor() {
    // LIMIT 1 without ORDER BY returns one matching row, with no rule for which one when several
    // faculty have type 'Mentor'.
    final String _sql = "SELECT * FROM faculty WHERE type = 'Mentor' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same cursor setup as the list reads, though at most one row can come back.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfStandardEmailPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standardEmailPhotoUrl");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final ArrayMap<String, ArrayList<FacultyOfficeHourEntity>> _collectionOfficeHours = new ArrayMap<String, ArrayList<FacultyOfficeHourEntity>>();
        final ArrayMap<String, FacultyGroupEntity> _collectionGroup = new ArrayMap<String, FacultyGroupEntity>();
        // First pass: one key per faculty id, so each relation is loaded with a single IN query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionOfficeHours.containsKey(_tmpKey)) {
            _collectionOfficeHours.put(_tmpKey, new ArrayList<FacultyOfficeHourEntity>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionGroup.put(_tmpKey_1, null);
        }
        // The rewind is kept even though the build step below uses moveToFirst, which goes to row
        // 0 from any position.
        _cursor.moveToPosition(-1);
        __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(_collectionOfficeHours);
        __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(_collectionGroup);
        final FacultyModel _result;
        // No row means no Mentor faculty exists, and the method returns null instead of a model.
        if (_cursor.moveToFirst()) {
          final FacultyEntity _tmpFaculty;
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpEmailAddress;
          if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
            _tmpEmailAddress = null;
          } else {
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpCourseCode;
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
          final String _tmpPidm;
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          final String _tmpStandardEmailPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfStandardEmailPhotoUrl)) {
            _tmpStandardEmailPhotoUrl = null;
          } else {
            _tmpStandardEmailPhotoUrl = _cursor.getString(_cursorIndexOfStandardEmailPhotoUrl);
          }
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpFaculty = new FacultyEntity(_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpPhoneNumber,_tmpCourseTitle,_tmpPhotoUrl,_tmpBio,_tmpType,_tmpCourseCode,_tmpPidm,_tmpStandardEmailPhotoUrl,_tmpId);
          final ArrayList<FacultyOfficeHourEntity> _tmpOfficeHoursCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          // The single id's list from the first pass, empty if the mentor has no office hours.
          _tmpOfficeHoursCollection = _collectionOfficeHours.get(_tmpKey_2);
          final FacultyGroupEntity _tmpGroup;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Null when no FacultyGroup row points at this faculty.
          _tmpGroup = _collectionGroup.get(_tmpKey_3);
          _result = new FacultyModel(_tmpFaculty,_tmpOfficeHoursCollection,_tmpGroup);
        } else {
          // Null is the only empty result here; callers must check for it.
          _result = null;
        }
        // Marked successful in both branches so the read transaction commits whether or not a row
        // was found.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column this class binds or reads is handled as a plain string, so no
    // type converters are needed.
    return Collections.emptyList();
  }

  private void __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(@NonNull final ArrayMap<String, ArrayList<FacultyOfficeHourEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns without a query, for example when the faculty query returned no
    // rows.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the key count exceeds Room's bind parameter limit, recursiveFetchArrayMap splits the
    // map into smaller maps and calls this method on each; the true flag marks the values as
    // lists. If the limit were 999, 1500 ids would run as batches of 999 and 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipFacultyOfficeHourAseduWelvedorStudentsMvvmDbModelMentorFacultyOfficeHourEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the hard-coded indexes 0 to 6 read below.
    _stringBuilder.append("SELECT `startDay`,`endDay`,`startTime`,`endTime`,`offset`,`facultyId`,`id` FROM `FacultyOfficeHour` WHERE `facultyId` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one placeholder per key, comma-separated; three ids give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments besides the IN list, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key set order from index 1 upward, one per placeholder.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a transaction of its own; each caller calls this while its own transaction is
    // open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "facultyId");
      // If facultyId is missing from the result, the method returns with every list left empty;
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes match the SELECT order; `offset` at index 4 feeds the timezone slot of the
      // constructor.
      final int _cursorIndexOfStartDay = 0;
      final int _cursorIndexOfEndDay = 1;
      final int _cursorIndexOfStartTime = 2;
      final int _cursorIndexOfEndTime = 3;
      final int _cursorIndexOfOffset = 4;
      final int _cursorIndexOfFacultyId = 5;
      final int _cursorIndexOfId = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FacultyOfficeHourEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose facultyId is not a key in this map is skipped.
        if (_tmpRelation != null) {
          final FacultyOfficeHourEntity _item_1;
          final String _tmpStartDay;
          if (_cursor.isNull(_cursorIndexOfStartDay)) {
            _tmpStartDay = null;
          } else {
            _tmpStartDay = _cursor.getString(_cursorIndexOfStartDay);
          }
          final String _tmpEndDay;
          if (_cursor.isNull(_cursorIndexOfEndDay)) {
            _tmpEndDay = null;
          } else {
            _tmpEndDay = _cursor.getString(_cursorIndexOfEndDay);
          }
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          final String _tmpTimezone;
          // Any of the first five columns may be NULL and is kept as Java null.
          if (_cursor.isNull(_cursorIndexOfOffset)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfOffset);
          }
          final String _tmpFacultyId;
          _tmpFacultyId = _cursor.getString(_cursorIndexOfFacultyId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item_1 = new FacultyOfficeHourEntity(_tmpStartDay,_tmpEndDay,_tmpStartTime,_tmpEndTime,_tmpTimezone,_tmpFacultyId,_tmpId);
          // Appends in the order SQLite returns rows, so a faculty with three office-hour rows
          // gets a list of three.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(@NonNull final ArrayMap<String, FacultyGroupEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to look up when no faculty ids were collected.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as the office-hour fetch; false marks each value as a single entity rather
      // than a list.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipFacultyGroupAseduWelvedorStudentsMvvmDbModelMentorFacultyGroupEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 4 here line up with the fixed indexes read below.
    _stringBuilder.append("SELECT `bannerCode`,`groupEmail`,`schedulingLink`,`facultyId`,`id` FROM `FacultyGroup` WHERE `facultyId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "facultyId");
      // With no facultyId column every entry keeps its initial null, so each model gets no group.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBannerCode = 0;
      final int _cursorIndexOfGroupEmail = 1;
      final int _cursorIndexOfSchedulingLink = 2;
      final int _cursorIndexOfFacultyId = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used because every value starts as null, so a null check on get could not
        // tell a known id from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          final FacultyGroupEntity _item_1;
          final String _tmpBannerCode;
          if (_cursor.isNull(_cursorIndexOfBannerCode)) {
            _tmpBannerCode = null;
          } else {
            _tmpBannerCode = _cursor.getString(_cursorIndexOfBannerCode);
          }
          final String _tmpGroupEmail;
          if (_cursor.isNull(_cursorIndexOfGroupEmail)) {
            _tmpGroupEmail = null;
          } else {
            _tmpGroupEmail = _cursor.getString(_cursorIndexOfGroupEmail);
          }
          final String _tmpSchedulingLink;
          if (_cursor.isNull(_cursorIndexOfSchedulingLink)) {
            _tmpSchedulingLink = null;
          } else {
            _tmpSchedulingLink = _cursor.getString(_cursorIndexOfSchedulingLink);
          }
          final String _tmpFacultyId;
          _tmpFacultyId = _cursor.getString(_cursorIndexOfFacultyId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item_1 = new FacultyGroupEntity(_tmpBannerCode,_tmpGroupEmail,_tmpSchedulingLink,_tmpFacultyId,_tmpId);
          // put replaces the value, so if several group rows share a facultyId, the last one read
          // is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the relation cursor on every path, including the early return above.
      _cursor.close();
    }
  }
}
