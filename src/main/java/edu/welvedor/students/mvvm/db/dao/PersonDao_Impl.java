/*
 * Stores, clears and looks up PersonEntity rows in a Room database through suspending calls, each
 * of which runs a Callable via CoroutinesRoom. The constructor builds two reusable statements on
 * the shared RoomDatabase: an insertion adapter whose bind step maps the entity's nineteen fields
 * onto numbered placeholders, and a shared delete statement. The writes open a transaction, run
 * their statement, mark success and end the transaction in a finally block. The lookup reads
 * columns by name from a cursor and builds a PersonEntity by hand. Booleans are stored as 0 or 1
 * integers and nullable text as SQL NULL, and both are converted back the same way on reading.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.person.PersonEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonDao_Impl implements PersonDao {
  // Shared by the insertion adapter, the delete statement and every query, and used to begin and
  // end the write transactions.
  private final RoomDatabase db;

  // Keeps one compiled insert for reuse instead of preparing the SQL on each call.
  private final EntityInsertionAdapter<PersonEntity> __insertionAdapterOfPersonEntity;

  // A single statement object that is acquired and released around each delete so the compiled SQL
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeletePerson;

  public PersonDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPersonEntity = new EntityInsertionAdapter<PersonEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint get replaced instead
        // of failing the insert. The nineteen placeholders must stay in the same order as the
        // column list, because bind fills them by position.
        return "INSERT OR REPLACE INTO `PersonEntity` (`pidm`,`username`,`studentId`,`firstName`,`middleName`,`lastName`,`personType`,`streetLine1`,`streetLine2`,`city`,`state`,`zipCode`,`primaryPhone`,`mobilePhone`,`isEmployee`,`isMinor`,`emailProvider`,`personRoleType`,`preferredEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PersonEntity entity) {
        // Indices start at 1 and follow the column list, so pidm goes to 1 and preferredEmail to
        // 19.
        statement.bindLong(1, entity.getPidm());
        // These fields are bound without a null check, so username, firstName, lastName,
        // personType, streetLine1, city, state, zipCode and primaryPhone must be non-null on the
        // entity.
        statement.bindString(2, entity.getUsername());
        // Nullable fields get an explicit bindNull so the column holds SQL NULL rather than a
        // value left over from a previous use of the statement.
        if (entity.getStudentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentId());
        }
        statement.bindString(4, entity.getFirstName());
        if (entity.getMiddleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMiddleName());
        }
        statement.bindString(6, entity.getLastName());
        statement.bindString(7, entity.getPersonType());
        statement.bindString(8, entity.getStreetLine1());
        if (entity.getStreetLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStreetLine2());
        }
        statement.bindString(10, entity.getCity());
        statement.bindString(11, entity.getState());
        statement.bindString(12, entity.getZipCode());
        statement.bindString(13, entity.getPrimaryPhone());
        if (entity.getMobilePhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMobilePhone());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getPerson turns any
        // nonzero value back into true.
        _tmp = entity.isEmployee() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isMinor() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        if (entity.getEmailProvider() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEmailProvider());
        }
        if (entity.getPersonRoleType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPersonRoleType());
        }
        if (entity.getPreferredEmail() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreferredEmail());
        }
      }
    };
    // Built once in the constructor; createQuery supplies the SQL the first time the statement is
    // compiled.
    this.__preparedStmtOfDeletePerson = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row in the table, not just one
        // person.
        final String _query = "DELETE FROM PersonEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertPerson(final PersonEntity personEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the callable performs a transaction, and the continuation
    // resumes with Unit once the insert is done.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction to commit. If insert throws, the
        // finally block ends the transaction without success and the insert is rolled back.
        db.beginTransaction();
        try {
          __insertionAdapterOfPersonEntity.insert(personEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePerson(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The release in the outer finally hands the statement back for reuse even when the delete
        // or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePerson.acquire();
        try {
          db.beginTransaction();
          try {
            // The returned count of deleted rows is not used; the caller only gets Unit.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePerson.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPerson(final String username,
      final Continuation<? super PersonEntity> continuation) {
    // SQLite matches column names case-insensitively, so userName here refers to the username
    // column.
    final String _sql = "SELECT * FROM PersonEntity WHERE userName=?";
    // The 1 sizes the query for a single bound argument, the username in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, username);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Here false marks this as a read that is not run as a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PersonEntity>() {
      @Override
      public PersonEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter.
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfStreetLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "streetLine1");
          final int _cursorIndexOfStreetLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "streetLine2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfPrimaryPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPhone");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfIsEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmployee");
          final int _cursorIndexOfIsMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinor");
          final int _cursorIndexOfEmailProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "emailProvider");
          final int _cursorIndexOfPersonRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "personRoleType");
          final int _cursorIndexOfPreferredEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredEmail");
          final PersonEntity _result;
          // Only the first row is read. With no match the result is null, and any further matching
          // rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpPidm;
            _tmpPidm = _cursor.getLong(_cursorIndexOfPidm);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpStudentId;
            // Nullable columns are checked with isNull first, mirroring the bindNull calls in the
            // insert. Non-null columns are read directly.
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPersonType;
            _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            final String _tmpStreetLine1;
            _tmpStreetLine1 = _cursor.getString(_cursorIndexOfStreetLine1);
            final String _tmpStreetLine2;
            if (_cursor.isNull(_cursorIndexOfStreetLine2)) {
              _tmpStreetLine2 = null;
            } else {
              _tmpStreetLine2 = _cursor.getString(_cursorIndexOfStreetLine2);
            }
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpPrimaryPhone;
            _tmpPrimaryPhone = _cursor.getString(_cursorIndexOfPrimaryPhone);
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final boolean _tmpIsEmployee;
            final int _tmp;
            // The reverse of the insert mapping, for example 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsEmployee);
            _tmpIsEmployee = _tmp != 0;
            final boolean _tmpIsMinor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMinor);
            _tmpIsMinor = _tmp_1 != 0;
            final String _tmpEmailProvider;
            if (_cursor.isNull(_cursorIndexOfEmailProvider)) {
              _tmpEmailProvider = null;
            } else {
              _tmpEmailProvider = _cursor.getString(_cursorIndexOfEmailProvider);
            }
            final String _tmpPersonRoleType;
            if (_cursor.isNull(_cursorIndexOfPersonRoleType)) {
              _tmpPersonRoleType = null;
            } else {
              _tmpPersonRoleType = _cursor.getString(_cursorIndexOfPersonRoleType);
            }
            final String _tmpPreferredEmail;
            if (_cursor.isNull(_cursorIndexOfPreferredEmail)) {
              _tmpPreferredEmail = null;
            } else {
              _tmpPreferredEmail = _cursor.getString(_cursorIndexOfPreferredEmail);
            }
            // The arguments must follow the constructor's parameter order, which matches the
            // column order used for binding.
            _result = new PersonEntity(_tmpPidm,_tmpUsername,_tmpStudentId,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPersonType,_tmpStreetLine1,_tmpStreetLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpPrimaryPhone,_tmpMobilePhone,_tmpIsEmployee,_tmpIsMinor,_tmpEmailProvider,_tmpPersonRoleType,_tmpPreferredEmail);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when reading a
          // column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps straight to a long, String or boolean, so no
  // type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
