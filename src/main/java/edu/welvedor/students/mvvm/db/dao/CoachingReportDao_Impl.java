/*
 * Persists coaching reports across four SQLite tables and reads them back as nested models, using
 * Room. The four tables hold reports, attempts linked by assessmentId, competencies linked by
 * arpId, and topics linked by competencyId. Each single-row insert is an INSERT OR REPLACE inside
 * its own transaction, and each delete empties one whole table. The two suspend reads run their
 * query in a transaction on Room's coroutine executor. They then build the tree report → attempts
 * → competencies → topics through three relation helpers, where each helper batches parent keys
 * into one IN (...) query and fills the level below before building its own models. Every method
 * uses the single RoomDatabase passed to the constructor, along with the adapters and shared
 * statements built there.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptEntity;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptModel;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportCompetencyEntity;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportCompetencyModel;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportEntity;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportModel;
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportTopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO behind CoachingReportDao. Every method runs through the database handle and the
 * prepared statements held in the fields below, and none of them keeps per-call state between
 * calls.
 */
@SuppressWarnings("unchecked")
public final class CoachingReportDao_Impl extends CoachingReportDao {
  /**
   * The database that every transaction, insert, delete and query in this class runs against; the
   * adapters and shared statements below are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Binds a CoachingReportEntity to a 10-placeholder INSERT OR REPLACE, so a row that clashes with
   * an existing key or unique constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<CoachingReportEntity> __insertionAdapterOfCoachingReportEntity;

  private final EntityInsertionAdapter<CoachingReportAttemptEntity> __insertionAdapterOfCoachingReportAttemptEntity;

  private final EntityInsertionAdapter<CoachingReportCompetencyEntity> __insertionAdapterOfCoachingReportCompetencyEntity;

  private final EntityInsertionAdapter<CoachingReportTopicEntity> __insertionAdapterOfCoachingReportTopicEntity;

  /**
   * Shared statements compile their DELETE once and hand it out through acquire/release, so
   * repeated deletes reuse one compiled statement when it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoachingReports;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttempts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCompetencies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTopics;

  /**
   * Only builds the adapters and shared statements; no SQL runs here, and each statement's SQL is
   * requested through createQuery when it is first needed.
   */
  public CoachingReportDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoachingReportEntity = new EntityInsertionAdapter<CoachingReportEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this SQL fixes the placeholder numbers 1 to 10 used in bind below,
        // so adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `CoachingReport` (`pidm`,`assessmentId`,`assessmentBannerCode`,`assessmentTitle`,`studyPlanId`,`studyPlanType`,`courseDescription`,`courseVersion`,`courseVersionId`,`useSuggestedStudy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CoachingReportEntity value) {
        // Every nullable string column follows this pattern: a null getter result is bound as SQL
        // NULL, because bindString takes a non-null value.
        if (value.getPidm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPidm());
        }
        // assessmentId is bound without a null check, and it is the key that getCoachingReport
        // filters on and that attempts are grouped by.
        stmt.bindString(2, value.getAssessmentId());
        if (value.getAssessmentBannerCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssessmentBannerCode());
        }
        if (value.getAssessmentTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssessmentTitle());
        }
        if (value.getStudyPlanId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudyPlanId());
        }
        if (value.getStudyPlanType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudyPlanType());
        }
        if (value.getCourseDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseDescription());
        }
        if (value.getCourseVersion() == null) {
          stmt.bindNull(8);
        } else {
          // The Integer courseVersion is widened to long for binding and is read back with getInt
          // in getCoachingReport.
          stmt.bindLong(8, value.getCourseVersion());
        }
        if (value.getCourseVersionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCourseVersionId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.getUseSuggestedStudy() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfCoachingReportAttemptEntity = new EntityInsertionAdapter<CoachingReportAttemptEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twelve columns map to twelve placeholders in order; the readers below rely on this same
        // column set.
        return "INSERT OR REPLACE INTO `CoachingReportAttempt` (`arpId`,`assessmentId`,`totalTimeInMinutes`,`timeAllottedInMinutes`,`numberOfItems`,`isPassed`,`hasPreAssessmentReport`,`competencyRating`,`percentWidth`,`testDate`,`testDateSeconds`,`locationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CoachingReportAttemptEntity value) {
        // arpId links this attempt to its competencies, and assessmentId links it to its report;
        // both are bound as non-null strings.
        stmt.bindString(1, value.getArpId());
        stmt.bindString(2, value.getAssessmentId());
        stmt.bindLong(3, value.getTotalTimeInMinutes());
        stmt.bindLong(4, value.getTimeAllottedInMinutes());
        stmt.bindLong(5, value.getNumberOfItems());
        final int _tmp;
        // isPassed and hasPreAssessmentReport are each stored as 1 or 0.
        _tmp = value.isPassed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasPreAssessmentReport() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getCompetencyRating() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompetencyRating());
        }
        // percentWidth is a primitive int, so it is always bound and never stored as NULL.
        stmt.bindLong(9, value.getPercentWidth());
        if (value.getTestDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTestDate());
        }
        // testDateSeconds is the column getAttempt filters on; it is bound as a long and read back
        // with getLong.
        stmt.bindLong(11, value.getTestDateSeconds());
        if (value.getLocationType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationType());
        }
      }
    };
    this.__insertionAdapterOfCoachingReportCompetencyEntity = new EntityInsertionAdapter<CoachingReportCompetencyEntity>(__db) {
      @Override
      protected String createQuery() {
        // Ten columns for a competency row; arpId ties the row to an attempt, and id is the value
        // topics point back to through competencyId.
        return "INSERT OR REPLACE INTO `CoachingReportCompetency` (`competencyNumber`,`competencyTitle`,`competencyRating`,`competency`,`percentWidth`,`assessmentPercentage`,`topicTitle`,`topicTitleKey`,`arpId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final CoachingReportCompetencyEntity value) {
        // competencyNumber and competency are bound without null checks, unlike the title, rating
        // and topic fields.
        stmt.bindString(1, value.getCompetencyNumber());
        if (value.getCompetencyTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompetencyTitle());
        }
        if (value.getCompetencyRating() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetencyRating());
        }
        stmt.bindString(4, value.getCompetency());
        stmt.bindLong(5, value.getPercentWidth());
        stmt.bindLong(6, value.getAssessmentPercentage());
        if (value.getTopicTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTopicTitle());
        }
        if (value.getTopicTitleKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTopicTitleKey());
        }
        // arpId and id are both bound as non-null strings, because the relation lookups key on
        // them.
        stmt.bindString(9, value.getArpId());
        stmt.bindString(10, value.getId());
      }
    };
    this.__insertionAdapterOfCoachingReportTopicEntity = new EntityInsertionAdapter<CoachingReportTopicEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eleven columns for a topic row; competencyId ties each topic to the id of a competency
        // row.
        return "INSERT OR REPLACE INTO `CoachingReportTopic` (`topicTitle`,`competency`,`pamsTopicId`,`studyPlanTopicId`,`studyPlanDeepLink`,`studyPlanRelativePath`,`domain`,`subdomain`,`isSuggestedStudy`,`competencyId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CoachingReportTopicEntity value) {
        if (value.getTopicTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTopicTitle());
        }
        stmt.bindString(2, value.getCompetency());
        stmt.bindString(3, value.getPamsTopicId());
        if (value.getStudyPlanTopicId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudyPlanTopicId());
        }
        if (value.getStudyPlanDeepLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudyPlanDeepLink());
        }
        if (value.getStudyPlanRelativePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudyPlanRelativePath());
        }
        stmt.bindString(7, value.getDomain());
        stmt.bindString(8, value.getSubdomain());
        final int _tmp;
        // isSuggestedStudy is stored as 1 or 0, like every other boolean here.
        _tmp = value.isSuggestedStudy() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // competencyId is the key that the topic relation helper groups rows by.
        stmt.bindString(10, value.getCompetencyId());
        stmt.bindString(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCoachingReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so executing it removes every row of CoachingReport; the
        // other three delete statements each name one different table.
        final String _query = "DELETE FROM CoachingReport";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttempts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoachingReportAttempt";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompetencies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoachingReportCompetency";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTopics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoachingReportTopic";
        return _query;
      }
    };
  }

  /**
   * Every single-row insert follows one shape: it refuses to run inside a suspending transaction,
   * opens a transaction, inserts, and marks success. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls the write back.
   */
  @Override
  public void insertCoachingReport(final CoachingReportEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles and binds the REPLACE statement for this one entity.
      __insertionAdapterOfCoachingReportEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttempt(final CoachingReportAttemptEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoachingReportAttemptEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCompetency(final CoachingReportCompetencyEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoachingReportCompetencyEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTopic(final CoachingReportTopicEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoachingReportTopicEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass body inside one transaction, so all of its writes commit together or roll
   * back together if it throws. Any single-row inserts it makes through this DAO nest inside this
   * outer transaction. Unlike the single inserts, this method does not call
   * assertNotSuspendingTransaction.
   */
  @Override
  public void insertCoachingReportModel(final CoachingReportModel coachingReport) {
    __db.beginTransaction();
    try {
      super.insertCoachingReportModel(coachingReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released in the outer finally, so
   * it is returned to the shared slot even if the delete or the commit throws.
   */
  @Override
  public void deleteCoachingReports() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoachingReports.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the table-wide DELETE; the count of rows it returns is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCoachingReports.release(_stmt);
    }
  }

  /**
   * Same acquire, transact, release sequence as deleteCoachingReports, applied to the
   * CoachingReportAttempt table.
   */
  @Override
  public void deleteAttempts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttempts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAttempts.release(_stmt);
    }
  }

  /**
   * Same sequence again, clearing the CoachingReportCompetency table.
   */
  @Override
  public void deleteCompetencies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompetencies.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCompetencies.release(_stmt);
    }
  }

  /**
   * Same sequence again, clearing the CoachingReportTopic table.
   */
  @Override
  public void deleteTopics() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopics.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTopics.release(_stmt);
    }
  }

  /**
   * Java form of a suspend function: it returns whatever CoroutinesRoom.execute returns for the
   * continuation. The second argument, true, runs the callable inside Room's transaction handling,
   * and the cancellation signal lets cancelling the coroutine abort the running query.
   */
  @Override
  public Object getCoachingReport(final String assessmentId,
      final Continuation<? super CoachingReportModel> continuation) {
    final String _sql = "SELECT * FROM CoachingReport WHERE assessmentId=?";
    // The query object comes from Room's pool with room for one argument and is released in the
    // inner finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the callable is scheduled, so the callable only runs and reads
    // the query.
    _statement.bindString(_argIndex, assessmentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CoachingReportModel>() {
      @Override
      public CoachingReportModel call() throws Exception {
        // The explicit transaction makes the report query and all three nested relation queries
        // read one consistent state of the database.
        __db.beginTransaction();
        try {
          final CoachingReportModel _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name, and getColumnIndexOrThrow throws if a column
            // is missing from the result instead of returning -1.
            final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
            final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentId");
            final int _cursorIndexOfAssessmentBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentBannerCode");
            final int _cursorIndexOfAssessmentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentTitle");
            final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
            final int _cursorIndexOfStudyPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanType");
            final int _cursorIndexOfCourseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "courseDescription");
            final int _cursorIndexOfCourseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersion");
            final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
            final int _cursorIndexOfUseSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "useSuggestedStudy");
            // First pass: every distinct assessmentId in the result gets an empty list. Duplicate
            // ids share one entry, so each list is filled only once.
            final ArrayMap<String, ArrayList<CoachingReportAttemptModel>> _collectionCoachingAttempts = new ArrayMap<String, ArrayList<CoachingReportAttemptModel>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAssessmentId);
              if (!_collectionCoachingAttempts.containsKey(_tmpKey)) {
                _collectionCoachingAttempts.put(_tmpKey, new ArrayList<CoachingReportAttemptModel>());
              }
            }
            // Rewinds the cursor to before the first row after the key pass.
            _cursor.moveToPosition(-1);
            // Fills each seeded list with its attempts; that helper in turn fills each attempt's
            // competencies and their topics before returning.
            __fetchRelationshipCoachingReportAttemptAseduWguStudentsMvvmDbModelCoachingReportCoachingReportAttemptModel(_collectionCoachingAttempts);
            // Only the first row becomes the result; any further rows with the same assessmentId
            // are ignored, and an empty result makes the method return null.
            if (_cursor.moveToFirst()) {
              final String _tmpPidm;
              if (_cursor.isNull(_cursorIndexOfPidm)) {
                _tmpPidm = null;
              } else {
                _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
              }
              final String _tmpAssessmentId;
              // assessmentId is read without an isNull check, matching the unconditional bind on
              // insert.
              _tmpAssessmentId = _cursor.getString(_cursorIndexOfAssessmentId);
              final String _tmpAssessmentBannerCode;
              if (_cursor.isNull(_cursorIndexOfAssessmentBannerCode)) {
                _tmpAssessmentBannerCode = null;
              } else {
                _tmpAssessmentBannerCode = _cursor.getString(_cursorIndexOfAssessmentBannerCode);
              }
              final String _tmpAssessmentTitle;
              if (_cursor.isNull(_cursorIndexOfAssessmentTitle)) {
                _tmpAssessmentTitle = null;
              } else {
                _tmpAssessmentTitle = _cursor.getString(_cursorIndexOfAssessmentTitle);
              }
              final String _tmpStudyPlanId;
              if (_cursor.isNull(_cursorIndexOfStudyPlanId)) {
                _tmpStudyPlanId = null;
              } else {
                _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
              }
              final String _tmpStudyPlanType;
              if (_cursor.isNull(_cursorIndexOfStudyPlanType)) {
                _tmpStudyPlanType = null;
              } else {
                _tmpStudyPlanType = _cursor.getString(_cursorIndexOfStudyPlanType);
              }
              final String _tmpCourseDescription;
              if (_cursor.isNull(_cursorIndexOfCourseDescription)) {
                _tmpCourseDescription = null;
              } else {
                _tmpCourseDescription = _cursor.getString(_cursorIndexOfCourseDescription);
              }
              final Integer _tmpCourseVersion;
              if (_cursor.isNull(_cursorIndexOfCourseVersion)) {
                _tmpCourseVersion = null;
              } else {
                // Nullable integers use isNull first, because getInt would return 0 for NULL and
                // hide the missing value.
                _tmpCourseVersion = _cursor.getInt(_cursorIndexOfCourseVersion);
              }
              final Integer _tmpCourseVersionId;
              if (_cursor.isNull(_cursorIndexOfCourseVersionId)) {
                _tmpCourseVersionId = null;
              } else {
                _tmpCourseVersionId = _cursor.getInt(_cursorIndexOfCourseVersionId);
              }
              final boolean _tmpUseSuggestedStudy;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUseSuggestedStudy);
              // Any non-zero stored value reads as true, for example 1 becomes true and 0 becomes
              // false.
              _tmpUseSuggestedStudy = _tmp != 0;
              final CoachingReportEntity _tmpCoachingReport = new CoachingReportEntity(_tmpPidm,_tmpAssessmentId,_tmpAssessmentBannerCode,_tmpAssessmentTitle,_tmpStudyPlanId,_tmpStudyPlanType,_tmpCourseDescription,_tmpCourseVersion,_tmpCourseVersionId,_tmpUseSuggestedStudy);
              // Looks up the attempts list by this row's assessmentId. Because the key was seeded
              // in the first pass, a report with no attempts gets an empty list rather than null;
              // for example, id "A1" with two matching attempt rows yields a list of two.
              final ArrayList<CoachingReportAttemptModel> _tmpCoachingAttemptsCollection = _collectionCoachingAttempts.get(_cursor.getString(_cursorIndexOfAssessmentId));
              _result = new CoachingReportModel(_tmpCoachingReport,_tmpCoachingAttemptsCollection);
            } else {
              _result = null;
            }
            // Marks success while the cursor is still open; the outer finally then calls
            // endTransaction, which commits this read-only transaction.
            __db.setTransactionSuccessful();
          } finally {
            // Closing the cursor and releasing the pooled query run even if mapping throws, and
            // they run before the transaction ends.
            _cursor.close();
            _statement.release();
          }
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Loads one attempt by testDateSeconds together with its competencies and their topics, using
   * the same executor, transaction and two-pass shape as getCoachingReport.
   */
  @Override
  public Object getAttempt(final int testDateSeconds,
      final Continuation<? super CoachingReportAttemptModel> continuation) {
    final String _sql = "SELECT * FROM CoachingReportAttempt WHERE testDateSeconds=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to long for binding, so only times that fit in an int can be
    // matched, even though the column is read as a long.
    _statement.bindLong(_argIndex, testDateSeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CoachingReportAttemptModel>() {
      @Override
      public CoachingReportAttemptModel call() throws Exception {
        __db.beginTransaction();
        try {
          final CoachingReportAttemptModel _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfArpId = CursorUtil.getColumnIndexOrThrow(_cursor, "arpId");
            final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentId");
            final int _cursorIndexOfTotalTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInMinutes");
            final int _cursorIndexOfTimeAllottedInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAllottedInMinutes");
            final int _cursorIndexOfNumberOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfItems");
            final int _cursorIndexOfIsPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassed");
            final int _cursorIndexOfHasPreAssessmentReport = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPreAssessmentReport");
            final int _cursorIndexOfCompetencyRating = CursorUtil.getColumnIndexOrThrow(_cursor, "competencyRating");
            final int _cursorIndexOfPercentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "percentWidth");
            final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
            final int _cursorIndexOfTestDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "testDateSeconds");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
            // Seeds one empty competency list per distinct arpId found in the matching attempt
            // rows.
            final ArrayMap<String, ArrayList<CoachingReportCompetencyModel>> _collectionCompetencies = new ArrayMap<String, ArrayList<CoachingReportCompetencyModel>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfArpId);
              if (!_collectionCompetencies.containsKey(_tmpKey)) {
                _collectionCompetencies.put(_tmpKey, new ArrayList<CoachingReportCompetencyModel>());
              }
            }
            // Rewinds the cursor after the key pass, before the relation fetch and the single-row
            // read.
            _cursor.moveToPosition(-1);
            // Fills each arpId's list with competency models, each of which already carries its
            // topics.
            __fetchRelationshipCoachingReportCompetencyAseduWguStudentsMvvmDbModelCoachingReportCoachingReportCompetencyModel(_collectionCompetencies);
            // The SQL has no ORDER BY, so if several attempts share a testDateSeconds, the result
            // is whichever matching row the cursor returns first.
            if (_cursor.moveToFirst()) {
              final String _tmpArpId;
              _tmpArpId = _cursor.getString(_cursorIndexOfArpId);
              final String _tmpAssessmentId;
              _tmpAssessmentId = _cursor.getString(_cursorIndexOfAssessmentId);
              final int _tmpTotalTimeInMinutes;
              _tmpTotalTimeInMinutes = _cursor.getInt(_cursorIndexOfTotalTimeInMinutes);
              final int _tmpTimeAllottedInMinutes;
              _tmpTimeAllottedInMinutes = _cursor.getInt(_cursorIndexOfTimeAllottedInMinutes);
              final int _tmpNumberOfItems;
              _tmpNumberOfItems = _cursor.getInt(_cursorIndexOfNumberOfItems);
              final boolean _tmpIsPassed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
              _tmpIsPassed = _tmp != 0;
              final boolean _tmpHasPreAssessmentReport;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasPreAssessmentReport);
              _tmpHasPreAssessmentReport = _tmp_1 != 0;
              final String _tmpCompetencyRating;
              if (_cursor.isNull(_cursorIndexOfCompetencyRating)) {
                _tmpCompetencyRating = null;
              } else {
                _tmpCompetencyRating = _cursor.getString(_cursorIndexOfCompetencyRating);
              }
              final int _tmpPercentWidth;
              _tmpPercentWidth = _cursor.getInt(_cursorIndexOfPercentWidth);
              final String _tmpTestDate;
              if (_cursor.isNull(_cursorIndexOfTestDate)) {
                _tmpTestDate = null;
              } else {
                _tmpTestDate = _cursor.getString(_cursorIndexOfTestDate);
              }
              final long _tmpTestDateSeconds;
              // testDateSeconds is read back as a long, matching the bindLong used on insert.
              _tmpTestDateSeconds = _cursor.getLong(_cursorIndexOfTestDateSeconds);
              final String _tmpLocationType;
              if (_cursor.isNull(_cursorIndexOfLocationType)) {
                _tmpLocationType = null;
              } else {
                _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
              }
              final CoachingReportAttemptEntity _tmpCoachingAttempt = new CoachingReportAttemptEntity(_tmpArpId,_tmpAssessmentId,_tmpTotalTimeInMinutes,_tmpTimeAllottedInMinutes,_tmpNumberOfItems,_tmpIsPassed,_tmpHasPreAssessmentReport,_tmpCompetencyRating,_tmpPercentWidth,_tmpTestDate,_tmpTestDateSeconds,_tmpLocationType);
              // The list was seeded by arpId, so an attempt with no competencies gets an empty
              // list here rather than null.
              final ArrayList<CoachingReportCompetencyModel> _tmpCompetenciesCollection = _collectionCompetencies.get(_cursor.getString(_cursorIndexOfArpId));
              _result = new CoachingReportAttemptModel(_tmpCoachingAttempt,_tmpCompetenciesCollection);
            } else {
              _result = null;
            }
            // Success is marked before the cursor closes; endTransaction in the outer finally then
            // commits.
            __db.setTransactionSuccessful();
          } finally {
            _cursor.close();
            _statement.release();
          }
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps to a String, an int, a long, an Integer, or a boolean stored as an int, so
   * no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Receives a map from competency id to an empty list, and appends each topic whose competencyId
   * is one of the keys. It runs inside the caller's transaction, opens none of its own, and
   * returns without querying when the map is empty.
   */
  private void __fetchRelationshipCoachingReportTopicAseduWguStudentsMvvmDbModelCoachingReportCoachingReportTopicEntity(
      final ArrayMap<String, ArrayList<CoachingReportTopicEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than SQLite bind parameters allowed, RelationUtil splits the map
    // into smaller maps and calls this method again on each, so no single IN list exceeds the
    // limit. The lambda returns Unit.INSTANCE because RelationUtil expects a Kotlin function.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipCoachingReportTopicAseduWguStudentsMvvmDbModelCoachingReportCoachingReportTopicEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds "... WHERE competencyId IN (" plus one placeholder per key; three keys give "?,?,?"
    // followed by the closing parenthesis.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `topicTitle`,`competency`,`pamsTopicId`,`studyPlanTopicId`,`studyPlanDeepLink`,`studyPlanRelativePath`,`domain`,`subdomain`,`isSuggestedStudy`,`competencyId`,`id` FROM `CoachingReportTopic` WHERE `competencyId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no arguments other than the IN list, so the argument count equals the number
    // of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order to indexes 1 through n, matching the placeholders
    // appended above.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing. In that case the method returns with every
      // list left empty, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "competencyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT column order above, so editing that column list
      // means renumbering these.
      final int _cursorIndexOfTopicTitle = 0;
      final int _cursorIndexOfCompetency = 1;
      final int _cursorIndexOfPamsTopicId = 2;
      final int _cursorIndexOfStudyPlanTopicId = 3;
      final int _cursorIndexOfStudyPlanDeepLink = 4;
      final int _cursorIndexOfStudyPlanRelativePath = 5;
      final int _cursorIndexOfDomain = 6;
      final int _cursorIndexOfSubdomain = 7;
      final int _cursorIndexOfIsSuggestedStudy = 8;
      final int _cursorIndexOfCompetencyId = 9;
      final int _cursorIndexOfId = 10;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose competencyId is not a key in the map gets no list and is skipped.
        final ArrayList<CoachingReportTopicEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CoachingReportTopicEntity _item_1;
          final String _tmpTopicTitle;
          if (_cursor.isNull(_cursorIndexOfTopicTitle)) {
            _tmpTopicTitle = null;
          } else {
            _tmpTopicTitle = _cursor.getString(_cursorIndexOfTopicTitle);
          }
          final String _tmpCompetency;
          _tmpCompetency = _cursor.getString(_cursorIndexOfCompetency);
          final String _tmpPamsTopicId;
          _tmpPamsTopicId = _cursor.getString(_cursorIndexOfPamsTopicId);
          final String _tmpStudyPlanTopicId;
          if (_cursor.isNull(_cursorIndexOfStudyPlanTopicId)) {
            _tmpStudyPlanTopicId = null;
          } else {
            _tmpStudyPlanTopicId = _cursor.getString(_cursorIndexOfStudyPlanTopicId);
          }
          final String _tmpStudyPlanDeepLink;
          if (_cursor.isNull(_cursorIndexOfStudyPlanDeepLink)) {
            _tmpStudyPlanDeepLink = null;
          } else {
            _tmpStudyPlanDeepLink = _cursor.getString(_cursorIndexOfStudyPlanDeepLink);
          }
          final String _tmpStudyPlanRelativePath;
          if (_cursor.isNull(_cursorIndexOfStudyPlanRelativePath)) {
            _tmpStudyPlanRelativePath = null;
          } else {
            _tmpStudyPlanRelativePath = _cursor.getString(_cursorIndexOfStudyPlanRelativePath);
          }
          final String _tmpDomain;
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
          final String _tmpSubdomain;
          _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
          final boolean _tmpIsSuggestedStudy;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSuggestedStudy);
          _tmpIsSuggestedStudy = _tmp != 0;
          final String _tmpCompetencyId;
          _tmpCompetencyId = _cursor.getString(_cursorIndexOfCompetencyId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item_1 = new CoachingReportTopicEntity(_tmpTopicTitle,_tmpCompetency,_tmpPamsTopicId,_tmpStudyPlanTopicId,_tmpStudyPlanDeepLink,_tmpStudyPlanRelativePath,_tmpDomain,_tmpSubdomain,_tmpIsSuggestedStudy,_tmpCompetencyId,_tmpId);
          // Topics are appended in cursor order, so a competency with several topics gets them in
          // the order the query returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Receives a map from arpId to an empty list and appends competency models. It reads the cursor
   * twice: first to collect competency ids and load their topics, then again to build each model
   * with its topic list.
   */
  private void __fetchRelationshipCoachingReportCompetencyAseduWguStudentsMvvmDbModelCoachingReportCoachingReportCompetencyModel(
      final ArrayMap<String, ArrayList<CoachingReportCompetencyModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Oversized key sets are split into chunks by RelationUtil and handled by recursive calls, the
    // same way as in the topic helper.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map1) -> {
        __fetchRelationshipCoachingReportCompetencyAseduWguStudentsMvvmDbModelCoachingReportCoachingReportCompetencyModel(map1);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list filters competencies by arpId, and each placeholder is bound to one map key
    // below.
    _stringBuilder.append("SELECT `competencyNumber`,`competencyTitle`,`competencyRating`,`competency`,`percentWidth`,`assessmentPercentage`,`topicTitle`,`topicTitleKey`,`arpId`,`id` FROM `CoachingReportCompetency` WHERE `arpId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing arpId column leaves every list empty, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "arpId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT column order; the topic lookup uses id at position
      // 9, and the grouping uses arpId at position 8.
      final int _cursorIndexOfCompetencyNumber = 0;
      final int _cursorIndexOfCompetencyTitle = 1;
      final int _cursorIndexOfCompetencyRating = 2;
      final int _cursorIndexOfCompetency = 3;
      final int _cursorIndexOfPercentWidth = 4;
      final int _cursorIndexOfAssessmentPercentage = 5;
      final int _cursorIndexOfTopicTitle = 6;
      final int _cursorIndexOfTopicTitleKey = 7;
      final int _cursorIndexOfArpId = 8;
      final int _cursorIndexOfId = 9;
      // Keys on each competency's id column, because topics point to competencies through their
      // competencyId.
      final ArrayMap<String, ArrayList<CoachingReportTopicEntity>> _collectionTopics = new ArrayMap<String, ArrayList<CoachingReportTopicEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionTopics.containsKey(_tmpKey)) {
          _collectionTopics.put(_tmpKey, new ArrayList<CoachingReportTopicEntity>());
        }
      }
      // Rewinds the cursor so the second pass below starts again from the first row.
      _cursor.moveToPosition(-1);
      // Topics are fetched before the second pass, so each topic list is complete when it is
      // handed to a competency model.
      __fetchRelationshipCoachingReportTopicAseduWguStudentsMvvmDbModelCoachingReportCoachingReportTopicEntity(_collectionTopics);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Finds the caller's list for this row's arpId; rows with no matching key are skipped.
        final ArrayList<CoachingReportCompetencyModel> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CoachingReportCompetencyModel _item_1;
          final CoachingReportCompetencyEntity _tmpCompetency;
          final String _tmpCompetencyNumber;
          _tmpCompetencyNumber = _cursor.getString(_cursorIndexOfCompetencyNumber);
          final String _tmpCompetencyTitle;
          if (_cursor.isNull(_cursorIndexOfCompetencyTitle)) {
            _tmpCompetencyTitle = null;
          } else {
            _tmpCompetencyTitle = _cursor.getString(_cursorIndexOfCompetencyTitle);
          }
          final String _tmpCompetencyRating;
          if (_cursor.isNull(_cursorIndexOfCompetencyRating)) {
            _tmpCompetencyRating = null;
          } else {
            _tmpCompetencyRating = _cursor.getString(_cursorIndexOfCompetencyRating);
          }
          final String _tmpCompetency_1;
          _tmpCompetency_1 = _cursor.getString(_cursorIndexOfCompetency);
          final int _tmpPercentWidth;
          _tmpPercentWidth = _cursor.getInt(_cursorIndexOfPercentWidth);
          final int _tmpAssessmentPercentage;
          _tmpAssessmentPercentage = _cursor.getInt(_cursorIndexOfAssessmentPercentage);
          final String _tmpTopicTitle;
          if (_cursor.isNull(_cursorIndexOfTopicTitle)) {
            _tmpTopicTitle = null;
          } else {
            _tmpTopicTitle = _cursor.getString(_cursorIndexOfTopicTitle);
          }
          final String _tmpTopicTitleKey;
          if (_cursor.isNull(_cursorIndexOfTopicTitleKey)) {
            _tmpTopicTitleKey = null;
          } else {
            _tmpTopicTitleKey = _cursor.getString(_cursorIndexOfTopicTitleKey);
          }
          final String _tmpArpId;
          _tmpArpId = _cursor.getString(_cursorIndexOfArpId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpCompetency = new CoachingReportCompetencyEntity(_tmpCompetencyNumber,_tmpCompetencyTitle,_tmpCompetencyRating,_tmpCompetency_1,_tmpPercentWidth,_tmpAssessmentPercentage,_tmpTopicTitle,_tmpTopicTitleKey,_tmpArpId,_tmpId);
          // The id key was seeded in the first pass, so a competency with no topics receives an
          // empty list rather than null.
          final ArrayList<CoachingReportTopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getString(_cursorIndexOfId));
          _item_1 = new CoachingReportCompetencyModel(_tmpCompetency,_tmpTopicsCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Receives a map from assessmentId to an empty list and appends attempt models. It follows the
   * same two-pass pattern: collect arpIds, load their competencies (and through them the topics),
   * rewind, then build each attempt.
   */
  private void __fetchRelationshipCoachingReportAttemptAseduWguStudentsMvvmDbModelCoachingReportCoachingReportAttemptModel(
      final ArrayMap<String, ArrayList<CoachingReportAttemptModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Oversized key sets are split into chunks by RelationUtil and handled by recursive calls, as
    // in the other two helpers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map1) -> {
        __fetchRelationshipCoachingReportAttemptAseduWguStudentsMvvmDbModelCoachingReportCoachingReportAttemptModel(map1);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list filters attempts by assessmentId, with one placeholder per map key.
    _stringBuilder.append("SELECT `arpId`,`assessmentId`,`totalTimeInMinutes`,`timeAllottedInMinutes`,`numberOfItems`,`isPassed`,`hasPreAssessmentReport`,`competencyRating`,`percentWidth`,`testDate`,`testDateSeconds`,`locationType` FROM `CoachingReportAttempt` WHERE `assessmentId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If assessmentId is missing from the cursor, the method returns with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assessmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT order; arpId at position 0 feeds the competency
      // lookup.
      final int _cursorIndexOfArpId = 0;
      final int _cursorIndexOfAssessmentId = 1;
      final int _cursorIndexOfTotalTimeInMinutes = 2;
      final int _cursorIndexOfTimeAllottedInMinutes = 3;
      final int _cursorIndexOfNumberOfItems = 4;
      final int _cursorIndexOfIsPassed = 5;
      final int _cursorIndexOfHasPreAssessmentReport = 6;
      final int _cursorIndexOfCompetencyRating = 7;
      final int _cursorIndexOfPercentWidth = 8;
      final int _cursorIndexOfTestDate = 9;
      final int _cursorIndexOfTestDateSeconds = 10;
      final int _cursorIndexOfLocationType = 11;
      // Seeds one empty competency list per distinct arpId; duplicate arpIds share a single list.
      final ArrayMap<String, ArrayList<CoachingReportCompetencyModel>> _collectionCompetencies = new ArrayMap<String, ArrayList<CoachingReportCompetencyModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfArpId);
        if (!_collectionCompetencies.containsKey(_tmpKey)) {
          _collectionCompetencies.put(_tmpKey, new ArrayList<CoachingReportCompetencyModel>());
        }
      }
      // Rewinds the cursor so the build pass below starts again from the first row.
      _cursor.moveToPosition(-1);
      // Loads competencies, and their topics, before any attempt model is built.
      __fetchRelationshipCoachingReportCompetencyAseduWguStudentsMvvmDbModelCoachingReportCoachingReportCompetencyModel(_collectionCompetencies);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Several attempts with the same assessmentId all go into that id's one list, in cursor
        // order.
        final ArrayList<CoachingReportAttemptModel> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CoachingReportAttemptModel _item_1;
          final CoachingReportAttemptEntity _tmpCoachingAttempt;
          final String _tmpArpId;
          _tmpArpId = _cursor.getString(_cursorIndexOfArpId);
          final String _tmpAssessmentId;
          _tmpAssessmentId = _cursor.getString(_cursorIndexOfAssessmentId);
          final int _tmpTotalTimeInMinutes;
          _tmpTotalTimeInMinutes = _cursor.getInt(_cursorIndexOfTotalTimeInMinutes);
          final int _tmpTimeAllottedInMinutes;
          _tmpTimeAllottedInMinutes = _cursor.getInt(_cursorIndexOfTimeAllottedInMinutes);
          final int _tmpNumberOfItems;
          _tmpNumberOfItems = _cursor.getInt(_cursorIndexOfNumberOfItems);
          final boolean _tmpIsPassed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
          _tmpIsPassed = _tmp != 0;
          final boolean _tmpHasPreAssessmentReport;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasPreAssessmentReport);
          _tmpHasPreAssessmentReport = _tmp_1 != 0;
          final String _tmpCompetencyRating;
          if (_cursor.isNull(_cursorIndexOfCompetencyRating)) {
            _tmpCompetencyRating = null;
          } else {
            _tmpCompetencyRating = _cursor.getString(_cursorIndexOfCompetencyRating);
          }
          final int _tmpPercentWidth;
          _tmpPercentWidth = _cursor.getInt(_cursorIndexOfPercentWidth);
          final String _tmpTestDate;
          if (_cursor.isNull(_cursorIndexOfTestDate)) {
            _tmpTestDate = null;
          } else {
            _tmpTestDate = _cursor.getString(_cursorIndexOfTestDate);
          }
          final long _tmpTestDateSeconds;
          _tmpTestDateSeconds = _cursor.getLong(_cursorIndexOfTestDateSeconds);
          final String _tmpLocationType;
          if (_cursor.isNull(_cursorIndexOfLocationType)) {
            _tmpLocationType = null;
          } else {
            _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
          }
          _tmpCoachingAttempt = new CoachingReportAttemptEntity(_tmpArpId,_tmpAssessmentId,_tmpTotalTimeInMinutes,_tmpTimeAllottedInMinutes,_tmpNumberOfItems,_tmpIsPassed,_tmpHasPreAssessmentReport,_tmpCompetencyRating,_tmpPercentWidth,_tmpTestDate,_tmpTestDateSeconds,_tmpLocationType);
          // An attempt with no competency rows gets the empty list seeded for its arpId, not null.
          final ArrayList<CoachingReportCompetencyModel> _tmpCompetenciesCollection = _collectionCompetencies.get(_cursor.getString(_cursorIndexOfArpId));
          _item_1 = new CoachingReportAttemptModel(_tmpCoachingAttempt,_tmpCompetenciesCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
