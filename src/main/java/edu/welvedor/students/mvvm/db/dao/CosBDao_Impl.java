/*
 * Stores and reads course records in a Room database: a CosBEntity row plus its videos,
 * competencies, assessments and tools, which live in four other tables. The constructor builds
 * five insertion adapters, each wrapping one INSERT OR REPLACE statement, and each public insert
 * method runs its adapter inside its own transaction on the shared database. Both read methods
 * query CosBEntity and collect the rows' pamsCourseVersion values as link keys. They then run one
 * IN query per related table through the private fetch helpers and build a CosBCourseEntitiesInfo
 * from the first course row only. Each read happens inside one transaction, so the course row and
 * its children are read on one connection between begin and end.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.cosb.CompetencyEntity;
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo;
import edu.welvedor.students.mvvm.db.model.cosb.CosBEntity;
import edu.welvedor.students.mvvm.db.model.cosb.CosBVideoEntity;
import edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity;
import edu.welvedor.students.mvvm.db.model.cosb.PamsAssessmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Extends CosBDao, whose own insertFullCosBCourseInfo body this class runs inside a transaction;
 * every other abstract query and insert is implemented here directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CosBDao_Impl extends CosBDao {
  // Database shared by every adapter and query in this class; each method that begins a
  // transaction on it ends that transaction in a finally block on the same object.
  private final RoomDatabase __db;

  // Insert statement for course rows; an EntityInsertionAdapter keeps one compiled statement and
  // rebinds it on each insert instead of parsing the SQL again.
  private final EntityInsertionAdapter<CosBEntity> __insertionAdapterOfCosBEntity;

  // Writes video rows; the read side loads the same CosBVideoEntity table twice, once as a single
  // video per course and once as a list.
  private final EntityInsertionAdapter<CosBVideoEntity> __insertionAdapterOfCosBVideoEntity;

  // Writes competency rows into the table named CosBCompetencyEntity, which differs from the
  // entity class name, so hand-written SQL must use the table name.
  private final EntityInsertionAdapter<CompetencyEntity> __insertionAdapterOfCompetencyEntity;

  // Writes assessment rows into the CosBPamsAssessmentEntity table, which differs from the class
  // name PamsAssessmentEntity.
  private final EntityInsertionAdapter<PamsAssessmentEntity> __insertionAdapterOfPamsAssessmentEntity;

  // Writes tool rows into the CosBToolsEntity table, which differs from the class name
  // CourseToolEntity.
  private final EntityInsertionAdapter<CourseToolEntity> __insertionAdapterOfCourseToolEntity;

  // Only builds the five adapters; no SQL runs until one of the insert methods is called.
  public CosBDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCosBEntity = new EntityInsertionAdapter<CosBEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CosBEntity` (`cosBCourseId`,`courseTitle`,`courseIntro`,`courseURL`,`courseVendor`,`vendorTitle`,`pamsCode`,`pamsTitle`,`pamsCourseVersion`,`vendorDescription`,`courseFeedbackURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CosBEntity value) {
        // Parameter positions 1 to 11 must follow the column list in createQuery. Swapping two
        // string binds would put values in the wrong columns without raising any error.
        statement.bindLong(1, value.getCosBCourseId());
        statement.bindString(2, value.getCourseTitle());
        statement.bindString(3, value.getCourseIntro());
        statement.bindString(4, value.getCourseURL());
        statement.bindString(5, value.getCourseVendor());
        statement.bindString(6, value.getVendorTitle());
        statement.bindString(7, value.getPamsCode());
        statement.bindString(8, value.getPamsTitle());
        // pamsCourseVersion is the only column here that gets an explicit NULL check. It is also
        // the key the read methods use to find this course's children, so a course stored with
        // NULL comes back with no related rows.
        if (value.getPamsCourseVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getPamsCourseVersion());
        }
        statement.bindString(10, value.getVendorDescription());
        statement.bindString(11, value.getCourseFeedbackURL());
      }
    };
    this.__insertionAdapterOfCosBVideoEntity = new EntityInsertionAdapter<CosBVideoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same replace rule as for courses, but there is no nullif, so the id is always stored
        // exactly as bound.
        return "INSERT OR REPLACE INTO `CosBVideoEntity` (`id`,`courseVideoCreatorId`,`description`,`type`,`url`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CosBVideoEntity value) {
        statement.bindString(1, value.getId());
        // courseVideoCreatorId is the link column: the read methods match it against a course's
        // pamsCourseVersion, not against cosBCourseId.
        statement.bindLong(2, value.getCourseVideoCreatorId());
        statement.bindString(3, value.getDescription());
        statement.bindString(4, value.getType());
        statement.bindString(5, value.getUrl());
      }
    };
    this.__insertionAdapterOfCompetencyEntity = new EntityInsertionAdapter<CompetencyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CosBCompetencyEntity` (`id`,`competencyCreatorId`,`domainId`,`subDomainId`,`parentCode`,`description`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CompetencyEntity value) {
        statement.bindLong(1, value.getId());
        // competencyCreatorId is the link column that the read side matches against a course's
        // pamsCourseVersion.
        statement.bindLong(2, value.getCompetencyCreatorId());
        statement.bindLong(3, value.getDomainId());
        statement.bindLong(4, value.getSubDomainId());
        statement.bindString(5, value.getParentCode());
        statement.bindString(6, value.getDescription());
        statement.bindString(7, value.getTitle());
      }
    };
    this.__insertionAdapterOfPamsAssessmentEntity = new EntityInsertionAdapter<PamsAssessmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CosBPamsAssessmentEntity` (`id`,`pamsAssessmentCreatorId`,`bannerCode`,`subType`,`title`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PamsAssessmentEntity value) {
        statement.bindLong(1, value.getId());
        // pamsAssessmentCreatorId links the assessment to the course whose pamsCourseVersion has
        // the same value.
        statement.bindLong(2, value.getPamsAssessmentCreatorId());
        statement.bindString(3, value.getBannerCode());
        statement.bindLong(4, value.getSubType());
        statement.bindString(5, value.getTitle());
      }
    };
    this.__insertionAdapterOfCourseToolEntity = new EntityInsertionAdapter<CourseToolEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CosBToolsEntity` (`id`,`courseToolCreatorId`,`title`,`src`,`linkId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CourseToolEntity value) {
        statement.bindString(1, value.getId());
        // courseToolCreatorId links the tool to the course whose pamsCourseVersion has the same
        // value.
        statement.bindLong(2, value.getCourseToolCreatorId());
        statement.bindString(3, value.getTitle());
        statement.bindString(4, value.getSrc());
        statement.bindString(5, value.getLinkId());
      }
    };
  }

  @Override
  public void insertCosBEntity(final CosBEntity cosBCourseEntity) {
    // Throws if called from within a suspending Room transaction, because this blocking
    // transaction cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, endTransaction in the finally block
      // rolls the write back, and the exception still reaches the caller.
      __insertionAdapterOfCosBEntity.insert(cosBCourseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCosBVideo(final CosBVideoEntity cosBVideoEntity) {
    __db.assertNotSuspendingTransaction();
    // When another transaction is already open on this database, as it may be during
    // insertFullCosBCourseInfo, this becomes a nested transaction and its row commits only when
    // the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCosBVideoEntity.insert(cosBVideoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCompetency(final CompetencyEntity competencyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With Android's nested transactions, an inner transaction that ends without success marks
      // the whole outer transaction as failed, so everything in it is rolled back.
      __insertionAdapterOfCompetencyEntity.insert(competencyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPamsAssesment(final PamsAssessmentEntity pamsAssessmentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-row transaction pattern as the other inserts; the assessment's replace rule
      // applies to its own table only and leaves the course row untouched.
      __insertionAdapterOfPamsAssessmentEntity.insert(pamsAssessmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseTool(final CourseToolEntity courseToolEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as the other inserts; one failing tool insert rolls back only this row unless
      // an outer transaction is open.
      __insertionAdapterOfCourseToolEntity.insert(courseToolEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFullCosBCourseInfo(final CosBCourseEntitiesInfo cosbCourseEntityInfo) {
    // Runs CosBDao's own implementation inside one transaction, so all the writes it makes commit
    // together, or all roll back if any of them throws.
    __db.beginTransaction();
    try {
      super.insertFullCosBCourseInfo(cosbCourseEntityInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CosBCourseEntitiesInfo getFullCosBInfo() {
    // With no WHERE clause, every course row is read to gather keys, but only the first row
    // becomes the result. Because there is no ORDER BY, which row comes first follows SQLite's
    // scan order.
    final String _sql = "SELECT * FROM CosBEntity";
    // Takes a pooled query object with zero bind arguments; the finally block releases it after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Wraps the course query and the five relation queries in one transaction. Nothing is written,
    // so setTransactionSuccessful only lets the transaction end normally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow fails at once if SELECT * lacks one of these columns, instead of
        // reading a wrong index later.
        final int _cursorIndexOfCosBCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosBCourseId");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfCourseIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIntro");
        final int _cursorIndexOfCourseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "courseURL");
        final int _cursorIndexOfCourseVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVendor");
        final int _cursorIndexOfVendorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorTitle");
        final int _cursorIndexOfPamsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsCode");
        final int _cursorIndexOfPamsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsTitle");
        final int _cursorIndexOfPamsCourseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsCourseVersion");
        final int _cursorIndexOfVendorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorDescription");
        final int _cursorIndexOfCourseFeedbackURL = CursorUtil.getColumnIndexOrThrow(_cursor, "courseFeedbackURL");
        // There is one map per relation, keyed by pamsCourseVersion. The single-video map starts
        // with null placeholders that the fetch helper overwrites, and the four list maps start
        // with empty lists that their helpers append to. LongSparseArray keeps its keys sorted and
        // unique, so two courses with the same version share one entry and one query argument.
        final LongSparseArray<CosBVideoEntity> _collectionCosBVideo = new LongSparseArray<CosBVideoEntity>();
        final LongSparseArray<ArrayList<CompetencyEntity>> _collectionCompetencies = new LongSparseArray<ArrayList<CompetencyEntity>>();
        final LongSparseArray<ArrayList<CosBVideoEntity>> _collectionVideos = new LongSparseArray<ArrayList<CosBVideoEntity>>();
        final LongSparseArray<ArrayList<PamsAssessmentEntity>> _collectionPamsAssessments = new LongSparseArray<ArrayList<PamsAssessmentEntity>>();
        final LongSparseArray<ArrayList<CourseToolEntity>> _collectionCourseTools = new LongSparseArray<ArrayList<CourseToolEntity>>();
        // The first pass reads only the link key from each row. For example, rows with versions 3,
        // NULL, 3 and 8 leave each map with keys {3, 8}, and the NULL row adds nothing.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey != null) {
            // The containsKey guard keeps exactly one entry per key however many rows repeat that
            // key.
            if (!_collectionCosBVideo.containsKey(_tmpKey)) {
              _collectionCosBVideo.put(_tmpKey, null);
            }
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_1 != null) {
            if (!_collectionCompetencies.containsKey(_tmpKey_1)) {
              _collectionCompetencies.put(_tmpKey_1, new ArrayList<CompetencyEntity>());
            }
          }
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionVideos.containsKey(_tmpKey_2)) {
              _collectionVideos.put(_tmpKey_2, new ArrayList<CosBVideoEntity>());
            }
          }
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionPamsAssessments.containsKey(_tmpKey_3)) {
              _collectionPamsAssessments.put(_tmpKey_3, new ArrayList<PamsAssessmentEntity>());
            }
          }
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_4 != null) {
            if (!_collectionCourseTools.containsKey(_tmpKey_4)) {
              _collectionCourseTools.put(_tmpKey_4, new ArrayList<CourseToolEntity>());
            }
          }
        }
        // Rewinds after the key-gathering pass; the result is read later with moveToFirst, which
        // goes to row 0 either way.
        _cursor.moveToPosition(-1);
        // Each helper runs one query, or several when there are more than 999 keys, and fills its
        // map in place; the maps are then read back by key below.
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity(_collectionCosBVideo);
        __fetchRelationshipCosBCompetencyEntityAseduWguStudentsMvvmDbModelCosbCompetencyEntity(_collectionCompetencies);
        // Reads the same video table as the single-video fetch, but keeps every matching video in
        // a list instead of only one.
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity_1(_collectionVideos);
        __fetchRelationshipCosBPamsAssessmentEntityAseduWguStudentsMvvmDbModelCosbPamsAssessmentEntity(_collectionPamsAssessments);
        __fetchRelationshipCosBToolsEntityAseduWguStudentsMvvmDbModelCosbCourseToolEntity(_collectionCourseTools);
        final CosBCourseEntitiesInfo _result;
        // Only the first row is turned into the result; when the query returns no rows the method
        // returns null, not an empty object.
        if(_cursor.moveToFirst()) {
          final CosBEntity _tmpCosBCourse;
          final int _tmpCosBCourseId;
          // getInt narrows the stored integer to the entity's int id.
          _tmpCosBCourseId = _cursor.getInt(_cursorIndexOfCosBCourseId);
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpCourseIntro;
          _tmpCourseIntro = _cursor.getString(_cursorIndexOfCourseIntro);
          final String _tmpCourseURL;
          _tmpCourseURL = _cursor.getString(_cursorIndexOfCourseURL);
          final String _tmpCourseVendor;
          _tmpCourseVendor = _cursor.getString(_cursorIndexOfCourseVendor);
          final String _tmpVendorTitle;
          _tmpVendorTitle = _cursor.getString(_cursorIndexOfVendorTitle);
          final String _tmpPamsCode;
          _tmpPamsCode = _cursor.getString(_cursorIndexOfPamsCode);
          final String _tmpPamsTitle;
          _tmpPamsTitle = _cursor.getString(_cursorIndexOfPamsTitle);
          final Integer _tmpPamsCourseVersion;
          // The version is read as an Integer for the entity but as a Long for map lookups; both
          // come from the same cell of the same row.
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpPamsCourseVersion = null;
          } else {
            _tmpPamsCourseVersion = _cursor.getInt(_cursorIndexOfPamsCourseVersion);
          }
          final String _tmpVendorDescription;
          _tmpVendorDescription = _cursor.getString(_cursorIndexOfVendorDescription);
          final String _tmpCourseFeedbackURL;
          _tmpCourseFeedbackURL = _cursor.getString(_cursorIndexOfCourseFeedbackURL);
          _tmpCosBCourse = new CosBEntity(_tmpCosBCourseId,_tmpCourseTitle,_tmpCourseIntro,_tmpCourseURL,_tmpCourseVendor,_tmpVendorTitle,_tmpPamsCode,_tmpPamsTitle,_tmpPamsCourseVersion,_tmpVendorDescription,_tmpCourseFeedbackURL);
          final CosBVideoEntity _tmpCosBVideo;
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          // Gets the video the fetch helper stored for this version, or null if no video row has a
          // courseVideoCreatorId equal to it. For example, if version 5 has videos "a" then "b" in
          // cursor order, the result holds "b".
          if (_tmpKey_5 != null) {
            _tmpCosBVideo = _collectionCosBVideo.get(_tmpKey_5);
          } else {
            _tmpCosBVideo = null;
          }
          final ArrayList<CompetencyEntity> _tmpCompetenciesCollection;
          final Long _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_6 != null) {
            // For a non-null key this list is always present, because the first pass inserted it
            // for this same row. A NULL version gets a fresh empty list, so the result's lists are
            // never null.
            _tmpCompetenciesCollection = _collectionCompetencies.get(_tmpKey_6);
          } else {
            _tmpCompetenciesCollection = new ArrayList<CompetencyEntity>();
          }
          final ArrayList<CosBVideoEntity> _tmpVideosCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_7 != null) {
            _tmpVideosCollection = _collectionVideos.get(_tmpKey_7);
          } else {
            _tmpVideosCollection = new ArrayList<CosBVideoEntity>();
          }
          final ArrayList<PamsAssessmentEntity> _tmpPamsAssessmentsCollection;
          final Long _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_8 != null) {
            _tmpPamsAssessmentsCollection = _collectionPamsAssessments.get(_tmpKey_8);
          } else {
            _tmpPamsAssessmentsCollection = new ArrayList<PamsAssessmentEntity>();
          }
          final ArrayList<CourseToolEntity> _tmpCourseToolsCollection;
          final Long _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_9 != null) {
            _tmpCourseToolsCollection = _collectionCourseTools.get(_tmpKey_9);
          } else {
            _tmpCourseToolsCollection = new ArrayList<CourseToolEntity>();
          }
          // The list objects taken from the maps go straight into the result, and the maps are
          // discarded when the method returns.
          _result = new CosBCourseEntitiesInfo(_tmpCosBCourse,_tmpCosBVideo,_tmpCompetenciesCollection,_tmpVideosCollection,_tmpPamsAssessmentsCollection,_tmpCourseToolsCollection);
        } else {
          _result = null;
        }
        // Marks the transaction successful so it ends normally. If any earlier step throws, this
        // line is skipped and the exception propagates after cleanup.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and pooled statement are freed first, because this inner finally block runs
        // before the outer one ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CosBCourseEntitiesInfo getFullCourseInfoById(final String id) {
    // Filters on pamsCourseVersion, the same value used as the relation key, so the children
    // gathered belong exactly to the requested version.
    final String _sql = "SELECT * FROM CosBEntity WHERE pamsCourseVersion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as text while pamsCourseVersion holds integers. When that column has INTEGER
    // affinity, SQLite converts a numeric string before comparing, so "12" matches version 12 and
    // "12a" matches nothing.
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Same single-transaction read as getFullCosBInfo, so this query and the relation queries run
    // on one connection.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCosBCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosBCourseId");
        final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
        final int _cursorIndexOfCourseIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIntro");
        final int _cursorIndexOfCourseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "courseURL");
        final int _cursorIndexOfCourseVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVendor");
        final int _cursorIndexOfVendorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorTitle");
        final int _cursorIndexOfPamsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsCode");
        final int _cursorIndexOfPamsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsTitle");
        final int _cursorIndexOfPamsCourseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsCourseVersion");
        final int _cursorIndexOfVendorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorDescription");
        final int _cursorIndexOfCourseFeedbackURL = CursorUtil.getColumnIndexOrThrow(_cursor, "courseFeedbackURL");
        final LongSparseArray<CosBVideoEntity> _collectionCosBVideo = new LongSparseArray<CosBVideoEntity>();
        final LongSparseArray<ArrayList<CompetencyEntity>> _collectionCompetencies = new LongSparseArray<ArrayList<CompetencyEntity>>();
        final LongSparseArray<ArrayList<CosBVideoEntity>> _collectionVideos = new LongSparseArray<ArrayList<CosBVideoEntity>>();
        final LongSparseArray<ArrayList<PamsAssessmentEntity>> _collectionPamsAssessments = new LongSparseArray<ArrayList<PamsAssessmentEntity>>();
        final LongSparseArray<ArrayList<CourseToolEntity>> _collectionCourseTools = new LongSparseArray<ArrayList<CourseToolEntity>>();
        // Every matching row carries the same version, so each map ends with at most one key here
        // and each relation query binds a single argument.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey != null) {
            if (!_collectionCosBVideo.containsKey(_tmpKey)) {
              _collectionCosBVideo.put(_tmpKey, null);
            }
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_1 != null) {
            if (!_collectionCompetencies.containsKey(_tmpKey_1)) {
              _collectionCompetencies.put(_tmpKey_1, new ArrayList<CompetencyEntity>());
            }
          }
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionVideos.containsKey(_tmpKey_2)) {
              _collectionVideos.put(_tmpKey_2, new ArrayList<CosBVideoEntity>());
            }
          }
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionPamsAssessments.containsKey(_tmpKey_3)) {
              _collectionPamsAssessments.put(_tmpKey_3, new ArrayList<PamsAssessmentEntity>());
            }
          }
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_4 != null) {
            if (!_collectionCourseTools.containsKey(_tmpKey_4)) {
              _collectionCourseTools.put(_tmpKey_4, new ArrayList<CourseToolEntity>());
            }
          }
        }
        // Rewinds before the relation queries, as in the unfiltered read.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity(_collectionCosBVideo);
        __fetchRelationshipCosBCompetencyEntityAseduWguStudentsMvvmDbModelCosbCompetencyEntity(_collectionCompetencies);
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity_1(_collectionVideos);
        __fetchRelationshipCosBPamsAssessmentEntityAseduWguStudentsMvvmDbModelCosbPamsAssessmentEntity(_collectionPamsAssessments);
        __fetchRelationshipCosBToolsEntityAseduWguStudentsMvvmDbModelCosbCourseToolEntity(_collectionCourseTools);
        final CosBCourseEntitiesInfo _result;
        // If no course has the requested version, the method returns null; if several do, only the
        // first is used, while all of them share the same children.
        if(_cursor.moveToFirst()) {
          final CosBEntity _tmpCosBCourse;
          final int _tmpCosBCourseId;
          _tmpCosBCourseId = _cursor.getInt(_cursorIndexOfCosBCourseId);
          final String _tmpCourseTitle;
          _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
          final String _tmpCourseIntro;
          _tmpCourseIntro = _cursor.getString(_cursorIndexOfCourseIntro);
          final String _tmpCourseURL;
          _tmpCourseURL = _cursor.getString(_cursorIndexOfCourseURL);
          final String _tmpCourseVendor;
          _tmpCourseVendor = _cursor.getString(_cursorIndexOfCourseVendor);
          final String _tmpVendorTitle;
          _tmpVendorTitle = _cursor.getString(_cursorIndexOfVendorTitle);
          final String _tmpPamsCode;
          _tmpPamsCode = _cursor.getString(_cursorIndexOfPamsCode);
          final String _tmpPamsTitle;
          _tmpPamsTitle = _cursor.getString(_cursorIndexOfPamsTitle);
          final Integer _tmpPamsCourseVersion;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpPamsCourseVersion = null;
          } else {
            _tmpPamsCourseVersion = _cursor.getInt(_cursorIndexOfPamsCourseVersion);
          }
          final String _tmpVendorDescription;
          _tmpVendorDescription = _cursor.getString(_cursorIndexOfVendorDescription);
          final String _tmpCourseFeedbackURL;
          _tmpCourseFeedbackURL = _cursor.getString(_cursorIndexOfCourseFeedbackURL);
          _tmpCosBCourse = new CosBEntity(_tmpCosBCourseId,_tmpCourseTitle,_tmpCourseIntro,_tmpCourseURL,_tmpCourseVendor,_tmpVendorTitle,_tmpPamsCode,_tmpPamsTitle,_tmpPamsCourseVersion,_tmpVendorDescription,_tmpCourseFeedbackURL);
          final CosBVideoEntity _tmpCosBVideo;
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_5 != null) {
            // Null here means no video row links to this version; the version key itself is
            // non-null on this branch.
            _tmpCosBVideo = _collectionCosBVideo.get(_tmpKey_5);
          } else {
            _tmpCosBVideo = null;
          }
          final ArrayList<CompetencyEntity> _tmpCompetenciesCollection;
          final Long _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_6 != null) {
            _tmpCompetenciesCollection = _collectionCompetencies.get(_tmpKey_6);
          } else {
            _tmpCompetenciesCollection = new ArrayList<CompetencyEntity>();
          }
          final ArrayList<CosBVideoEntity> _tmpVideosCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_7 != null) {
            _tmpVideosCollection = _collectionVideos.get(_tmpKey_7);
          } else {
            _tmpVideosCollection = new ArrayList<CosBVideoEntity>();
          }
          final ArrayList<PamsAssessmentEntity> _tmpPamsAssessmentsCollection;
          final Long _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_8 != null) {
            _tmpPamsAssessmentsCollection = _collectionPamsAssessments.get(_tmpKey_8);
          } else {
            _tmpPamsAssessmentsCollection = new ArrayList<PamsAssessmentEntity>();
          }
          final ArrayList<CourseToolEntity> _tmpCourseToolsCollection;
          final Long _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfPamsCourseVersion)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfPamsCourseVersion);
          }
          if (_tmpKey_9 != null) {
            _tmpCourseToolsCollection = _collectionCourseTools.get(_tmpKey_9);
          } else {
            _tmpCourseToolsCollection = new ArrayList<CourseToolEntity>();
          }
          // The result's lists are the same objects the fetch helpers filled, with one list per
          // relation for the single version key.
          _result = new CosBCourseEntitiesInfo(_tmpCosBCourse,_tmpCosBVideo,_tmpCompetenciesCollection,_tmpVideosCollection,_tmpPamsAssessmentsCollection,_tmpCourseToolsCollection);
        } else {
          _result = null;
        }
        // As in the unfiltered read, this ends the read-only transaction normally; an exception
        // earlier skips it.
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

  // Reports that this DAO needs no type converters; the list is empty because every column maps
  // directly to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: each key is a course's pamsCourseVersion, and its value becomes a video
  // whose courseVideoCreatorId equals that key. Keys with no matching video keep their null
  // placeholder.
  private void __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity(
      final LongSparseArray<CosBVideoEntity> _map) {
    // An empty map, meaning no rows or only NULL versions, needs no query at all.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit is 999 bound parameters per statement, so RelationUtil splits larger
    // maps into batches of at most 999 keys and runs each batch through this same method. For
    // example, 2,500 keys give batches of 999, 999 and 502. The false flag marks the values as
    // single entities rather than lists.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`courseVideoCreatorId`,`description`,`type`,`url` FROM `CosBVideoEntity` WHERE `courseVideoCreatorId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one "?" per key, separated by commas. With 3 keys the SQL ends in
    // "IN (?,?,?)" and _argCount is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys to positions 1 to n in the map's sorted key order; for example, keys {3, 8} bind
    // 3 at position 1 and 8 at position 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; in that case the method leaves the map
      // unchanged, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseVideoCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the explicit SELECT list above, so changing that list means
      // changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCourseVideoCreatorId = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfUrl = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in the map are skipped. Each matching row overwrites the video
        // stored earlier for its key, so the last row the cursor returns wins.
        if (_map.containsKey(_tmpKey)) {
          final CosBVideoEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final int _tmpCourseVideoCreatorId;
          _tmpCourseVideoCreatorId = _cursor.getInt(_cursorIndexOfCourseVideoCreatorId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item_1 = new CosBVideoEntity(_tmpId,_tmpCourseVideoCreatorId,_tmpDescription,_tmpType,_tmpUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and IN query as the single-video helper, but each key's value is a list, and
  // every matching competency is appended to it.
  private void __fetchRelationshipCosBCompetencyEntityAseduWguStudentsMvvmDbModelCosbCompetencyEntity(
      final LongSparseArray<ArrayList<CompetencyEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // true tells RelationUtil that the values are lists, so each batch is handled as a
      // collection relation.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipCosBCompetencyEntityAseduWguStudentsMvvmDbModelCosbCompetencyEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`competencyCreatorId`,`domainId`,`subDomainId`,`parentCode`,`description`,`title` FROM `CosBCompetencyEntity` WHERE `competencyCreatorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "competencyCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCompetencyCreatorId = 1;
      final int _cursorIndexOfDomainId = 2;
      final int _cursorIndexOfSubDomainId = 3;
      final int _cursorIndexOfParentCode = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfTitle = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Gets the list created during the first pass; it is null only for a key that was not
        // requested, and such rows are skipped.
        ArrayList<CompetencyEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CompetencyEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCompetencyCreatorId;
          _tmpCompetencyCreatorId = _cursor.getInt(_cursorIndexOfCompetencyCreatorId);
          final int _tmpDomainId;
          _tmpDomainId = _cursor.getInt(_cursorIndexOfDomainId);
          final int _tmpSubDomainId;
          _tmpSubDomainId = _cursor.getInt(_cursorIndexOfSubDomainId);
          final String _tmpParentCode;
          _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item_1 = new CompetencyEntity(_tmpId,_tmpCompetencyCreatorId,_tmpDomainId,_tmpSubDomainId,_tmpParentCode,_tmpDescription,_tmpTitle);
          // Rows are appended in cursor order, so the list order follows the order SQLite returns,
          // which the query does not fix with ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Second video helper: unlike the first, it keeps every video that matches a key, in a list.
  private void __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity_1(
      final LongSparseArray<ArrayList<CosBVideoEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipCosBVideoEntityAseduWguStudentsMvvmDbModelCosbCosBVideoEntity_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`courseVideoCreatorId`,`description`,`type`,`url` FROM `CosBVideoEntity` WHERE `courseVideoCreatorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseVideoCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCourseVideoCreatorId = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfUrl = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Several videos with the same courseVideoCreatorId all land in one list; for example,
        // videos "a" and "b" for version 5 give a list of size 2.
        ArrayList<CosBVideoEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CosBVideoEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final int _tmpCourseVideoCreatorId;
          _tmpCourseVideoCreatorId = _cursor.getInt(_cursorIndexOfCourseVideoCreatorId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item_1 = new CosBVideoEntity(_tmpId,_tmpCourseVideoCreatorId,_tmpDescription,_tmpType,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each version's list with assessments whose pamsAssessmentCreatorId equals that version,
  // using the same empty-check, batching and placeholder steps as the other helpers.
  private void __fetchRelationshipCosBPamsAssessmentEntityAseduWguStudentsMvvmDbModelCosbPamsAssessmentEntity(
      final LongSparseArray<ArrayList<PamsAssessmentEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipCosBPamsAssessmentEntityAseduWguStudentsMvvmDbModelCosbPamsAssessmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`pamsAssessmentCreatorId`,`bannerCode`,`subType`,`title` FROM `CosBPamsAssessmentEntity` WHERE `pamsAssessmentCreatorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without the link column returns early, leaving the empty lists from the first
      // pass in place.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pamsAssessmentCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPamsAssessmentCreatorId = 1;
      final int _cursorIndexOfBannerCode = 2;
      final int _cursorIndexOfSubType = 3;
      final int _cursorIndexOfTitle = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<PamsAssessmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PamsAssessmentEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPamsAssessmentCreatorId;
          _tmpPamsAssessmentCreatorId = _cursor.getInt(_cursorIndexOfPamsAssessmentCreatorId);
          final String _tmpBannerCode;
          _tmpBannerCode = _cursor.getString(_cursorIndexOfBannerCode);
          final int _tmpSubType;
          // subType is stored and read as an int, while bannerCode and title are read as strings.
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item_1 = new PamsAssessmentEntity(_tmpId,_tmpPamsAssessmentCreatorId,_tmpBannerCode,_tmpSubType,_tmpTitle);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each version's list with tools whose courseToolCreatorId equals that version, batching
  // keys above 999 like the other list helpers.
  private void __fetchRelationshipCosBToolsEntityAseduWguStudentsMvvmDbModelCosbCourseToolEntity(
      final LongSparseArray<ArrayList<CourseToolEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipCosBToolsEntityAseduWguStudentsMvvmDbModelCosbCourseToolEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`courseToolCreatorId`,`title`,`src`,`linkId` FROM `CosBToolsEntity` WHERE `courseToolCreatorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returning here keeps the empty lists, so callers still get non-null, empty tool
      // collections.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseToolCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCourseToolCreatorId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfSrc = 3;
      final int _cursorIndexOfLinkId = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<CourseToolEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CourseToolEntity _item_1;
          final String _tmpId;
          // Tool ids are strings, as video ids are, while competency and assessment ids are ints.
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final int _tmpCourseToolCreatorId;
          _tmpCourseToolCreatorId = _cursor.getInt(_cursorIndexOfCourseToolCreatorId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSrc;
          _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
          final String _tmpLinkId;
          _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
          _item_1 = new CourseToolEntity(_tmpId,_tmpCourseToolCreatorId,_tmpTitle,_tmpSrc,_tmpLinkId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor after each call, including after the early return, because that return
      // sits inside the try block.
      _cursor.close();
    }
  }
}
