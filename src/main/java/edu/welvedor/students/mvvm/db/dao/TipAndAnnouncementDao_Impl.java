/*
 * Stores and reads course tips and announcements in the Tip and Announcement tables of a Room
 * SQLite database. The constructor builds one insertion adapter per entity and one reusable delete
 * statement per delete query, all tied to the same RoomDatabase. Each write method runs inside a
 * begin/setTransactionSuccessful/end transaction, so a thrown exception rolls the change back
 * instead of committing it. The two reads bind a course code into a pooled query, copy each cursor
 * row column by column into a new entity, and close the cursor and release the query in a finally
 * block. Booleans are written as 1/0 integers and read back as non-zero tests.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity;
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract DAO; most of its methods are overridden here, and
 * deleteTipsAndAnnouncements defers to the superclass body while adding a transaction around it.
 */
public final class TipAndAnnouncementDao_Impl extends TipAndAnnouncementDao {
  /**
   * Database handle shared by every adapter and statement below; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TipEntity> __insertionAdapterOfTipEntity;

  private final EntityInsertionAdapter<AnnouncementEntity> __insertionAdapterOfAnnouncementEntity;

  /**
   * Shared statements compile their SQL once and hand out the same compiled statement through
   * acquire/release instead of rebuilding it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTips;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTipByCourseCodeAndId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnnouncements;

  public TipAndAnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTipEntity = new EntityInsertionAdapter<TipEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique or primary key overwrite the
        // stored row rather than fail, so re-inserting a tip updates it.
        return "INSERT OR REPLACE INTO `Tip` (`id`,`studentId`,`tip`,`expirationDate`,`courseCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TipEntity value) {
        // Placeholder positions 1 to 5 must match the column order in the INSERT text above; all
        // five values go in as strings.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getStudentId());
        stmt.bindString(3, value.getTip());
        stmt.bindString(4, value.getExpirationDate());
        stmt.bindString(5, value.getCourseCode());
      }
    };
    this.__insertionAdapterOfAnnouncementEntity = new EntityInsertionAdapter<AnnouncementEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Announcement` (`id`,`announcement`,`announcementDate`,`expirationDate`,`viewedByStudent`,`viewRecordId`,`studentId`,`courseCode`,`enabled`,`chatterEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AnnouncementEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAnnouncement());
        stmt.bindString(3, value.getAnnouncementDate());
        stmt.bindString(4, value.getExpirationDate());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAnnouncements
        // reverses this with a non-zero test.
        _tmp = value.getViewedByStudent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindString(6, value.getViewRecordId());
        stmt.bindString(7, value.getStudentId());
        stmt.bindString(8, value.getCourseCode());
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getChatterEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteTips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tip";
        return _query;
      }
    };
    // The two placeholders are bound per call in deleteTipByCourseCodeAndId, first the course code
    // and then the tip id, so only a row matching both is removed.
    this.__preparedStmtOfDeleteTipByCourseCodeAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tip WHERE courseCode=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnnouncements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Announcement";
        return _query;
      }
    };
  }

  @Override
  public void insertTip(final TipEntity tipEntity) {
    // Room throws here if the caller is inside a suspending coroutine transaction, since this
    // blocking call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTipEntity.insert(tipEntity);
      // Without this mark, endTransaction rolls the insert back, so it only runs once the insert
      // has returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTips(final List<TipEntity> tipEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload inserts every element in the same transaction, so either all tips are
      // written or, on an exception, none are.
      __insertionAdapterOfTipEntity.insert(tipEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnnouncements(final AnnouncementEntity announcementEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementEntity.insert(announcementEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTipsAndAnnouncements() {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so whatever writes it makes commit
      // together or are rolled back together.
      super.deleteTipsAndAnnouncements();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTips() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be handed back with release, which the outer finally guarantees
    // even if the delete or transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTips.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTips.release(_stmt);
    }
  }

  @Override
  public void deleteTipByCourseCodeAndId(final String courseCode, final String tipId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTipByCourseCodeAndId.acquire();
    // Binding happens before the try, so the statement is bound to this call's course code and tip
    // id before the transaction starts.
    _stmt.bindString(1, courseCode);
    _stmt.bindString(2, tipId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTipByCourseCodeAndId.release(_stmt);
    }
  }

  @Override
  public void deleteAnnouncements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnnouncements.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAnnouncements.release(_stmt);
    }
  }

  @Override
  public List<TipEntity> getTips(final String courseCode) {
    final String _sql = "SELECT * FROM Tip WHERE courseCode=?";
    // Takes a query from Room's pool sized for one argument; the finally block returns it with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, courseCode);
    __db.assertNotSuspendingTransaction();
    // The two null and false arguments mean no cancellation signal is used and the cursor is not
    // copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name rather than per row; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      // The list is sized from the row count; with no matching rows the loop never runs and an
      // empty list, not null, is returned.
      final List<TipEntity> _result = new ArrayList<TipEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TipEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpCourseCode;
        _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        _item = new TipEntity(_tmpId,_tmpStudentId,_tmpTip,_tmpExpirationDate,_tmpCourseCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnnouncementEntity> getAnnouncements(final String courseCode) {
    final String _sql = "SELECT * FROM Announcement WHERE courseCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, courseCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
      final int _cursorIndexOfAnnouncementDate = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfViewedByStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedByStudent");
      final int _cursorIndexOfViewRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewRecordId");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfChatterEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatterEnabled");
      // The list is presized to the row count; no matching announcements gives an empty list.
      final List<AnnouncementEntity> _result = new ArrayList<AnnouncementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnnouncementEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAnnouncement;
        _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        final String _tmpAnnouncementDate;
        _tmpAnnouncementDate = _cursor.getString(_cursorIndexOfAnnouncementDate);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final boolean _tmpViewedByStudent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfViewedByStudent);
        // Any non-zero stored value reads as true, so a stored 1 gives true and a stored 0 gives
        // false.
        _tmpViewedByStudent = _tmp != 0;
        final String _tmpViewRecordId;
        _tmpViewRecordId = _cursor.getString(_cursorIndexOfViewRecordId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpCourseCode;
        _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpChatterEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfChatterEnabled);
        _tmpChatterEnabled = _tmp_2 != 0;
        _item = new AnnouncementEntity(_tmpId,_tmpAnnouncement,_tmpAnnouncementDate,_tmpExpirationDate,_tmpViewedByStudent,_tmpViewRecordId,_tmpStudentId,_tmpCourseCode,_tmpEnabled,_tmpChatterEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps directly to a string, integer or
   * boolean field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
