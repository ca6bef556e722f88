/*
 * Stores two kinds of notification records in a Room SQLite database and maps rows back into
 * entities. Writes use reusable compiled statements: two insertion adapters bind entity fields by
 * position, and five shared statements hold the fixed deletes and flag updates. Every write runs
 * inside a transaction, and each shared statement is released in a finally block. The blocking
 * methods call Room's suspending-transaction check before they touch the database, while the two
 * list inserts suspend instead. Reads look up columns by name and rebuild entities row by row,
 * turning 0/1 integers into booleans and stored names into enum constants through the private
 * switch helpers.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity;
import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity;
import edu.welvedor.students.mvvm.notifications.state.NotificationLeadingIcon;
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the NotificationsEntity and TermChargeEntity tables. insertAllNotifications runs the
 * interface's own body inside withTransaction; every other method is implemented here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  // The one database handle behind every statement, query and transaction in this class; all work
  // below goes through it.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE for NotificationsEntity rows; it is used by upsertAllNotifications.
  private final EntityInsertionAdapter<NotificationsEntity> __insertionAdapterOfNotificationsEntity;

  // Compiled INSERT OR IGNORE for TermChargeEntity rows; it is used only by insertTermCharge.
  private final EntityInsertionAdapter<TermChargeEntity> __insertionAdapterOfTermChargeEntity;

  // Each SharedSQLiteStatement lends one compiled statement at a time through acquire and release,
  // so the same SQL is not recompiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTermCharge;

  // Takes two arguments in this order: the 0/1 flag first, then the notificationId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationIsDismissed;

  // Same layout as the dismissal update: the flag goes in slot 1 and the notificationId in slot 2.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationActionTaken;

  private final SharedSQLiteStatement __preparedStmtOfDismissTermCharge;

  // Supplies only the SQL text and binding code for each statement; Room compiles a statement
  // against __db when it is first acquired, so building the DAO does no database work.
  public NotificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in the SQL and the bind indexes below must stay in the same order; a column
    // added to one but not the other shifts every later value into the wrong column.
    this.__insertionAdapterOfNotificationsEntity = new EntityInsertionAdapter<NotificationsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites the stored row when a notificationId is already there.
        return "INSERT OR REPLACE INTO `NotificationsEntity` (`notificationId`,`title`,`description`,`mobileTitle`,`mobileDescription`,`category`,`creationDate`,`priority`,`isDismissed`,`isSeen`,`dateSeen`,`dateDismissed`,`iconUrl`,`actionUrl`,`mobileUrl`,`relativePathUrl`,`isMobile`,`isPortal`,`isActionTaken`,`dateActionTaken`,`salesforceId`,`fireDate`,`username`,`page`,`leadingIcon`,`notificationUiResources`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the compiled statement. Slot numbers are 1-based and match the
      // position of each column in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationsEntity entity) {
        // Every text column of this entity is bound with bindString and has no null branch, unlike
        // the TermChargeEntity adapter, so these columns are handled as non-null.
        statement.bindString(1, entity.getNotificationId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getMobileTitle());
        statement.bindString(5, entity.getMobileDescription());
        statement.bindString(6, entity.getCategory());
        statement.bindString(7, entity.getCreationDate());
        // Priority is a primitive int here, widened to long for binding; there is no null case to
        // handle.
        statement.bindLong(8, entity.getPriority());
        // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as true for any
        // non-zero value.
        final int _tmp = entity.isDismissed() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isSeen() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindString(11, entity.getDateSeen());
        statement.bindString(12, entity.getDateDismissed());
        statement.bindString(13, entity.getIconUrl());
        statement.bindString(14, entity.getActionUrl());
        statement.bindString(15, entity.getMobileUrl());
        statement.bindString(16, entity.getRelativePathUrl());
        final int _tmp_2 = entity.isMobile() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        final int _tmp_3 = entity.isPortal() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        final int _tmp_4 = entity.isActionTaken() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        statement.bindString(20, entity.getDateActionTaken());
        statement.bindString(21, entity.getSalesforceId());
        statement.bindString(22, entity.getFireDate());
        statement.bindString(23, entity.getUsername());
        // Page is the value getNotifications later filters on, so rows saved with page 2 come back
        // only from getNotifications(2).
        statement.bindLong(24, entity.getPage());
        // Both enums are written as their constant names, such as "MAIL" or "READ_NOTIFICATION",
        // through the helpers at the end of the class.
        statement.bindString(25, __NotificationLeadingIcon_enumToString(entity.getLeadingIcon()));
        statement.bindString(26, __NotificationUiResources_enumToString(entity.getNotificationUiResources()));
      }
    };
    // Every TermChargeEntity column except id and the five boolean flags may be null, which is why
    // the bind code below branches on null for each of them.
    this.__insertionAdapterOfTermChargeEntity = new EntityInsertionAdapter<TermChargeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE drops an incoming row that conflicts with a stored one and raises no error. A
        // re-insert that conflicts therefore leaves the stored row untouched, including a
        // dismissedInApp flag that was set earlier by dismissTermCharge.
        return "INSERT OR IGNORE INTO `TermChargeEntity` (`id`,`creationDate`,`title`,`description`,`mobileTitle`,`mobileDescription`,`category`,`priority`,`isDismissed`,`isSeen`,`dateSeen`,`dateDismissed`,`iconUrl`,`actionUrl`,`mobileUrl`,`relativePathUrl`,`isMobile`,`isPortal`,`isActionTaken`,`dateActionTaken`,`salesforceId`,`fireDate`,`username`,`dismissedInApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TermChargeEntity entity) {
        // Id is the only text column bound without a null check; every other text field goes
        // through bindNull when it is absent.
        statement.bindString(1, entity.getId());
        // Each nullable field follows the same pattern: bindNull when the getter returns null,
        // otherwise bind the value. A missing title is therefore stored as SQL NULL, not as an
        // empty string.
        if (entity.getCreationDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreationDate());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getMobileTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMobileTitle());
        }
        if (entity.getMobileDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMobileDescription());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        // Priority is a boxed Integer here. The null check comes before bindLong, which unboxes
        // it, so a missing priority is stored as NULL and not as 0.
        if (entity.getPriority() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPriority());
        }
        // The five flags, including dismissedInApp at slot 24, are primitive booleans and are
        // always bound as 1 or 0, never NULL.
        final int _tmp = entity.isDismissed() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isSeen() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getDateSeen() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDateSeen());
        }
        if (entity.getDateDismissed() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDateDismissed());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getIconUrl());
        }
        if (entity.getActionUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActionUrl());
        }
        if (entity.getMobileUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMobileUrl());
        }
        if (entity.getRelativePathUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRelativePathUrl());
        }
        final int _tmp_2 = entity.isMobile() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        final int _tmp_3 = entity.isPortal() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        final int _tmp_4 = entity.isActionTaken() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        if (entity.getDateActionTaken() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDateActionTaken());
        }
        if (entity.getSalesforceId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSalesforceId());
        }
        if (entity.getFireDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getFireDate());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getUsername());
        }
        // dismissedInApp is written as part of the insert, so a new row takes whatever flag the
        // caller's entity carries.
        final int _tmp_5 = entity.getDismissedInApp() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
      }
    };
    // The statement has no WHERE clause, so executing it empties the whole NotificationsEntity
    // table across all pages.
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NotificationsEntity";
        return _query;
      }
    };
    // Like the notifications delete, this clears every TermChargeEntity row unconditionally.
    this.__preparedStmtOfDeleteTermCharge = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TermChargeEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationIsDismissed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE NotificationsEntity SET isDismissed = ? WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationActionTaken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE NotificationsEntity SET isActionTaken = ? WHERE notificationId = ?";
        return _query;
      }
    };
    // Marks one row by id. If no row matches, the update changes nothing and raises no error.
    this.__preparedStmtOfDismissTermCharge = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The in-app dismissal flag; isDismissed stays as the server sent it.
        final String _query = "UPDATE TermChargeEntity SET dismissedInApp = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the whole list has been written; the Object return value follows the Kotlin
  // continuation convention for suspend functions called from Java.
  @Override
  public Object upsertAllNotifications(final List<NotificationsEntity> notifications,
      final Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the callable on its transaction executor, which keeps
    // this write off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any row fails,
        // endTransaction runs without setTransactionSuccessful and every row already inserted from
        // this list is rolled back.
        __db.beginTransaction();
        try {
          // Inserts the rows in list order through the single compiled OR REPLACE statement. If
          // two entries share a notificationId, the later one overwrites the earlier, and an empty
          // list commits without changing anything.
          __insertionAdapterOfNotificationsEntity.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unlike upsertAllNotifications, this delegates to the interface's default implementation and
  // wraps it in one suspending transaction.
  @Override
  public Object insertAllNotifications(final List<NotificationsEntity> notifications,
      final Continuation<? super Unit> $completion) {
    // Anything that default body does commits together or, if it throws, is rolled back together
    // by withTransaction. The lambda passes along the continuation that withTransaction supplies,
    // not the caller's one.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotificationsDao.super.insertAllNotifications(notifications, __cont), $completion);
  }

  // A blocking single-row insert, so it must be called off the main thread and outside any
  // suspending transaction.
  @Override
  public void insertTermCharge(final TermChargeEntity entity) {
    // Room's guard that fails this call if it is made inside a suspending (coroutine) transaction,
    // where a blocking transaction could interfere with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the insert uses OR IGNORE, a conflicting entity is silently skipped and the
      // transaction still commits successfully.
      __insertionAdapterOfTermChargeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wipes the notifications table inside its own transaction. The statement is borrowed before the
  // transaction starts and is returned in the outer finally, even if the delete throws.
  @Override
  public void deleteNotifications() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. Every acquire must be paired with release, or the
    // next caller has to compile a fresh copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so deleting from an already empty table is not
        // treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot for reuse; it sits in the outer finally so that a
      // failed transaction still releases it.
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  // Same acquire, transaction, release sequence as deleteNotifications, applied to the
  // TermChargeEntity table.
  @Override
  public void deleteTermCharge() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTermCharge.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTermCharge.release(_stmt);
    }
  }

  // Sets or clears the stored isDismissed flag for one notification. A notificationId with no
  // matching row updates nothing and raises no error.
  @Override
  public void updateNotificationIsDismissed(final String notificationId,
      final boolean isDismissed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationIsDismissed.acquire();
    // Arguments are bound before the transaction opens; slot 1 is the SET value and slot 2 is the
    // WHERE value, matching the order of the ? marks in the SQL.
    int _argIndex = 1;
    final int _tmp = isDismissed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The notificationId is bound with bindString and has no null branch.
    _stmt.bindString(_argIndex, notificationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotificationIsDismissed.release(_stmt);
    }
  }

  // Mirrors updateNotificationIsDismissed but writes isActionTaken, for example actionTaken = true
  // binds 1 and then the id.
  @Override
  public void updateNotificationActionTaken(final String notificationId,
      final boolean actionTaken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationActionTaken.acquire();
    int _argIndex = 1;
    final int _tmp = actionTaken ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, notificationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotificationActionTaken.release(_stmt);
    }
  }

  // Sets only the in-app dismissal flag to 1; there is no way to clear it through this method.
  @Override
  public void dismissTermCharge(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDismissTermCharge.acquire();
    int _argIndex = 1;
    // The id fills the single ? in the WHERE clause.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDismissTermCharge.release(_stmt);
    }
  }

  // Returns every stored notification whose page column equals the argument, as a new list. When
  // no rows match, the result is an empty list, not null.
  @Override
  public List<NotificationsEntity> getNotifications(final int page) {
    final String _sql = "SELECT * FROM NotificationsEntity WHERE page = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the connection. The false argument skips copying the cursor into
    // memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. This makes SELECT *
      // independent of column order, and a missing column throws IllegalArgumentException before
      // any rows are read.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfMobileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDescription");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
      final int _cursorIndexOfDateDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDismissed");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfRelativePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePathUrl");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfIsPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortal");
      final int _cursorIndexOfIsActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isActionTaken");
      final int _cursorIndexOfDateActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "dateActionTaken");
      final int _cursorIndexOfSalesforceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesforceId");
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fireDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfLeadingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "leadingIcon");
      final int _cursorIndexOfNotificationUiResources = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationUiResources");
      // The list is pre-sized to the row count so that adding the rows never has to grow it.
      final List<NotificationsEntity> _result = new ArrayList<NotificationsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationsEntity _item;
        final String _tmpNotificationId;
        // Text columns are read with getString and no isNull check, so a NULL in the database
        // would reach the entity as null.
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpMobileTitle;
        _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        final String _tmpMobileDescription;
        _tmpMobileDescription = _cursor.getString(_cursorIndexOfMobileDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final boolean _tmpIsDismissed;
        final int _tmp;
        // Decodes the stored flag: 0 gives false, while 1, or any other non-zero value such as 2,
        // gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDismissed);
        _tmpIsDismissed = _tmp != 0;
        final boolean _tmpIsSeen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_1 != 0;
        final String _tmpDateSeen;
        _tmpDateSeen = _cursor.getString(_cursorIndexOfDateSeen);
        final String _tmpDateDismissed;
        _tmpDateDismissed = _cursor.getString(_cursorIndexOfDateDismissed);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpActionUrl;
        _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        final String _tmpMobileUrl;
        _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        final String _tmpRelativePathUrl;
        _tmpRelativePathUrl = _cursor.getString(_cursorIndexOfRelativePathUrl);
        final boolean _tmpIsMobile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobile);
        _tmpIsMobile = _tmp_2 != 0;
        final boolean _tmpIsPortal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPortal);
        _tmpIsPortal = _tmp_3 != 0;
        final boolean _tmpIsActionTaken;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActionTaken);
        _tmpIsActionTaken = _tmp_4 != 0;
        final String _tmpDateActionTaken;
        _tmpDateActionTaken = _cursor.getString(_cursorIndexOfDateActionTaken);
        final String _tmpSalesforceId;
        _tmpSalesforceId = _cursor.getString(_cursorIndexOfSalesforceId);
        final String _tmpFireDate;
        _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final NotificationLeadingIcon _tmpLeadingIcon;
        // Converts the stored name back to the enum. A name that is not listed in the helper
        // throws IllegalArgumentException and aborts the whole read, not just this row.
        _tmpLeadingIcon = __NotificationLeadingIcon_stringToEnum(_cursor.getString(_cursorIndexOfLeadingIcon));
        final NotificationUiResources _tmpNotificationUiResources;
        _tmpNotificationUiResources = __NotificationUiResources_stringToEnum(_cursor.getString(_cursorIndexOfNotificationUiResources));
        // Constructor arguments are positional and must follow the entity's parameter order, which
        // is not the same as the SQL column order used by the insert adapter.
        _item = new NotificationsEntity(_tmpNotificationId,_tmpTitle,_tmpDescription,_tmpMobileTitle,_tmpMobileDescription,_tmpCategory,_tmpCreationDate,_tmpPriority,_tmpIsDismissed,_tmpIsSeen,_tmpDateSeen,_tmpDateDismissed,_tmpIconUrl,_tmpActionUrl,_tmpMobileUrl,_tmpRelativePathUrl,_tmpIsMobile,_tmpIsPortal,_tmpIsActionTaken,_tmpDateActionTaken,_tmpSalesforceId,_tmpFireDate,_tmpUsername,_tmpPage,_tmpLeadingIcon,_tmpNotificationUiResources);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping a row throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every TermChargeEntity row with no filter, mapping NULL columns to null fields; an empty
  // table gives an empty list.
  @Override
  public List<TermChargeEntity> getTermCharge() {
    final String _sql = "SELECT * FROM TermChargeEntity";
    // The zero means the query has no ? arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfMobileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDescription");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
      final int _cursorIndexOfDateDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDismissed");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfRelativePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePathUrl");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfIsPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortal");
      final int _cursorIndexOfIsActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isActionTaken");
      final int _cursorIndexOfDateActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "dateActionTaken");
      final int _cursorIndexOfSalesforceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesforceId");
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fireDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfDismissedInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedInApp");
      final List<TermChargeEntity> _result = new ArrayList<TermChargeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TermChargeEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCreationDate;
        // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null and is
        // not turned into another value.
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        final String _tmpMobileDescription;
        if (_cursor.isNull(_cursorIndexOfMobileDescription)) {
          _tmpMobileDescription = null;
        } else {
          _tmpMobileDescription = _cursor.getString(_cursorIndexOfMobileDescription);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        // Priority is read into a boxed Integer, so a NULL priority comes back as null instead of
        // 0.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpIsDismissed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDismissed);
        _tmpIsDismissed = _tmp != 0;
        final boolean _tmpIsSeen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_1 != 0;
        final String _tmpDateSeen;
        if (_cursor.isNull(_cursorIndexOfDateSeen)) {
          _tmpDateSeen = null;
        } else {
          _tmpDateSeen = _cursor.getString(_cursorIndexOfDateSeen);
        }
        final String _tmpDateDismissed;
        if (_cursor.isNull(_cursorIndexOfDateDismissed)) {
          _tmpDateDismissed = null;
        } else {
          _tmpDateDismissed = _cursor.getString(_cursorIndexOfDateDismissed);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpActionUrl;
        if (_cursor.isNull(_cursorIndexOfActionUrl)) {
          _tmpActionUrl = null;
        } else {
          _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpRelativePathUrl;
        if (_cursor.isNull(_cursorIndexOfRelativePathUrl)) {
          _tmpRelativePathUrl = null;
        } else {
          _tmpRelativePathUrl = _cursor.getString(_cursorIndexOfRelativePathUrl);
        }
        final boolean _tmpIsMobile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobile);
        _tmpIsMobile = _tmp_2 != 0;
        final boolean _tmpIsPortal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPortal);
        _tmpIsPortal = _tmp_3 != 0;
        final boolean _tmpIsActionTaken;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActionTaken);
        _tmpIsActionTaken = _tmp_4 != 0;
        final String _tmpDateActionTaken;
        if (_cursor.isNull(_cursorIndexOfDateActionTaken)) {
          _tmpDateActionTaken = null;
        } else {
          _tmpDateActionTaken = _cursor.getString(_cursorIndexOfDateActionTaken);
        }
        final String _tmpSalesforceId;
        if (_cursor.isNull(_cursorIndexOfSalesforceId)) {
          _tmpSalesforceId = null;
        } else {
          _tmpSalesforceId = _cursor.getString(_cursorIndexOfSalesforceId);
        }
        final String _tmpFireDate;
        if (_cursor.isNull(_cursorIndexOfFireDate)) {
          _tmpFireDate = null;
        } else {
          _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final boolean _tmpDismissedInApp;
        final int _tmp_5;
        // dismissedInApp is read like the other flags; a stored 1 written by dismissTermCharge
        // comes back as true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfDismissedInApp);
        _tmpDismissedInApp = _tmp_5 != 0;
        // The argument order here matches the insert adapter's column order, with id first and
        // dismissedInApp last.
        _item = new TermChargeEntity(_tmpId,_tmpCreationDate,_tmpTitle,_tmpDescription,_tmpMobileTitle,_tmpMobileDescription,_tmpCategory,_tmpPriority,_tmpIsDismissed,_tmpIsSeen,_tmpDateSeen,_tmpDateDismissed,_tmpIconUrl,_tmpActionUrl,_tmpMobileUrl,_tmpRelativePathUrl,_tmpIsMobile,_tmpIsPortal,_tmpIsActionTaken,_tmpDateActionTaken,_tmpSalesforceId,_tmpFireDate,_tmpUsername,_tmpDismissedInApp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getTermCharge; only the first row is mapped, and an empty table gives null.
  @Override
  public TermChargeEntity getLatestTermCharge() {
    // The SQL has no ORDER BY or LIMIT, so the row returned is whichever one SQLite yields first,
    // and the full result set is still queried.
    final String _sql = "SELECT * FROM TermChargeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfMobileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDescription");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
      final int _cursorIndexOfDateDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDismissed");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfRelativePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePathUrl");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfIsPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortal");
      final int _cursorIndexOfIsActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isActionTaken");
      final int _cursorIndexOfDateActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "dateActionTaken");
      final int _cursorIndexOfSalesforceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesforceId");
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fireDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfDismissedInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedInApp");
      final TermChargeEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch; when there
      // are rows, every row after the first is ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        final String _tmpMobileDescription;
        if (_cursor.isNull(_cursorIndexOfMobileDescription)) {
          _tmpMobileDescription = null;
        } else {
          _tmpMobileDescription = _cursor.getString(_cursorIndexOfMobileDescription);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpIsDismissed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDismissed);
        _tmpIsDismissed = _tmp != 0;
        final boolean _tmpIsSeen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_1 != 0;
        final String _tmpDateSeen;
        if (_cursor.isNull(_cursorIndexOfDateSeen)) {
          _tmpDateSeen = null;
        } else {
          _tmpDateSeen = _cursor.getString(_cursorIndexOfDateSeen);
        }
        final String _tmpDateDismissed;
        if (_cursor.isNull(_cursorIndexOfDateDismissed)) {
          _tmpDateDismissed = null;
        } else {
          _tmpDateDismissed = _cursor.getString(_cursorIndexOfDateDismissed);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpActionUrl;
        if (_cursor.isNull(_cursorIndexOfActionUrl)) {
          _tmpActionUrl = null;
        } else {
          _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpRelativePathUrl;
        if (_cursor.isNull(_cursorIndexOfRelativePathUrl)) {
          _tmpRelativePathUrl = null;
        } else {
          _tmpRelativePathUrl = _cursor.getString(_cursorIndexOfRelativePathUrl);
        }
        final boolean _tmpIsMobile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobile);
        _tmpIsMobile = _tmp_2 != 0;
        final boolean _tmpIsPortal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPortal);
        _tmpIsPortal = _tmp_3 != 0;
        final boolean _tmpIsActionTaken;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActionTaken);
        _tmpIsActionTaken = _tmp_4 != 0;
        final String _tmpDateActionTaken;
        if (_cursor.isNull(_cursorIndexOfDateActionTaken)) {
          _tmpDateActionTaken = null;
        } else {
          _tmpDateActionTaken = _cursor.getString(_cursorIndexOfDateActionTaken);
        }
        final String _tmpSalesforceId;
        if (_cursor.isNull(_cursorIndexOfSalesforceId)) {
          _tmpSalesforceId = null;
        } else {
          _tmpSalesforceId = _cursor.getString(_cursorIndexOfSalesforceId);
        }
        final String _tmpFireDate;
        if (_cursor.isNull(_cursorIndexOfFireDate)) {
          _tmpFireDate = null;
        } else {
          _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final boolean _tmpDismissedInApp;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDismissedInApp);
        _tmpDismissedInApp = _tmp_5 != 0;
        _result = new TermChargeEntity(_tmpId,_tmpCreationDate,_tmpTitle,_tmpDescription,_tmpMobileTitle,_tmpMobileDescription,_tmpCategory,_tmpPriority,_tmpIsDismissed,_tmpIsSeen,_tmpDateSeen,_tmpDateDismissed,_tmpIconUrl,_tmpActionUrl,_tmpMobileUrl,_tmpRelativePathUrl,_tmpIsMobile,_tmpIsPortal,_tmpIsActionTaken,_tmpDateActionTaken,_tmpSalesforceId,_tmpFireDate,_tmpUsername,_tmpDismissedInApp);
      } else {
        // An empty table is the only way this method returns null; callers must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The enums are stored by name through the private helpers below, not through type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because none of this DAO's columns need an external converter class.
    return Collections.emptyList();
  }

  // Maps each NotificationLeadingIcon constant to its exact name for storage. The stored text is
  // therefore tied to the constant names: renaming a constant leaves existing rows that the read
  // helper can no longer parse.
  private String __NotificationLeadingIcon_enumToString(@NonNull final NotificationLeadingIcon _value) {
    // Switching on a null enum throws NullPointerException before any case is tested.
    switch (_value) {
      case ACADEMICS:
        return "ACADEMICS";
      case ACTION_ITEMS:
        return "ACTION_ITEMS";
      case ADMISSIONS:
        return "ADMISSIONS";
      case ASSESSMENT_SCHEDULING:
        return "ASSESSMENT_SCHEDULING";
      case COHORT:
        return "COHORT";
      case COMMUNITIES:
        return "COMMUNITIES";
      case DISCUSSIONS:
        return "DISCUSSIONS";
      case FINANCIAL_AID:
        return "FINANCIAL_AID";
      case FINANCIAL_SERVICES:
        return "FINANCIAL_SERVICES";
      case GLOBAL:
        return "GLOBAL";
      case MAIL:
        return "MAIL";
      case MENTOR:
        return "MENTOR";
      case MY_COURSES:
        return "MY_COURSES";
      case MY_DEGREE_PLAN:
        return "MY_DEGREE_PLAN";
      case NEWS:
        return "NEWS";
      case NOTIFICATIONS:
        return "NOTIFICATIONS";
      case ORIENTATION:
        return "ORIENTATION";
      case PROFILE:
        return "PROFILE";
      case RECORDS:
        return "RECORDS";
      case RESOURCES:
        return "RESOURCES";
      case SCHEDULE:
        return "SCHEDULE";
      case STUDENT_SUPPORT:
        return "STUDENT_SUPPORT";
      case SUCCESS_CENTERS:
        return "SUCCESS_CENTERS";
      case TASK_STREAM:
        return "TASK_STREAM";
      case WGU:
        return "WGU";
      // Only reachable if the enum gains a constant that this switch does not list. Each new
      // constant needs a case both here and in __NotificationLeadingIcon_stringToEnum.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __NotificationLeadingIcon_enumToString. Matching is exact and case-sensitive, so
  // "mail" does not match "MAIL".
  private NotificationLeadingIcon __NotificationLeadingIcon_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ACADEMICS":
        return NotificationLeadingIcon.ACADEMICS;
      case "ACTION_ITEMS":
        return NotificationLeadingIcon.ACTION_ITEMS;
      case "ADMISSIONS":
        return NotificationLeadingIcon.ADMISSIONS;
      case "ASSESSMENT_SCHEDULING":
        return NotificationLeadingIcon.ASSESSMENT_SCHEDULING;
      case "COHORT":
        return NotificationLeadingIcon.COHORT;
      case "COMMUNITIES":
        return NotificationLeadingIcon.COMMUNITIES;
      case "DISCUSSIONS":
        return NotificationLeadingIcon.DISCUSSIONS;
      case "FINANCIAL_AID":
        return NotificationLeadingIcon.FINANCIAL_AID;
      case "FINANCIAL_SERVICES":
        return NotificationLeadingIcon.FINANCIAL_SERVICES;
      case "GLOBAL":
        return NotificationLeadingIcon.GLOBAL;
      case "MAIL":
        return NotificationLeadingIcon.MAIL;
      case "MENTOR":
        return NotificationLeadingIcon.MENTOR;
      case "MY_COURSES":
        return NotificationLeadingIcon.MY_COURSES;
      case "MY_DEGREE_PLAN":
        return NotificationLeadingIcon.MY_DEGREE_PLAN;
      case "NEWS":
        return NotificationLeadingIcon.NEWS;
      case "NOTIFICATIONS":
        return NotificationLeadingIcon.NOTIFICATIONS;
      case "ORIENTATION":
        return NotificationLeadingIcon.ORIENTATION;
      case "PROFILE":
        return NotificationLeadingIcon.PROFILE;
      case "RECORDS":
        return NotificationLeadingIcon.RECORDS;
      case "RESOURCES":
        return NotificationLeadingIcon.RESOURCES;
      case "SCHEDULE":
        return NotificationLeadingIcon.SCHEDULE;
      case "STUDENT_SUPPORT":
        return NotificationLeadingIcon.STUDENT_SUPPORT;
      case "SUCCESS_CENTERS":
        return NotificationLeadingIcon.SUCCESS_CENTERS;
      case "TASK_STREAM":
        return NotificationLeadingIcon.TASK_STREAM;
      case "WGU":
        return NotificationLeadingIcon.WGU;
      // Any stored text with no matching case ends the read with IllegalArgumentException; there
      // is no fallback constant.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes the two NotificationUiResources constants by name, the same way the icon helper does.
  private String __NotificationUiResources_enumToString(@NonNull final NotificationUiResources _value) {
    switch (_value) {
      case READ_NOTIFICATION:
        return "READ_NOTIFICATION";
      case UNREAD_NOTIFICATION:
        return "UNREAD_NOTIFICATION";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive inverse of the helper above. A null argument throws NullPointerException
  // from the string switch, and any unlisted text throws IllegalArgumentException.
  private NotificationUiResources __NotificationUiResources_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "READ_NOTIFICATION":
        return NotificationUiResources.READ_NOTIFICATION;
      case "UNREAD_NOTIFICATION":
        return NotificationUiResources.UNREAD_NOTIFICATION;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
