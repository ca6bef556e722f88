/*
 * Stores, updates, deletes and reads cached course-video rows in the CourseVideos table of a Room
 * database. The constructor builds one insertion adapter and four reusable write statements. Each
 * write method checks the transaction state, acquires its shared statement, binds arguments, runs
 * it inside a transaction and then releases it. The video path is a File in the entity and a
 * String in the column, and the FileConverter field converts it in both directions. The two read
 * methods turn every column of a row back into a CourseVideosEntity, and the seven URL columns
 * become one nested CourseVideoUrlsCacheModel.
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

import edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideoUrlsCacheModel;
import edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideosEntity;
import edu.welvedor.students.mvvm.utils.FileConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseVideosDao_Impl implements CourseVideosDao {
  // The database that every insert, shared statement and query in this class runs against and
  // opens transactions on.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that would break a uniqueness constraint of the table is
  // skipped and the stored row stays as it was rather than being overwritten.
  private final EntityInsertionAdapter<CourseVideosEntity> __insertionAdapterOfCourseVideosEntity;

  // Converts between File and String for the videoPath column only; the insert binding, the path
  // update and both read methods share this one instance.
  private final FileConverter __fileConverter = new FileConverter();

  // Each shared statement is compiled once and handed back by acquire when it is free; the caller
  // must release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoPosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseVideoPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseVideoProgress;

  private final SharedSQLiteStatement __preparedStmtOfCleanCourseVideos;

  public CourseVideosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseVideosEntity = new EntityInsertionAdapter<CourseVideosEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the eighteen placeholders must stay in the same order as the bind
        // indexes below; columns 12 to 18 are the flattened fields of the entity's nested URL
        // object.
        return "INSERT OR IGNORE INTO `CourseVideos` (`id`,`description`,`startTime`,`duration`,`mostRecentViewPosition`,`folder`,`name`,`videoProgress`,`videoPath`,`videoPosition`,`courseCode`,`viewerUrl`,`embedUrl`,`shareSettingsUrl`,`downloadUrl`,`captionDownloadUrl`,`editorUrl`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseVideosEntity value) {
        // Every column bound with bindString here needs a non-null value, because Android's SQLite
        // binding rejects a null string; videoPath is the only one that can become SQL NULL.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDescription());
        stmt.bindString(3, value.getStartTime());
        stmt.bindDouble(4, value.getDuration());
        stmt.bindLong(5, value.getMostRecentViewPosition());
        stmt.bindString(6, value.getFolder());
        stmt.bindString(7, value.getName());
        stmt.bindDouble(8, value.getVideoProgress());
        // A null result from the converter is bound as SQL NULL, which is exactly what
        // hasDownloadedVideos filters out with IS NOT NULL.
        final String _tmp = __fileConverter.fromFile(value.getVideoPath());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getVideoPosition());
        stmt.bindString(11, value.getCourseCode());
        // The URL object is dereferenced for its seven fields, so an entity passed to insert must
        // carry a non-null urls value.
        final CourseVideoUrlsCacheModel _tmpUrls = value.getUrls();
        stmt.bindString(12, _tmpUrls.getViewerUrl());
        stmt.bindString(13, _tmpUrls.getEmbedUrl());
        stmt.bindString(14, _tmpUrls.getShareSettingsUrl());
        stmt.bindString(15, _tmpUrls.getDownloadUrl());
        stmt.bindString(16, _tmpUrls.getCaptionDownloadUrl());
        stmt.bindString(17, _tmpUrls.getEditorUrl());
        stmt.bindString(18, _tmpUrls.getThumbnailUrl());
      }
    };
    // All three update statements match on both id and courseCode, so a row with the same id under
    // another course code is left untouched.
    this.__preparedStmtOfUpdateVideoPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CourseVideos SET videoPosition=? WHERE id=? AND courseCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCourseVideoPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CourseVideos SET videoPath=? WHERE id=? AND courseCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCourseVideoProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CourseVideos SET videoProgress=? WHERE id=? AND courseCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanCourseVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CourseVideos";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so no row is committed if any insert throws; an
  // empty list commits an empty transaction, and rows skipped by OR IGNORE do not fail the call.
  @Override
  public void insertCourseVideos(final List<CourseVideosEntity> courseVideos) {
    // This Room check rejects the blocking call while a suspending transaction is active on the
    // database; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseVideosEntity.insert(courseVideos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The argument named progress is written to the videoPosition column, not to videoProgress; the
  // row is picked by the pair of courseVideoId and courseCode.
  @Override
  public void updateVideoPosition(final long progress, final String courseVideoId, final String courseCode) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; the outer finally
    // releases it even if the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindString(_argIndex, courseVideoId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, courseCode);
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is discarded, so when no row matches the id and course code
        // the call silently changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVideoPosition.release(_stmt);
    }
  }

  // Stores the local file location of one video, converted to a String by the same converter used
  // on insert.
  @Override
  public void updateCourseVideoPath(final java.io.File path, final String courseVideoId,
      final String courseCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseVideoPath.acquire();
    int _argIndex = 1;
    final String _tmp = __fileConverter.fromFile(path);
    // When the converter yields null, the column is set to SQL NULL, and from then on the row no
    // longer appears in hasDownloadedVideos.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, courseVideoId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, courseCode);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCourseVideoPath.release(_stmt);
    }
  }

  // Writes the videoProgress column for one video of one course.
  @Override
  public void updateCourseVideoProgress(final float progress, final String courseVideoId,
      final String courseCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseVideoProgress.acquire();
    int _argIndex = 1;
    // The float is widened to double for binding, and that widening keeps its exact value.
    _stmt.bindDouble(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindString(_argIndex, courseVideoId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, courseCode);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCourseVideoProgress.release(_stmt);
    }
  }

  // Deletes every row of the table for all course codes, so it takes no arguments and needs no
  // binding.
  @Override
  public void cleanCourseVideos() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, the same pattern as the
    // update methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanCourseVideos.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanCourseVideos.release(_stmt);
    }
  }

  // Returns every row whose courseCode equals the argument, or an empty list when none match; the
  // read runs without an explicit transaction.
  @Override
  public List<CourseVideosEntity> getCourseVideos(final String courseCode) {
    final String _sql = "SELECT * FROM CourseVideos WHERE courseCode=?";
    // The query object comes from Room's pool sized for one argument and must go back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseCode);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is passed, so it must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws here
      // instead of on every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMostRecentViewPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "mostRecentViewPosition");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "videoProgress");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
      final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      final int _cursorIndexOfViewerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewerUrl");
      final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embedUrl");
      final int _cursorIndexOfShareSettingsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSettingsUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCaptionDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "captionDownloadUrl");
      final int _cursorIndexOfEditorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editorUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      // The list is sized up front from the cursor's row count, so a course with no rows yields an
      // empty list with capacity zero.
      final List<CourseVideosEntity> _result = new ArrayList<CourseVideosEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseVideosEntity _item;
        final String _tmpId;
        // String columns are checked for NULL first, so a NULL cell becomes a Java null instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        // Primitive columns are read without a NULL check; on Android's SQLite cursor a NULL cell
        // reads back as zero.
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        final int _tmpMostRecentViewPosition;
        _tmpMostRecentViewPosition = _cursor.getInt(_cursorIndexOfMostRecentViewPosition);
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpVideoProgress;
        _tmpVideoProgress = _cursor.getFloat(_cursorIndexOfVideoProgress);
        // The stored path string, or null for a NULL cell, goes through the converter to rebuild
        // the File field.
        final java.io.File _tmpVideoPath;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _tmpVideoPath = __fileConverter.toFile(_tmp);
        final long _tmpVideoPosition;
        _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        final String _tmpCourseCode;
        if (_cursor.isNull(_cursorIndexOfCourseCode)) {
          _tmpCourseCode = null;
        } else {
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        }
        // The seven URL columns are read one by one and packed into a single nested object, the
        // reverse of the flattening done on insert.
        final CourseVideoUrlsCacheModel _tmpUrls;
        final String _tmpViewerUrl;
        if (_cursor.isNull(_cursorIndexOfViewerUrl)) {
          _tmpViewerUrl = null;
        } else {
          _tmpViewerUrl = _cursor.getString(_cursorIndexOfViewerUrl);
        }
        final String _tmpEmbedUrl;
        if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
          _tmpEmbedUrl = null;
        } else {
          _tmpEmbedUrl = _cursor.getString(_cursorIndexOfEmbedUrl);
        }
        final String _tmpShareSettingsUrl;
        if (_cursor.isNull(_cursorIndexOfShareSettingsUrl)) {
          _tmpShareSettingsUrl = null;
        } else {
          _tmpShareSettingsUrl = _cursor.getString(_cursorIndexOfShareSettingsUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpCaptionDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfCaptionDownloadUrl)) {
          _tmpCaptionDownloadUrl = null;
        } else {
          _tmpCaptionDownloadUrl = _cursor.getString(_cursorIndexOfCaptionDownloadUrl);
        }
        final String _tmpEditorUrl;
        if (_cursor.isNull(_cursorIndexOfEditorUrl)) {
          _tmpEditorUrl = null;
        } else {
          _tmpEditorUrl = _cursor.getString(_cursorIndexOfEditorUrl);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        // The arguments follow the model's constructor order: viewer, embed, share settings,
        // download, caption download, editor and thumbnail.
        _tmpUrls = new CourseVideoUrlsCacheModel(_tmpViewerUrl,_tmpEmbedUrl,_tmpShareSettingsUrl,_tmpDownloadUrl,_tmpCaptionDownloadUrl,_tmpEditorUrl,_tmpThumbnailUrl);
        // The constructor order differs from the column order: urls comes right after
        // mostRecentViewPosition, and folder and name follow it.
        _item = new CourseVideosEntity(_tmpId,_tmpDescription,_tmpStartTime,_tmpDuration,_tmpMostRecentViewPosition,_tmpUrls,_tmpFolder,_tmpName,_tmpVideoProgress,_tmpVideoPath,_tmpVideoPosition,_tmpCourseCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching rows rather than a flag; an empty list means no row of that course has a
  // stored video path.
  @Override
  public List<CourseVideosEntity> hasDownloadedVideos(final String courseCode) {
    // Only rows whose videoPath is not NULL are selected, so a path set to NULL through
    // updateCourseVideoPath drops the row from this result.
    final String _sql = "SELECT * FROM CourseVideos WHERE courseCode=? AND videoPath IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMostRecentViewPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "mostRecentViewPosition");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "videoProgress");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
      final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      final int _cursorIndexOfViewerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewerUrl");
      final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embedUrl");
      final int _cursorIndexOfShareSettingsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSettingsUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCaptionDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "captionDownloadUrl");
      final int _cursorIndexOfEditorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editorUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final List<CourseVideosEntity> _result = new ArrayList<CourseVideosEntity>(_cursor.getCount());
      // Each row is mapped field by field exactly as in getCourseVideos, including the NULL
      // handling and the File conversion.
      while(_cursor.moveToNext()) {
        final CourseVideosEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        final int _tmpMostRecentViewPosition;
        _tmpMostRecentViewPosition = _cursor.getInt(_cursorIndexOfMostRecentViewPosition);
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpVideoProgress;
        _tmpVideoProgress = _cursor.getFloat(_cursorIndexOfVideoProgress);
        final java.io.File _tmpVideoPath;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVideoPath);
        }
        // Because of the IS NOT NULL filter, the string passed to the converter here is never
        // null.
        _tmpVideoPath = __fileConverter.toFile(_tmp);
        final long _tmpVideoPosition;
        _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        final String _tmpCourseCode;
        if (_cursor.isNull(_cursorIndexOfCourseCode)) {
          _tmpCourseCode = null;
        } else {
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        }
        final CourseVideoUrlsCacheModel _tmpUrls;
        final String _tmpViewerUrl;
        if (_cursor.isNull(_cursorIndexOfViewerUrl)) {
          _tmpViewerUrl = null;
        } else {
          _tmpViewerUrl = _cursor.getString(_cursorIndexOfViewerUrl);
        }
        final String _tmpEmbedUrl;
        if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
          _tmpEmbedUrl = null;
        } else {
          _tmpEmbedUrl = _cursor.getString(_cursorIndexOfEmbedUrl);
        }
        final String _tmpShareSettingsUrl;
        if (_cursor.isNull(_cursorIndexOfShareSettingsUrl)) {
          _tmpShareSettingsUrl = null;
        } else {
          _tmpShareSettingsUrl = _cursor.getString(_cursorIndexOfShareSettingsUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpCaptionDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfCaptionDownloadUrl)) {
          _tmpCaptionDownloadUrl = null;
        } else {
          _tmpCaptionDownloadUrl = _cursor.getString(_cursorIndexOfCaptionDownloadUrl);
        }
        final String _tmpEditorUrl;
        if (_cursor.isNull(_cursorIndexOfEditorUrl)) {
          _tmpEditorUrl = null;
        } else {
          _tmpEditorUrl = _cursor.getString(_cursorIndexOfEditorUrl);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _tmpUrls = new CourseVideoUrlsCacheModel(_tmpViewerUrl,_tmpEmbedUrl,_tmpShareSettingsUrl,_tmpDownloadUrl,_tmpCaptionDownloadUrl,_tmpEditorUrl,_tmpThumbnailUrl);
        _item = new CourseVideosEntity(_tmpId,_tmpDescription,_tmpStartTime,_tmpDuration,_tmpMostRecentViewPosition,_tmpUrls,_tmpFolder,_tmpName,_tmpVideoProgress,_tmpVideoPath,_tmpVideoPosition,_tmpCourseCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that the database needs no type converters for this class, since FileConverter is
  // created and called directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
