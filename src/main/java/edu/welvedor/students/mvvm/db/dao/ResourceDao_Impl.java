/*
 * Writes, clears and reads rows of the Resources table through Room. insertResources writes a
 * whole list through one insertion adapter in a single transaction. deleteResources empties the
 * table through a reusable prepared statement. getResources selects the rows for one pidm and maps
 * each row's columns back into a ResourceEntity list. Write and delete methods first assert they
 * are not inside a suspending transaction, and so does the read.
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

import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl extends ResourceDao {
  private final RoomDatabase __db;

  // Binds the eleven columns of a ResourceEntity into the INSERT statement below, in placeholder
  // order.
  private final EntityInsertionAdapter<ResourceEntity> __insertionAdapterOfResourceEntity;

  // One reusable DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteResources;

  public ResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceEntity = new EntityInsertionAdapter<ResourceEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0, and any other id is written as
        // given. With OR REPLACE, a row that conflicts on insert overwrites the existing one.
        return "INSERT OR REPLACE INTO `Resources` (`id`,`title`,`centerUrl`,`shortDesc`,`mobileCenterUrl`,`iconUrl`,`imageUrl`,`mobileIconUrl`,`fullImageUrl`,`sortOrder`,`pidm`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ResourceEntity value) {
        // id, sortOrder and pidm are primitive ints, bound with no null check. The eight text
        // columns are bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCenterUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterUrl());
        }
        if (value.getShortDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortDesc());
        }
        if (value.getMobileCenterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileCenterUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getMobileIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileIconUrl());
        }
        if (value.getFullImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullImageUrl());
        }
        stmt.bindLong(10, value.getSortOrder());
        stmt.bindLong(11, value.getPidm());
      }
    };
    this.__preparedStmtOfDeleteResources = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every resource row regardless of pidm.
        final String _query = "DELETE FROM Resources";
        return _query;
      }
    };
  }

  @Override
  public void insertResources(final List<ResourceEntity> resourceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful
      // is skipped and none of the list is kept; an empty list commits nothing.
      __insertionAdapterOfResourceEntity.insert(resourceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResources() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally so the shared statement is returned even if the delete or the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResources.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResources.release(_stmt);
    }
  }

  @Override
  public List<ResourceEntity> getResources(final String pidm) {
    // Has no ORDER BY, so rows come back in database order. sortOrder is only read back into each
    // entity, not used for ordering.
    final String _sql = "SELECT * FROM Resources WHERE pidm=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pidm is bound here as a string, while the entity stores pidm as an int and the insert binds
    // it as a long.
    _statement.bindString(_argIndex, pidm);
    __db.assertNotSuspendingTransaction();
    // Unlike the planning read, this is a single query, so it runs without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "centerUrl");
      final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
      final int _cursorIndexOfMobileCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCenterUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfMobileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileIconUrl");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageUrl");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
      // Sized from the cursor's row count so the list does not grow while rows are added; no
      // matching rows gives an empty list, never null.
      final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResourceEntity _item;
        final int _tmpId;
        // id, sortOrder and pidm are read with getInt and no isNull check, so a NULL in those
        // columns would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCenterUrl;
        if (_cursor.isNull(_cursorIndexOfCenterUrl)) {
          _tmpCenterUrl = null;
        } else {
          _tmpCenterUrl = _cursor.getString(_cursorIndexOfCenterUrl);
        }
        final String _tmpShortDesc;
        if (_cursor.isNull(_cursorIndexOfShortDesc)) {
          _tmpShortDesc = null;
        } else {
          _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
        }
        final String _tmpMobileCenterUrl;
        if (_cursor.isNull(_cursorIndexOfMobileCenterUrl)) {
          _tmpMobileCenterUrl = null;
        } else {
          _tmpMobileCenterUrl = _cursor.getString(_cursorIndexOfMobileCenterUrl);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpMobileIconUrl;
        if (_cursor.isNull(_cursorIndexOfMobileIconUrl)) {
          _tmpMobileIconUrl = null;
        } else {
          _tmpMobileIconUrl = _cursor.getString(_cursorIndexOfMobileIconUrl);
        }
        final String _tmpFullImageUrl;
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _tmpFullImageUrl = null;
        } else {
          _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPidm;
        _tmpPidm = _cursor.getInt(_cursorIndexOfPidm);
        // Constructor arguments follow the same column order as the insert statement above.
        _item = new ResourceEntity(_tmpId,_tmpTitle,_tmpCenterUrl,_tmpShortDesc,_tmpMobileCenterUrl,_tmpIconUrl,_tmpImageUrl,_tmpMobileIconUrl,_tmpFullImageUrl,_tmpSortOrder,_tmpPidm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are needed: every column maps directly to
    // an int or a String.
    return Collections.emptyList();
  }
}
