/*
 * Stores and reads pre-assessment reports in four tables through Room: reports, report questions,
 * question items and item options. Each insert writes one entity with INSERT OR REPLACE inside its
 * own transaction, and each delete empties one whole table. The two readers return a tree of
 * models: a report with its questions, or a single question, whose items in turn carry their
 * options. The tree is built by chained relation fetches: the parent rows are scanned once to
 * collect child keys, the child level is filled by one batched IN query, and the parent rows are
 * scanned again to attach the filled lists. Every method shares the one RoomDatabase held in the
 * constructor.
 */
package edu.welvedor.students.mvvm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionItemEntity;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionItemModel;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionOptionEntity;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportEntity;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity;
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreAssessmentReportDao_Impl extends PreAssessmentReportDao {
    // Database that owns every adapter and statement below. Every transaction, query and statement
    // in this class runs against it.
    private final RoomDatabase __db;

    // One insertion adapter per entity type. Each supplies the SQL once and binds one entity's
    // fields to the positional parameters on every insert call.
    private final EntityInsertionAdapter<PreAssessmentReportEntity> __insertionAdapterOfPreAssessmentReportEntity;

    private final EntityInsertionAdapter<PreAssessmentReportQuestionEntity> __insertionAdapterOfPreAssessmentReportQuestionEntity;

    private final EntityInsertionAdapter<PreAssessmentQuestionItemEntity> __insertionAdapterOfPreAssessmentQuestionItemEntity;

    private final EntityInsertionAdapter<PreAssessmentQuestionOptionEntity> __insertionAdapterOfPreAssessmentQuestionOptionEntity;

    // Reusable DELETE statements. acquire() hands out the compiled statement and release() returns
    // it, so repeated deletes avoid recompiling the SQL while the statement is not in use
    // elsewhere.
    private final SharedSQLiteStatement __preparedStmtOfDeleteReports;

    private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

    private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOptions;

    // Builds every adapter and statement up front against the given database. No SQL runs here:
    // each createQuery only returns text, which is compiled when the statement is first used.
    public PreAssessmentReportDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreAssessmentReportEntity = new EntityInsertionAdapter<PreAssessmentReportEntity>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE removes any existing row that clashes on a unique or primary
                // key and writes the new one, so inserting a report again with the same key
                // overwrites it instead of failing. The eight parameters are bound in bind below
                // in exactly this column order.
                return "INSERT OR REPLACE INTO `PreAssessmentReport` (`assessmentCode`,`assessmentTitle`,`attemptNumber`,`attemptDateString`,`attemptDate`,`testDateSecondsDst`,`isPassed`,`arpId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PreAssessmentReportEntity value) {
                // Nullable text fields are bound as SQL NULL when absent, because the statement
                // needs an explicit bindNull for every placeholder that gets no value.
                if (value.getAssessmentCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAssessmentCode());
                }
                if (value.getAssessmentTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAssessmentTitle());
                }
                // Number fields are primitives and are always bound directly, with no null branch.
                statement.bindLong(3, value.getAttemptNumber());
                if (value.getAttemptDateString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAttemptDateString());
                }
                statement.bindLong(5, value.getAttemptDate());
                statement.bindLong(6, value.getTestDateSecondsDst());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as an integer: true binds 1
                // and false binds 0. The readers below turn any non-zero value back into true.
                _tmp = value.isPassed() ? 1 : 0;
                statement.bindLong(7, _tmp);
                statement.bindLong(8, value.getArpId());
            }
        };
        this.__insertionAdapterOfPreAssessmentReportQuestionEntity = new EntityInsertionAdapter<PreAssessmentReportQuestionEntity>(__db) {
            @Override
            protected String createQuery() {
                // Thirteen parameters in column order. arpId, the last one, is the key the report
                // reader later uses to find a report's questions.
                return "INSERT OR REPLACE INTO `PreAssessmentReportQuestion` (`pamsTopicId`,`studyPlanTopicId`,`deliveryNumber`,`itemType`,`topQuestionText`,`candidateResponse`,`itemKey`,`itemCount`,`hasSubQuestions`,`isCorrect`,`itemCode`,`competencyNumber`,`arpId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PreAssessmentReportQuestionEntity value) {
                statement.bindLong(1, value.getPamsTopicId());
                statement.bindLong(2, value.getStudyPlanTopicId());
                statement.bindLong(3, value.getDeliveryNumber());
                if (value.getItemType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getItemType());
                }
                if (value.getTopQuestionText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTopQuestionText());
                }
                if (value.getCandidateResponse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCandidateResponse());
                }
                if (value.getItemKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getItemKey());
                }
                statement.bindLong(8, value.getItemCount());
                final int _tmp;
                // Both flags are stored as 1 or 0, the same way as isPassed on the report.
                _tmp = value.getHasSubQuestions() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCorrect() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                // itemCode and competencyNumber are bound with no null branch, so both must be
                // non-null. itemCode is also the key that links a question to its items.
                statement.bindString(11, value.getItemCode());
                statement.bindString(12, value.getCompetencyNumber());
                statement.bindLong(13, value.getArpId());
            }
        };
        this.__insertionAdapterOfPreAssessmentQuestionItemEntity = new EntityInsertionAdapter<PreAssessmentQuestionItemEntity>(__db) {
            @Override
            protected String createQuery() {
                // Items are linked to their question by itemCode, and to their options by their
                // own id.
                return "INSERT OR REPLACE INTO `PreAssessmentQuestionItem` (`id`,`subQuestionText`,`optionCount`,`itemCode`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PreAssessmentQuestionItemEntity value) {
                // The item id is bound as a string with no null branch, so it must be non-null.
                // Options store this value in their itemId column.
                statement.bindString(1, value.getId());
                if (value.getSubQuestionText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getSubQuestionText());
                }
                statement.bindLong(3, value.getOptionCount());
                statement.bindString(4, value.getItemCode());
            }
        };
        this.__insertionAdapterOfPreAssessmentQuestionOptionEntity = new EntityInsertionAdapter<PreAssessmentQuestionOptionEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. On an integer primary key SQLite
                // then picks a new row id. For example, an option with id 0 is stored under a
                // fresh key, while one with id 7 replaces any row whose id is 7.
                return "INSERT OR REPLACE INTO `PreAssessmentQuestionOption` (`id`,`studentAnswer`,`correctAnswer`,`answerChoice`,`option`,`answerSequence`,`itemId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PreAssessmentQuestionOptionEntity value) {
                // The raw id is bound as it is, and the SQL above converts 0 to NULL.
                statement.bindLong(1, value.getId());
                if (value.getStudentAnswer() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getStudentAnswer());
                }
                if (value.getCorrectAnswer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCorrectAnswer());
                }
                if (value.getAnswerChoice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAnswerChoice());
                }
                if (value.getOption() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOption());
                }
                statement.bindLong(6, value.getAnswerSequence());
                // itemId is bound without a null check and must be non-null. It is the key the
                // option fetch matches against item ids.
                statement.bindString(7, value.getItemId());
            }
        };
        // Each DELETE has no WHERE clause and empties its whole table. Deleting reports does not
        // touch the question, item or option tables, which each have their own delete.
        this.__preparedStmtOfDeleteReports = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreAssessmentReport";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreAssessmentReportQuestion";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreAssessmentQuestionItem";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOptions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreAssessmentQuestionOption";
                return _query;
            }
        };
    }

    // Writes one report row inside its own transaction. The row is committed only if the insert
    // returns normally; an exception rolls it back.
    @Override
    public void insertReport(PreAssessmentReportEntity preAssessmentReportEntity) {
        // Stops this blocking call from running inside a suspending Room transaction, where it
        // could deadlock or run outside that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreAssessmentReportEntity.insert(preAssessmentReportEntity);
            // Marks the transaction as committed. If the insert throws, this line is skipped and
            // endTransaction in the finally block rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-row transactional insert as insertReport, for one question row.
    @Override
    public void insertQuestion(
            PreAssessmentReportQuestionEntity preAssessmentReportQuestionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreAssessmentReportQuestionEntity.insert(preAssessmentReportQuestionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-row transactional insert, for one item row.
    @Override
    public void insertItem(PreAssessmentQuestionItemEntity preAssessmentQuestionItemEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreAssessmentQuestionItemEntity.insert(preAssessmentQuestionItemEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-row transactional insert, for one option row. Its id goes through the nullif
    // rule described in the adapter.
    @Override
    public void insertOption(PreAssessmentQuestionOptionEntity preAssessmentQuestionOptionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreAssessmentQuestionOptionEntity.insert(preAssessmentQuestionOptionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the superclass version of this method inside one transaction, so everything it writes
    // commits together or rolls back together. The nested begin and end calls made by the
    // single-row inserts join this outer transaction and do not commit on their own.
    @Override
    public void insertPreAssessmentReportModel(PreAssessmentReportModel report) {
        __db.beginTransaction();
        try {
            // Whatever the superclass method does with the model runs here. An exception skips
            // setTransactionSuccessful, so the outer transaction rolls back.
            super.insertPreAssessmentReportModel(report);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties the report table inside a transaction, using the shared DELETE statement.
    @Override
    public void deleteReports() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally
        // block, so it goes back to the pool even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReports.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows returned here is discarded. An empty table is not an
                // error and simply deletes 0 rows.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteReports.release(_stmt);
        }
    }

    // Same pattern as deleteReports, for the question table.
    @Override
    public void deleteQuestions() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteQuestions.release(_stmt);
        }
    }

    // Same pattern as deleteReports, for the item table.
    @Override
    public void deleteItems() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteItems.release(_stmt);
        }
    }

    // Same pattern as deleteReports, for the option table.
    @Override
    public void deleteOptions() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptions.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteOptions.release(_stmt);
        }
    }

    // Suspending lookup of one report by arpId, together with its questions, their items and the
    // items' options. It returns null when no row matches. The query is prepared and bound on the
    // calling thread, and the work in call() runs through CoroutinesRoom.
    @Override
    public Object getPreAssessmentReport(String arpId,
            Continuation<? super PreAssessmentReportModel> arg1) {
        final String _sql = "SELECT * FROM PreAssessmentReport WHERE arpId=?";
        // The second argument is the number of parameters, here one for arpId. The statement comes
        // from a shared pool and is returned by release() in the finally block inside call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, arpId);
        // Room passes this signal to the query so that the running query can be cancelled when the
        // caller's coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The true argument asks for the work to run in a transaction. The result or exception of
        // call() resumes the caller through the continuation arg1.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PreAssessmentReportModel>() {
            @Override
            public PreAssessmentReportModel call() throws Exception {
                // The report row and every relation query run in one transaction, so the
                // questions, items and options are read from the same state of the database as the
                // report.
                __db.beginTransaction();
                try {
                    // This cursor is walked twice: first to collect keys, then to build the
                    // result.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfAssessmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentCode");
                        final int _cursorIndexOfAssessmentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentTitle");
                        final int _cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptNumber");
                        final int _cursorIndexOfAttemptDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptDateString");
                        final int _cursorIndexOfAttemptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptDate");
                        final int _cursorIndexOfTestDateSecondsDst = CursorUtil.getColumnIndexOrThrow(_cursor, "testDateSecondsDst");
                        final int _cursorIndexOfIsPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassed");
                        final int _cursorIndexOfArpId = CursorUtil.getColumnIndexOrThrow(_cursor, "arpId");
                        // Maps each arpId in the result to an empty list. The question fetch fills
                        // these lists in place, and the build pass reads them back by the same
                        // key.
                        final LongSparseArray<ArrayList<PreAssessmentReportQuestionModel>> _collectionQuestions = new LongSparseArray<ArrayList<PreAssessmentReportQuestionModel>>();
                        // First pass: one entry per distinct arpId. Duplicate keys are skipped, so
                        // each list is created once.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfArpId);
                            if (!_collectionQuestions.containsKey(_tmpKey)) {
                                _collectionQuestions.put(_tmpKey, new ArrayList<PreAssessmentReportQuestionModel>());
                            }
                        }
                        // Rewinds the cursor after the key pass so it can be read again from the
                        // start.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map with the questions whose arpId matches its
                        // key. Each question is built with its items and options, because the
                        // question fetch itself chains to the lower levels.
                        __fetchRelationshipPreAssessmentReportQuestionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentReportQuestionModel(_collectionQuestions);
                        final PreAssessmentReportModel _result;
                        // Only the first row becomes the result. Any further rows with the same
                        // arpId are read in the key pass and then ignored.
                        if(_cursor.moveToFirst()) {
                            final PreAssessmentReportEntity _tmpReport;
                            final String _tmpAssessmentCode;
                            if (_cursor.isNull(_cursorIndexOfAssessmentCode)) {
                                _tmpAssessmentCode = null;
                            } else {
                                _tmpAssessmentCode = _cursor.getString(_cursorIndexOfAssessmentCode);
                            }
                            final String _tmpAssessmentTitle;
                            if (_cursor.isNull(_cursorIndexOfAssessmentTitle)) {
                                _tmpAssessmentTitle = null;
                            } else {
                                _tmpAssessmentTitle = _cursor.getString(_cursorIndexOfAssessmentTitle);
                            }
                            final int _tmpAttemptNumber;
                            _tmpAttemptNumber = _cursor.getInt(_cursorIndexOfAttemptNumber);
                            final String _tmpAttemptDateString;
                            if (_cursor.isNull(_cursorIndexOfAttemptDateString)) {
                                _tmpAttemptDateString = null;
                            } else {
                                _tmpAttemptDateString = _cursor.getString(_cursorIndexOfAttemptDateString);
                            }
                            final long _tmpAttemptDate;
                            _tmpAttemptDate = _cursor.getLong(_cursorIndexOfAttemptDate);
                            final long _tmpTestDateSecondsDst;
                            _tmpTestDateSecondsDst = _cursor.getLong(_cursorIndexOfTestDateSecondsDst);
                            final boolean _tmpIsPassed;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
                            // isPassed is stored as an integer: 0 reads as false and any other
                            // value as true, so a stored 1 or 2 both give true.
                            _tmpIsPassed = _tmp != 0;
                            final int _tmpArpId;
                            // arpId is read as an int for the entity, while the relation key above
                            // reads the same column as a long.
                            _tmpArpId = _cursor.getInt(_cursorIndexOfArpId);
                            _tmpReport = new PreAssessmentReportEntity(_tmpAssessmentCode,_tmpAssessmentTitle,_tmpAttemptNumber,_tmpAttemptDateString,_tmpAttemptDate,_tmpTestDateSecondsDst,_tmpIsPassed,_tmpArpId);
                            final ArrayList<PreAssessmentReportQuestionModel> _tmpQuestionsCollection;
                            // Looks up the list filled by the question fetch. For example, a
                            // report row with arpId 42 gets the list that holds every question row
                            // whose arpId is 42, or an empty list if there are none.
                            _tmpQuestionsCollection = _collectionQuestions.get(_cursor.getLong(_cursorIndexOfArpId));
                            _result = new PreAssessmentReportModel(_tmpReport,_tmpQuestionsCollection);
                        } else {
                            // No matching row: the result is null, and the transaction is still
                            // marked successful below.
                            _result = null;
                        }
                        // Reads make no changes, so marking success only lets endTransaction
                        // finish normally instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Closes the cursor and returns the pooled statement even if building the
                        // model throws.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Blocking lookup of one question by itemCode, together with its items and their options. It
    // returns null if no row matches, and it uses the same two-pass cursor pattern as the report
    // reader.
    @Override
    public PreAssessmentReportQuestionModel getPreAssessmentReportQuestion(String itemCode) {
        final String _sql = "SELECT * FROM PreAssessmentReportQuestion WHERE itemCode=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, itemCode);
        // Guards this blocking call against running inside a suspending Room transaction, then
        // wraps the reads in one transaction so the question and its children come from one
        // consistent state.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfPamsTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "pamsTopicId");
                final int _cursorIndexOfStudyPlanTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanTopicId");
                final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
                final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                final int _cursorIndexOfTopQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "topQuestionText");
                final int _cursorIndexOfCandidateResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "candidateResponse");
                final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
                final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
                final int _cursorIndexOfHasSubQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubQuestions");
                final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
                final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
                final int _cursorIndexOfCompetencyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "competencyNumber");
                final int _cursorIndexOfArpId = CursorUtil.getColumnIndexOrThrow(_cursor, "arpId");
                // Keyed by itemCode string. The item fetch fills each list with items whose
                // itemCode matches.
                final ArrayMap<String, ArrayList<PreAssessmentQuestionItemModel>> _mapItems = new ArrayMap<String, ArrayList<PreAssessmentQuestionItemModel>>();
                while (_cursor.moveToNext()) {
                    // itemCode is read with no null check, matching the bind side, where it is
                    // always non-null.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfItemCode);
                    if (!_mapItems.containsKey(_tmpKey)) {
                        _mapItems.put(_tmpKey, new ArrayList<PreAssessmentQuestionItemModel>());
                    }
                }
                // Rewinds the cursor for the build pass that follows the relation fetch.
                _cursor.moveToPosition(-1);
                __fetchRelationshipPreAssessmentQuestionItemAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionItemModel(_mapItems);
                final PreAssessmentReportQuestionModel _result;
                // Only the first matching row is turned into a model, as in the report reader.
                if(_cursor.moveToFirst()) {
                    final PreAssessmentReportQuestionEntity _tmpReport;
                    final long _tmpPamsTopicId;
                    _tmpPamsTopicId = _cursor.getLong(_cursorIndexOfPamsTopicId);
                    final long _tmpStudyPlanTopicId;
                    _tmpStudyPlanTopicId = _cursor.getLong(_cursorIndexOfStudyPlanTopicId);
                    final int _tmpDeliveryNumber;
                    _tmpDeliveryNumber = _cursor.getInt(_cursorIndexOfDeliveryNumber);
                    final String _tmpItemType;
                    if (_cursor.isNull(_cursorIndexOfItemType)) {
                        _tmpItemType = null;
                    } else {
                        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                    }
                    final String _tmpTopQuestionText;
                    if (_cursor.isNull(_cursorIndexOfTopQuestionText)) {
                        _tmpTopQuestionText = null;
                    } else {
                        _tmpTopQuestionText = _cursor.getString(_cursorIndexOfTopQuestionText);
                    }
                    final String _tmpCandidateResponse;
                    if (_cursor.isNull(_cursorIndexOfCandidateResponse)) {
                        _tmpCandidateResponse = null;
                    } else {
                        _tmpCandidateResponse = _cursor.getString(_cursorIndexOfCandidateResponse);
                    }
                    final String _tmpItemKey;
                    if (_cursor.isNull(_cursorIndexOfItemKey)) {
                        _tmpItemKey = null;
                    } else {
                        _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
                    }
                    final int _tmpItemCount;
                    _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                    final boolean _tmpHasSubQuestions;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfHasSubQuestions);
                    _tmpHasSubQuestions = _tmp != 0;
                    final boolean _tmpIsCorrect;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsCorrect);
                    _tmpIsCorrect = _tmp_1 != 0;
                    final String _tmpItemCode;
                    _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                    final String _tmpCompetencyNumber;
                    _tmpCompetencyNumber = _cursor.getString(_cursorIndexOfCompetencyNumber);
                    final int _tmpArpId;
                    _tmpArpId = _cursor.getInt(_cursorIndexOfArpId);
                    _tmpReport = new PreAssessmentReportQuestionEntity(_tmpPamsTopicId,_tmpStudyPlanTopicId,_tmpDeliveryNumber,_tmpItemType,_tmpTopQuestionText,_tmpCandidateResponse,_tmpItemKey,_tmpItemCount,_tmpHasSubQuestions,_tmpIsCorrect,_tmpItemCode,_tmpCompetencyNumber,_tmpArpId);
                    final ArrayList<PreAssessmentQuestionItemModel> _tmpItemsCollection;
                    // Picks up the items attached to this row's itemCode. It is an empty list if
                    // the item fetch found none.
                    _tmpItemsCollection = _mapItems.get(_cursor.getString(_cursorIndexOfItemCode));
                    _result = new PreAssessmentReportQuestionModel(_tmpReport,_tmpItemsCollection);
                } else {
                    _result = null;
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

    // Returns an empty, immutable list, because every column here is mapped with direct bind and
    // get calls and no converter class is involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills each list in the map, keyed by item id, with the option rows whose itemId equals that
    // key. This is the deepest level of the chain and makes no further fetch.
    private void __fetchRelationshipPreAssessmentQuestionOptionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionOptionEntity(
            final ArrayMap<String, ArrayList<PreAssessmentQuestionOptionEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to ask for, and an IN clause with no placeholders would
        // not be valid SQL.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Stays within 999 bound parameters per query. RelationUtil splits the keys into batches
        // of at most 999 and calls this method again on each batch, copying the results back into
        // this map. For example, 2,500 keys run as queries of 999, 999 and 502 keys.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipPreAssessmentQuestionOptionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionOptionEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are selected in a fixed order, which is what makes the hard-coded indexes 0 to 6
        // below valid.
        _stringBuilder.append("SELECT `id`,`studentAnswer`,`correctAnswer`,`answerChoice`,`option`,`answerSequence`,`itemId` FROM `PreAssessmentQuestionOption` WHERE `itemId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key. For 3 keys the SQL ends in IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key. The 0 term stands for the query's other arguments, of which
        // there are none.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's iteration order to parameters 1, 2, 3 and so on. The order
        // does not matter to IN.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // Options are read in a single pass, so the cursor is not rewound here, unlike in the two
        // fetches that chain to a child level.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // _itemIdIndex tells which index in result set is itemId
            final int _itemIdIndex = CursorUtil.getColumnIndex(_cursor, "itemId");
            // If the itemId column is missing from the result, the method returns early and every
            // list stays empty.
            if (_itemIdIndex == -1) {
                return;
            }
            // These fixed positions follow the SELECT list above. Changing that column list means
            // changing these numbers too.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfStudentAnswer = 1;
            final int _cursorIndexOfCorrectAnswer = 2;
            final int _cursorIndexOfAnswerChoice = 3;
            final int _cursorIndexOfOption = 4;
            final int _cursorIndexOfAnswerSequence = 5;
            final int _cursorIndexOfItemId = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemIdIndex);
                // Finds the list for this option's itemId. It would be null only for a key that
                // was not asked for, in which case the row is skipped.
                final ArrayList<PreAssessmentQuestionOptionEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PreAssessmentQuestionOptionEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpStudentAnswer;
                    if (_cursor.isNull(_cursorIndexOfStudentAnswer)) {
                        _tmpStudentAnswer = null;
                    } else {
                        _tmpStudentAnswer = _cursor.getString(_cursorIndexOfStudentAnswer);
                    }
                    final String _tmpCorrectAnswer;
                    if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
                        _tmpCorrectAnswer = null;
                    } else {
                        _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
                    }
                    final String _tmpAnswerChoice;
                    if (_cursor.isNull(_cursorIndexOfAnswerChoice)) {
                        _tmpAnswerChoice = null;
                    } else {
                        _tmpAnswerChoice = _cursor.getString(_cursorIndexOfAnswerChoice);
                    }
                    final String _tmpOption;
                    if (_cursor.isNull(_cursorIndexOfOption)) {
                        _tmpOption = null;
                    } else {
                        _tmpOption = _cursor.getString(_cursorIndexOfOption);
                    }
                    final int _tmpAnswerSequence;
                    _tmpAnswerSequence = _cursor.getInt(_cursorIndexOfAnswerSequence);
                    final String _tmpItemId;
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    _item_1 = new PreAssessmentQuestionOptionEntity(_tmpId,_tmpStudentAnswer,_tmpCorrectAnswer,_tmpAnswerChoice,_tmpOption,_tmpAnswerSequence,_tmpItemId);
                    // Options are appended in cursor order. The query has no ORDER BY, so the
                    // order within a list is not fixed by this code.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each list in the map, keyed by itemCode, with the items that share that itemCode. Each
    // item comes with its options, fetched in between by a second pass over the same cursor.
    private void __fetchRelationshipPreAssessmentQuestionItemAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionItemModel(
            final ArrayMap<String, ArrayList<PreAssessmentQuestionItemModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set returns at once, as in the option fetch.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Same split into batches of at most 999 keys, each handled by a recursive call.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipPreAssessmentQuestionItemAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionItemModel(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // id is selected first, and the code below relies on it sitting at column 0.
        _stringBuilder.append("SELECT `id`,`subQuestionText`,`optionCount`,`itemCode` FROM `PreAssessmentQuestionItem` WHERE `itemCode` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // This cursor is walked twice: once to collect item ids, then once to build the items.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // _itemItemCodeIndex tells which index in result set is itemCode
            final int _itemItemCodeIndex = CursorUtil.getColumnIndex(_cursor, "itemCode");
            // A missing itemCode column means nothing can be matched, so every list is left empty.
            if (_itemItemCodeIndex == -1) {
                return;
            }
            // Keyed by item id. This map is passed to the option fetch, which fills it.
            final ArrayMap<String, ArrayList<PreAssessmentQuestionOptionEntity>> _mapOptions = new ArrayMap<String, ArrayList<PreAssessmentQuestionOptionEntity>>();
            while (_cursor.moveToNext()) {
                // Column 0 is the item id. The options' itemId column refers to this value.
                final String _tmpKey = _cursor.getString(0);
                if (!_mapOptions.containsKey(_tmpKey)) {
                    _mapOptions.put(_tmpKey, new ArrayList<PreAssessmentQuestionOptionEntity>());
                }
            }
            // Rewinds the cursor so the build loop can read every item row again.
            _cursor.moveToPosition(-1);
            // Fills the options for all collected item ids in one batched query before any item
            // model is built, so each model gets its complete option list.
            __fetchRelationshipPreAssessmentQuestionOptionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionOptionEntity(_mapOptions);
            // These fixed positions follow the SELECT list above.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfSubQuestionText = 1;
            final int _cursorIndexOfOptionCount = 2;
            final int _cursorIndexOfItemCode = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // Groups items by itemCode: the row is attached to the parent list for that code,
                // or skipped if that code was not requested.
                _tmpKey = _cursor.getString(_itemItemCodeIndex);
                final ArrayList<PreAssessmentQuestionItemModel> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PreAssessmentQuestionItemModel _item_1;
                    final PreAssessmentQuestionItemEntity _tmpItem;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpSubQuestionText;
                    if (_cursor.isNull(_cursorIndexOfSubQuestionText)) {
                        _tmpSubQuestionText = null;
                    } else {
                        _tmpSubQuestionText = _cursor.getString(_cursorIndexOfSubQuestionText);
                    }
                    final int _tmpOptionCount;
                    _tmpOptionCount = _cursor.getInt(_cursorIndexOfOptionCount);
                    final String _tmpItemCode;
                    _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                    _tmpItem = new PreAssessmentQuestionItemEntity(_tmpId,_tmpSubQuestionText,_tmpOptionCount,_tmpItemCode);
                    final ArrayList<PreAssessmentQuestionOptionEntity> _tmpOptionsCollection;
                    // Looks up the options by this row's id in column 0. An item with no options
                    // gets the empty list created in the first pass.
                    _tmpOptionsCollection = _mapOptions.get(_cursor.getString(0));
                    _item_1 = new PreAssessmentQuestionItemModel(_tmpItem,_tmpOptionsCollection);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each list in the map, keyed by numeric arpId, with the question rows for that report,
    // each with its items and options. The work is delegated down the chain: questions, then
    // items, then options.
    private void __fetchRelationshipPreAssessmentReportQuestionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentReportQuestionModel(
            final LongSparseArray<ArrayList<PreAssessmentReportQuestionModel>> _map) {
        // No report keys means no question query.
        if (_map.isEmpty()) {
            return;
        }
        // Splits into batches of at most 999 keys, as the other fetches do, and uses the
        // LongSparseArray variant because the keys here are longs.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipPreAssessmentReportQuestionAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentReportQuestionModel(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `pamsTopicId`,`studyPlanTopicId`,`deliveryNumber`,`itemType`,`topQuestionText`,`candidateResponse`,`itemKey`,`itemCount`,`hasSubQuestions`,`isCorrect`,`itemCode`,`competencyNumber`,`arpId` FROM `PreAssessmentReportQuestion` WHERE `arpId` IN (");
        // The placeholder count equals the number of distinct arpId keys. For example, keys 5 and
        // 9 give IN (?,?).
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys by position using keyAt, since a LongSparseArray has no key set to
        // iterate.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // _itemArpIdIndex tells which index in result set is arpId
            final int _itemArpIdIndex = CursorUtil.getColumnIndex(_cursor, "arpId");
            if (_itemArpIdIndex == -1) {
                return;
            }
            // Keyed by itemCode. It is filled by the item fetch and read back in the build loop.
            final ArrayMap<String, ArrayList<PreAssessmentQuestionItemModel>> _mapItems = new ArrayMap<String, ArrayList<PreAssessmentQuestionItemModel>>();
            while (_cursor.moveToNext()) {
                // Column 10 is itemCode in the SELECT list above. It is the key that links each
                // question to its items.
                final String _tmpKey = _cursor.getString(10);
                if (!_mapItems.containsKey(_tmpKey)) {
                    _mapItems.put(_tmpKey, new ArrayList<PreAssessmentQuestionItemModel>());
                }
            }
            // Rewinds the cursor after the key pass so the build loop can start from the first
            // row.
            _cursor.moveToPosition(-1);
            // Fills the items, and through them the options, for every collected itemCode before
            // any question model is built.
            __fetchRelationshipPreAssessmentQuestionItemAseduWguStudentsMvvmDbModelPreassessmentPreAssessmentQuestionItemModel(_mapItems);
            // These fixed positions follow the SELECT list above. Column 10 used in the key pass
            // is the same as the itemCode index here.
            final int _cursorIndexOfPamsTopicId = 0;
            final int _cursorIndexOfStudyPlanTopicId = 1;
            final int _cursorIndexOfDeliveryNumber = 2;
            final int _cursorIndexOfItemType = 3;
            final int _cursorIndexOfTopQuestionText = 4;
            final int _cursorIndexOfCandidateResponse = 5;
            final int _cursorIndexOfItemKey = 6;
            final int _cursorIndexOfItemCount = 7;
            final int _cursorIndexOfHasSubQuestions = 8;
            final int _cursorIndexOfIsCorrect = 9;
            final int _cursorIndexOfItemCode = 10;
            final int _cursorIndexOfCompetencyNumber = 11;
            final int _cursorIndexOfArpId = 12;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Groups questions by their report: a row with arpId 42 goes into the list created
                // for key 42.
                _tmpKey = _cursor.getLong(_itemArpIdIndex);
                final ArrayList<PreAssessmentReportQuestionModel> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PreAssessmentReportQuestionModel _item_1;
                    final PreAssessmentReportQuestionEntity _tmpItem;
                    final long _tmpPamsTopicId;
                    _tmpPamsTopicId = _cursor.getLong(_cursorIndexOfPamsTopicId);
                    final long _tmpStudyPlanTopicId;
                    _tmpStudyPlanTopicId = _cursor.getLong(_cursorIndexOfStudyPlanTopicId);
                    final int _tmpDeliveryNumber;
                    _tmpDeliveryNumber = _cursor.getInt(_cursorIndexOfDeliveryNumber);
                    final String _tmpItemType;
                    if (_cursor.isNull(_cursorIndexOfItemType)) {
                        _tmpItemType = null;
                    } else {
                        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                    }
                    final String _tmpTopQuestionText;
                    if (_cursor.isNull(_cursorIndexOfTopQuestionText)) {
                        _tmpTopQuestionText = null;
                    } else {
                        _tmpTopQuestionText = _cursor.getString(_cursorIndexOfTopQuestionText);
                    }
                    final String _tmpCandidateResponse;
                    if (_cursor.isNull(_cursorIndexOfCandidateResponse)) {
                        _tmpCandidateResponse = null;
                    } else {
                        _tmpCandidateResponse = _cursor.getString(_cursorIndexOfCandidateResponse);
                    }
                    final String _tmpItemKey;
                    if (_cursor.isNull(_cursorIndexOfItemKey)) {
                        _tmpItemKey = null;
                    } else {
                        _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
                    }
                    final int _tmpItemCount;
                    _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                    final boolean _tmpHasSubQuestions;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfHasSubQuestions);
                    _tmpHasSubQuestions = _tmp != 0;
                    final boolean _tmpIsCorrect;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsCorrect);
                    _tmpIsCorrect = _tmp_1 != 0;
                    final String _tmpItemCode;
                    _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                    final String _tmpCompetencyNumber;
                    _tmpCompetencyNumber = _cursor.getString(_cursorIndexOfCompetencyNumber);
                    final int _tmpArpId;
                    _tmpArpId = _cursor.getInt(_cursorIndexOfArpId);
                    _tmpItem = new PreAssessmentReportQuestionEntity(_tmpPamsTopicId,_tmpStudyPlanTopicId,_tmpDeliveryNumber,_tmpItemType,_tmpTopQuestionText,_tmpCandidateResponse,_tmpItemKey,_tmpItemCount,_tmpHasSubQuestions,_tmpIsCorrect,_tmpItemCode,_tmpCompetencyNumber,_tmpArpId);
                    final ArrayList<PreAssessmentQuestionItemModel> _tmpItemsCollection;
                    // Attaches this question's items by its itemCode. A question whose itemCode
                    // matches no item gets an empty list.
                    _tmpItemsCollection = _mapItems.get(_cursor.getString(10));
                    _item_1 = new PreAssessmentReportQuestionModel(_tmpItem,_tmpItemsCollection);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
