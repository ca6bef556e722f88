/*
 * Stores and reads a program-planning record and its linked program-progress record in a Room
 * database. Each insert method writes one entity through its own insertion adapter inside a
 * transaction, and insertFullProgramPlanning runs the superclass's combined insert inside a single
 * transaction. getFullProgramPlanningData loads the ProgramPlanning row whose id matches the
 * argument. It then fills the related ProgramProgress entity by matching that id against the
 * progress table's pidm column in a second query, and both reads run inside one transaction.
 * cleanProgramPlanningTable empties only the ProgramPlanning table.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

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

import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData;
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramPlanningEntity;
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramProgressEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramPlanningDao_Impl extends ProgramPlanningDao {
  // The database that every method opens transactions on and that the adapters and shared
  // statement were built against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgramPlanningEntity> __insertionAdapterOfProgramPlanningEntity;

  private final EntityInsertionAdapter<ProgramProgressEntity> __insertionAdapterOfProgramProgressEntity;

  // Compiled once and reused: acquire hands out the statement and release must be called
  // afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfCleanProgramPlanningTable;

  public ProgramPlanningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramPlanningEntity = new EntityInsertionAdapter<ProgramPlanningEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row overwrite it rather than
        // fail. The six placeholders are filled by bind below in this column order, so a column
        // added here needs a matching bind index.
        return "INSERT OR REPLACE INTO `ProgramPlanning` (`id`,`daysLeftInTerm`,`weeksLeftInTerm`,`currentTermToNearestTenth`,`progressCuPct`,`earnedCu`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProgramPlanningEntity value) {
        // Unlike the other five columns, id is bound with no null check, so the entity must always
        // carry an id.
        stmt.bindString(1, value.getId());
        // Each nullable wrapper becomes SQL NULL; otherwise the Integer is unboxed and widened to
        // a long, and progressCuPct is bound as a double.
        if (value.getDaysLeftInTerm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDaysLeftInTerm());
        }
        if (value.getWeeksLeftInTerm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWeeksLeftInTerm());
        }
        if (value.getCurrentTermToNearestTenth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentTermToNearestTenth());
        }
        if (value.getProgressCuPct() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getProgressCuPct());
        }
        if (value.getEarnedCu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEarnedCu());
        }
      }
    };
    this.__insertionAdapterOfProgramProgressEntity = new EntityInsertionAdapter<ProgramProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen placeholders, bound by position in bind below; pidm at position 12 is the column
        // the relation lookup in this class matches against ProgramPlanning.id.
        return "INSERT OR REPLACE INTO `ProgramProgress` (`totalProgramCu`,`currentTermCode`,`plannedGraduationDate`,`programCode`,`attemptedCu`,`remainingCu`,`programVersionId`,`transferCu`,`totalTerms`,`programVersion`,`termsCompleted`,`pidm`,`programName`,`completedCu`,`otp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProgramProgressEntity value) {
        if (value.getTotalProgramCu() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTotalProgramCu());
        }
        // currentTermCode is the only column here bound without a null check, so callers must set
        // it.
        stmt.bindString(2, value.getCurrentTermCode());
        if (value.getPlannedGraduationDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlannedGraduationDate());
        }
        if (value.getProgramCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramCode());
        }
        if (value.getAttemptedCu() == null) {
          stmt.bindNull(5);
        } else {
          // attemptedCu is the only floating-point column in this table; the other numeric columns
          // are bound as longs.
          stmt.bindDouble(5, value.getAttemptedCu());
        }
        if (value.getRemainingCu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRemainingCu());
        }
        if (value.getProgramVersionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProgramVersionId());
        }
        if (value.getTransferCu() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTransferCu());
        }
        if (value.getTotalTerms() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalTerms());
        }
        if (value.getProgramVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgramVersion());
        }
        if (value.getTermsCompleted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTermsCompleted());
        }
        if (value.getPidm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPidm());
        }
        if (value.getProgramName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgramName());
        }
        if (value.getCompletedCu() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCompletedCu());
        }
        if (value.getOtp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOtp());
        }
      }
    };
    this.__preparedStmtOfCleanProgramPlanningTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every ProgramPlanning row is removed for all ids.
        // ProgramProgress rows are left in place.
        final String _query = "DELETE FROM ProgramPlanning";
        return _query;
      }
    };
  }

  @Override
  public void insertProgramPlanningEntity(final ProgramPlanningEntity programPlanningEntity) {
    // Throws if this blocking call is made inside a suspending transaction, where it could
    // deadlock the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramPlanningEntity.insert(programPlanningEntity);
      // Without this mark, endTransaction rolls the insert back, so an exception thrown by insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProgramProgressEntity(final ProgramProgressEntity programProgressEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as the planning insert: one row, committed only if insert returns normally.
      __insertionAdapterOfProgramProgressEntity.insert(programProgressEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFullProgramPlanning(final FullProgramPlanningData fullProgramPlanning) {
    __db.beginTransaction();
    try {
      // Whatever the superclass implementation writes becomes one unit. If it throws partway,
      // setTransactionSuccessful is skipped and endTransaction rolls back every write made so far.
      super.insertFullProgramPlanning(fullProgramPlanning);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanProgramPlanningTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the transaction or the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanProgramPlanningTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanProgramPlanningTable.release(_stmt);
    }
  }

  @Override
  public FullProgramPlanningData getFullProgramPlanningData(final String pidm) {
    // Only the first matching row is used further down; any later rows with the same id are read
    // only as relation keys.
    final String _sql = "SELECT * FROM ProgramPlanning WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pidm);
    __db.assertNotSuspendingTransaction();
    // The planning row and the progress rows are read in one transaction, so a write between the
    // two queries cannot pair a planning row with stale or missing progress data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDaysLeftInTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "daysLeftInTerm");
        final int _cursorIndexOfWeeksLeftInTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksLeftInTerm");
        final int _cursorIndexOfCurrentTermToNearestTenth = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTermToNearestTenth");
        final int _cursorIndexOfProgressCuPct = CursorUtil.getColumnIndexOrThrow(_cursor, "progressCuPct");
        final int _cursorIndexOfEarnedCu = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCu");
        // First pass: each planning id becomes a key with a null value. Duplicate ids collapse
        // into one key, and the relation helper fills in the values.
        final ArrayMap<String, ProgramProgressEntity> _collectionProgramProgress = new ArrayMap<String, ProgramProgressEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionProgramProgress.put(_tmpKey, null);
        }
        // Rewinds to before the first row so moveToFirst below starts again from the top after the
        // key-gathering loop.
        _cursor.moveToPosition(-1);
        // Fills the map in place. A key with no ProgramProgress row whose pidm matches keeps its
        // null value.
        __fetchRelationshipProgramProgressAseduWguStudentsMvvmDbModelProgramPlanningProgramProgressEntity(_collectionProgramProgress);
        final FullProgramPlanningData _result;
        // An empty cursor, meaning no planning row for this id, makes the method return null
        // instead of a FullProgramPlanningData.
        if (_cursor.moveToFirst()) {
          final ProgramPlanningEntity _tmpProgramPlanningEntity;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final Integer _tmpDaysLeftInTerm;
          // Each nullable column is checked with isNull first, because getInt or getDouble on a
          // NULL column would return 0 rather than null.
          if (_cursor.isNull(_cursorIndexOfDaysLeftInTerm)) {
            _tmpDaysLeftInTerm = null;
          } else {
            _tmpDaysLeftInTerm = _cursor.getInt(_cursorIndexOfDaysLeftInTerm);
          }
          final Integer _tmpWeeksLeftInTerm;
          if (_cursor.isNull(_cursorIndexOfWeeksLeftInTerm)) {
            _tmpWeeksLeftInTerm = null;
          } else {
            _tmpWeeksLeftInTerm = _cursor.getInt(_cursorIndexOfWeeksLeftInTerm);
          }
          final String _tmpCurrentTermToNearestTenth;
          if (_cursor.isNull(_cursorIndexOfCurrentTermToNearestTenth)) {
            _tmpCurrentTermToNearestTenth = null;
          } else {
            _tmpCurrentTermToNearestTenth = _cursor.getString(_cursorIndexOfCurrentTermToNearestTenth);
          }
          final Double _tmpProgressCuPct;
          if (_cursor.isNull(_cursorIndexOfProgressCuPct)) {
            _tmpProgressCuPct = null;
          } else {
            _tmpProgressCuPct = _cursor.getDouble(_cursorIndexOfProgressCuPct);
          }
          final Integer _tmpEarnedCu;
          if (_cursor.isNull(_cursorIndexOfEarnedCu)) {
            _tmpEarnedCu = null;
          } else {
            _tmpEarnedCu = _cursor.getInt(_cursorIndexOfEarnedCu);
          }
          _tmpProgramPlanningEntity = new ProgramPlanningEntity(_tmpId,_tmpDaysLeftInTerm,_tmpWeeksLeftInTerm,_tmpCurrentTermToNearestTenth,_tmpProgressCuPct,_tmpEarnedCu);
          final ProgramProgressEntity _tmpProgramProgressEntity;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // Looks up the progress entity collected for this row's id. For example, id "42" with no
          // progress row whose pidm is "42" yields a FullProgramPlanningData whose progress part
          // is null.
          _tmpProgramProgressEntity = _collectionProgramProgress.get(_tmpKey_1);
          _result = new FullProgramPlanningData(_tmpProgramPlanningEntity,_tmpProgramProgressEntity);
        } else {
          _result = null;
        }
        // Marked successful only after the result is built. The finally blocks close the cursor
        // and release the query before the transaction ends.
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

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String, Integer or
    // Double.
    return Collections.emptyList();
  }

  // Replaces each null value in the map with the ProgramProgress row whose pidm equals the key.
  // Keys with no match stay null.
  private void __fetchRelationshipProgramProgressAseduWguStudentsMvvmDbModelProgramPlanningProgramProgressEntity(
      final ArrayMap<String, ProgramProgressEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means there is nothing to look up, which also avoids building an empty IN () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bind parameters per statement. A larger map is split by
    // RelationUtil into smaller maps that are passed back to this method one at a time, and their
    // results are merged into the original.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipProgramProgressAseduWguStudentsMvvmDbModelProgramPlanningProgramProgressEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `totalProgramCu`,`currentTermCode`,`plannedGraduationDate`,`programCode`,`attemptedCu`,`remainingCu`,`programVersionId`,`transferCu`,`totalTerms`,`programVersion`,`termsCompleted`,`pidm`,`programName`,`completedCu`,`otp` FROM `ProgramProgress` WHERE `pidm` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is added per key. For example, three keys give "... WHERE `pidm` IN
    // (?,?,?)", and _argCount below is 0 + 3 = 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order starting at index 1. Order does not matter for
    // IN, only that each key gets one slot.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pidm");
      // If the result has no pidm column, rows cannot be matched to keys, so the map is left as it
      // was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are valid because the SELECT above names the fifteen columns explicitly in
      // this order, unlike SELECT * in the caller.
      final int _cursorIndexOftotalProgramCu = 0;
      final int _cursorIndexOfcurrentTermCode = 1;
      final int _cursorIndexOfplannedGraduationDate = 2;
      final int _cursorIndexOfprogramCode = 3;
      final int _cursorIndexOfattemptedCu = 4;
      final int _cursorIndexOfremainingCu = 5;
      final int _cursorIndexOfprogramVersionId = 6;
      final int _cursorIndexOftransferCu = 7;
      final int _cursorIndexOftotalTerms = 8;
      final int _cursorIndexOfprogramVersion = 9;
      final int _cursorIndexOftermsCompleted = 10;
      final int _cursorIndexOfpidm = 11;
      final int _cursorIndexOfprogramName = 12;
      final int _cursorIndexOfcompletedCu = 13;
      final int _cursorIndexOfotp = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a NULL pidm, or a pidm the caller did not ask for, are skipped.
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final ProgramProgressEntity _item_1;
            final Integer _tmpTotalProgramCu;
            if (_cursor.isNull(_cursorIndexOftotalProgramCu)) {
              _tmpTotalProgramCu = null;
            } else {
              _tmpTotalProgramCu = _cursor.getInt(_cursorIndexOftotalProgramCu);
            }
            final String _tmpCurrentTermCode;
            _tmpCurrentTermCode = _cursor.getString(_cursorIndexOfcurrentTermCode);
            final String _tmpPlannedGraduationDate;
            if (_cursor.isNull(_cursorIndexOfplannedGraduationDate)) {
              _tmpPlannedGraduationDate = null;
            } else {
              _tmpPlannedGraduationDate = _cursor.getString(_cursorIndexOfplannedGraduationDate);
            }
            final String _tmpProgramCode;
            if (_cursor.isNull(_cursorIndexOfprogramCode)) {
              _tmpProgramCode = null;
            } else {
              _tmpProgramCode = _cursor.getString(_cursorIndexOfprogramCode);
            }
            final Double _tmpAttemptedCu;
            if (_cursor.isNull(_cursorIndexOfattemptedCu)) {
              _tmpAttemptedCu = null;
            } else {
              _tmpAttemptedCu = _cursor.getDouble(_cursorIndexOfattemptedCu);
            }
            final Integer _tmpRemainingCu;
            if (_cursor.isNull(_cursorIndexOfremainingCu)) {
              _tmpRemainingCu = null;
            } else {
              _tmpRemainingCu = _cursor.getInt(_cursorIndexOfremainingCu);
            }
            final String _tmpProgramVersionId;
            if (_cursor.isNull(_cursorIndexOfprogramVersionId)) {
              _tmpProgramVersionId = null;
            } else {
              _tmpProgramVersionId = _cursor.getString(_cursorIndexOfprogramVersionId);
            }
            final Integer _tmpTransferCu;
            if (_cursor.isNull(_cursorIndexOftransferCu)) {
              _tmpTransferCu = null;
            } else {
              _tmpTransferCu = _cursor.getInt(_cursorIndexOftransferCu);
            }
            final String _tmpTotalTerms;
            if (_cursor.isNull(_cursorIndexOftotalTerms)) {
              _tmpTotalTerms = null;
            } else {
              _tmpTotalTerms = _cursor.getString(_cursorIndexOftotalTerms);
            }
            final String _tmpProgramVersion;
            if (_cursor.isNull(_cursorIndexOfprogramVersion)) {
              _tmpProgramVersion = null;
            } else {
              _tmpProgramVersion = _cursor.getString(_cursorIndexOfprogramVersion);
            }
            final String _tmpTermsCompleted;
            if (_cursor.isNull(_cursorIndexOftermsCompleted)) {
              _tmpTermsCompleted = null;
            } else {
              _tmpTermsCompleted = _cursor.getString(_cursorIndexOftermsCompleted);
            }
            final String _tmpPidm;
            if (_cursor.isNull(_cursorIndexOfpidm)) {
              _tmpPidm = null;
            } else {
              _tmpPidm = _cursor.getString(_cursorIndexOfpidm);
            }
            final String _tmpProgramName;
            if (_cursor.isNull(_cursorIndexOfprogramName)) {
              _tmpProgramName = null;
            } else {
              _tmpProgramName = _cursor.getString(_cursorIndexOfprogramName);
            }
            final Integer _tmpCompletedCu;
            if (_cursor.isNull(_cursorIndexOfcompletedCu)) {
              _tmpCompletedCu = null;
            } else {
              _tmpCompletedCu = _cursor.getInt(_cursorIndexOfcompletedCu);
            }
            final String _tmpOtp;
            if (_cursor.isNull(_cursorIndexOfotp)) {
              _tmpOtp = null;
            } else {
              _tmpOtp = _cursor.getString(_cursorIndexOfotp);
            }
            _item_1 = new ProgramProgressEntity(_tmpTotalProgramCu,_tmpCurrentTermCode,_tmpPlannedGraduationDate,_tmpProgramCode,_tmpAttemptedCu,_tmpRemainingCu,_tmpProgramVersionId,_tmpTransferCu,_tmpTotalTerms,_tmpProgramVersion,_tmpTermsCompleted,_tmpPidm,_tmpProgramName,_tmpCompletedCu,_tmpOtp);
            // Overwrites the placeholder. If several progress rows share one pidm, the last row
            // the cursor returns is the one kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
