/*
 * Saves, looks up and clears student profile rows in a local SQLite database through Room, for
 * Kotlin suspend callers. The constructor prepares two reusable statements on the shared __db: an
 * insertion adapter that binds all 29 entity fields, and a delete that empties the table. Each
 * public operation wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs
 * it away from the calling coroutine and resumes the continuation with the Callable's return
 * value. Writes open an explicit transaction and mark it successful only after their statement
 * finishes, so a thrown exception rolls the change back. The lookup resolves columns by name and
 * rebuilds one StudentProfileEntity, turning nullable 0/1 integers back into nullable Booleans.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the StudentProfile table. Every method suspends; writes run in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentProfileDao_Impl implements StudentProfileDao {
  // Database handle shared by both prepared statements, the lookup query and every transaction.
  // Each beginTransaction on it is paired with an endTransaction in a finally block.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement so repeated inserts reuse one statement rather
  // than building new SQL each call.
  private final EntityInsertionAdapter<StudentProfileEntity> __insertionAdapterOfStudentProfileEntity;

  // Reusable statement for the table-wide delete, taken with acquire and handed back with release
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudentProfile;

  // Only builds the two statement holders and runs no SQL, so building the DAO does no database
  // I/O.
  public StudentProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentProfileEntity = new EntityInsertionAdapter<StudentProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on the table's primary key or a unique constraint is
        // deleted and the new row inserted. Inserting a profile twice leaves one row holding the
        // newer values rather than throwing. The order of the column list fixes the 1-based
        // placeholder numbers that bind uses below, so adding or moving a column means renumbering
        // every bind call after it.
        return "INSERT OR REPLACE INTO `StudentProfile` (`pidm`,`userName`,`studentId`,`firstName`,`middleName`,`lastName`,`primaryPhone`,`streetLine1`,`streetLine2`,`city`,`state`,`zipCode`,`country`,`degreeCode`,`degreeName`,`studentStatus`,`personType`,`lastCareStage`,`mobilePhone`,`preferredEmail`,`isEnrolledInEwb`,`program`,`preferredName`,`gradYear`,`timezone`,`wguEmail`,`isMilitary`,`aboutMe`,`college`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 29 in the column order of createQuery. A nullable String is
      // written as SQL NULL when absent and as text otherwise. The two Boolean fields go through
      // an Integer so that all three states survive.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentProfileEntity entity) {
        // pidm is bound with no null check, unlike every other column, so callers must supply a
        // non-null pidm.
        statement.bindString(1, entity.getPidm());
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
        if (entity.getStudentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMiddleName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getPrimaryPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPrimaryPhone());
        }
        if (entity.getStreetLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStreetLine1());
        }
        if (entity.getStreetLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStreetLine2());
        }
        if (entity.getCity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountry());
        }
        if (entity.getDegreeCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDegreeCode());
        }
        if (entity.getDegreeName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDegreeName());
        }
        if (entity.getStudentStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStudentStatus());
        }
        if (entity.getPersonType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPersonType());
        }
        if (entity.getLastCareStage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLastCareStage());
        }
        if (entity.getMobilePhone() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getMobilePhone());
        }
        if (entity.getPreferredEmail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPreferredEmail());
        }
        // Maps the nullable Boolean to a nullable Integer: TRUE becomes 1, FALSE becomes 0 and
        // null stays null. The value is then stored at index 21 as an integer or as NULL, so
        // "unknown" stays distinct from false.
        final Integer _tmp;
        if (entity.isEnrolledInEwb() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isEnrolledInEwb() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        if (entity.getProgram() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getProgram());
        }
        if (entity.getPreferredName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPreferredName());
        }
        if (entity.getGradYear() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGradYear());
        }
        if (entity.getTimezone() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTimezone());
        }
        if (entity.getWguEmail() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getWguEmail());
        }
        // Same three-way mapping as above, for isMilitary at placeholder 27.
        final Integer _tmp_1;
        if (entity.isMilitary() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isMilitary() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_1);
        }
        if (entity.getAboutMe() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAboutMe());
        }
        if (entity.getCollege() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCollege());
        }
      }
    };
    // No WHERE clause, so each run removes every row in StudentProfile, not just one profile.
    this.__preparedStmtOfDeleteStudentProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM StudentProfile";
        return _query;
      }
    };
  }

  // Returns Object because it is a suspend function: the result is either Unit or the
  // coroutine-suspended marker. Passing true asks Room to run the Callable as a transaction-scoped
  // task.
  @Override
  public Object insertStudentProfile(final StudentProfileEntity studentProfileEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is marked successful only after insert returns. If binding or the insert
        // throws, endTransaction rolls back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudentProfileEntity.insert(studentProfileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success path and the exception path, so the transaction opened above
          // is always closed and never leaks onto the connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStudentProfile(final Continuation<? super Unit> $completion) {
    // Clears the table with the same suspend and transaction pattern as insertStudentProfile. On
    // an already empty table it simply affects zero rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released after it ends. The
        // release sits in the outer finally, so the shared statement goes back even when the
        // delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudentProfile.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers cannot tell how many rows were
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStudentProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  // SQLite column names are case-insensitive, so username matches the userName column.
  @Override
  public Object getStudentProfileByUserName(final String username,
      final Continuation<? super StudentProfileEntity> $completion) {
    // The statement has no ORDER BY and only the cursor's first row is read below. If several rows
    // share a username, which one comes back is not defined by this query.
    final String _sql = "SELECT * FROM StudentProfile WHERE username = ?";
    // Takes a pooled query object with one argument slot. It must go back to the pool, which the
    // finally block below does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, username);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction. The Callable may return null, which
    // becomes the suspend function's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StudentProfileEntity>() {
      @Override
      @Nullable
      public StudentProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, because SELECT * gives no fixed column
          // order in this code. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException, so the entity and the table schema must stay in step.
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPrimaryPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPhone");
          final int _cursorIndexOfStreetLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "streetLine1");
          final int _cursorIndexOfStreetLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "streetLine2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDegreeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "degreeCode");
          final int _cursorIndexOfDegreeName = CursorUtil.getColumnIndexOrThrow(_cursor, "degreeName");
          final int _cursorIndexOfStudentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "studentStatus");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfLastCareStage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCareStage");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfPreferredEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredEmail");
          final int _cursorIndexOfIsEnrolledInEwb = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnrolledInEwb");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfGradYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gradYear");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWguEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "wguEmail");
          final int _cursorIndexOfIsMilitary = CursorUtil.getColumnIndexOrThrow(_cursor, "isMilitary");
          final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
          final int _cursorIndexOfCollege = CursorUtil.getColumnIndexOrThrow(_cursor, "college");
          final StudentProfileEntity _result;
          // moveToFirst is false when no row matches the username, and the method then returns
          // null instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpPidm;
            // pidm is read without an isNull check, matching the unconditional bind on insert.
            _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPrimaryPhone;
            if (_cursor.isNull(_cursorIndexOfPrimaryPhone)) {
              _tmpPrimaryPhone = null;
            } else {
              _tmpPrimaryPhone = _cursor.getString(_cursorIndexOfPrimaryPhone);
            }
            final String _tmpStreetLine1;
            if (_cursor.isNull(_cursorIndexOfStreetLine1)) {
              _tmpStreetLine1 = null;
            } else {
              _tmpStreetLine1 = _cursor.getString(_cursorIndexOfStreetLine1);
            }
            final String _tmpStreetLine2;
            if (_cursor.isNull(_cursorIndexOfStreetLine2)) {
              _tmpStreetLine2 = null;
            } else {
              _tmpStreetLine2 = _cursor.getString(_cursorIndexOfStreetLine2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpDegreeCode;
            if (_cursor.isNull(_cursorIndexOfDegreeCode)) {
              _tmpDegreeCode = null;
            } else {
              _tmpDegreeCode = _cursor.getString(_cursorIndexOfDegreeCode);
            }
            final String _tmpDegreeName;
            if (_cursor.isNull(_cursorIndexOfDegreeName)) {
              _tmpDegreeName = null;
            } else {
              _tmpDegreeName = _cursor.getString(_cursorIndexOfDegreeName);
            }
            final String _tmpStudentStatus;
            if (_cursor.isNull(_cursorIndexOfStudentStatus)) {
              _tmpStudentStatus = null;
            } else {
              _tmpStudentStatus = _cursor.getString(_cursorIndexOfStudentStatus);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final String _tmpLastCareStage;
            if (_cursor.isNull(_cursorIndexOfLastCareStage)) {
              _tmpLastCareStage = null;
            } else {
              _tmpLastCareStage = _cursor.getString(_cursorIndexOfLastCareStage);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final String _tmpPreferredEmail;
            if (_cursor.isNull(_cursorIndexOfPreferredEmail)) {
              _tmpPreferredEmail = null;
            } else {
              _tmpPreferredEmail = _cursor.getString(_cursorIndexOfPreferredEmail);
            }
            final Boolean _tmpIsEnrolledInEwb;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsEnrolledInEwb)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsEnrolledInEwb);
            }
            // Any non-zero stored value reads as true and only 0 reads as false. For example, 1 or
            // 5 gives true, 0 gives false and NULL gives null.
            _tmpIsEnrolledInEwb = _tmp == null ? null : _tmp != 0;
            final String _tmpProgram;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmpProgram = null;
            } else {
              _tmpProgram = _cursor.getString(_cursorIndexOfProgram);
            }
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            final String _tmpGradYear;
            if (_cursor.isNull(_cursorIndexOfGradYear)) {
              _tmpGradYear = null;
            } else {
              _tmpGradYear = _cursor.getString(_cursorIndexOfGradYear);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpWguEmail;
            if (_cursor.isNull(_cursorIndexOfWguEmail)) {
              _tmpWguEmail = null;
            } else {
              _tmpWguEmail = _cursor.getString(_cursorIndexOfWguEmail);
            }
            final Boolean _tmpIsMilitary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMilitary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMilitary);
            }
            // Same decoding as isEnrolledInEwb: NULL gives null, 0 gives false and any other
            // integer gives true.
            _tmpIsMilitary = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpAboutMe;
            if (_cursor.isNull(_cursorIndexOfAboutMe)) {
              _tmpAboutMe = null;
            } else {
              _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
            }
            final String _tmpCollege;
            if (_cursor.isNull(_cursorIndexOfCollege)) {
              _tmpCollege = null;
            } else {
              _tmpCollege = _cursor.getString(_cursorIndexOfCollege);
            }
            // Arguments are passed by position, so their order must match the StudentProfileEntity
            // constructor exactly. Two neighbouring String fields swapped here would still compile
            // but would fill the wrong properties.
            _result = new StudentProfileEntity(_tmpPidm,_tmpUserName,_tmpStudentId,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPrimaryPhone,_tmpStreetLine1,_tmpStreetLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpDegreeCode,_tmpDegreeName,_tmpStudentStatus,_tmpPersonType,_tmpLastCareStage,_tmpMobilePhone,_tmpPreferredEmail,_tmpIsEnrolledInEwb,_tmpProgram,_tmpPreferredName,_tmpGradYear,_tmpTimezone,_tmpWguEmail,_tmpIsMilitary,_tmpAboutMe,_tmpCollege);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run whether
          // mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are needed: the only non-String fields, the
  // two Booleans, are converted inline in bind and in the lookup.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
