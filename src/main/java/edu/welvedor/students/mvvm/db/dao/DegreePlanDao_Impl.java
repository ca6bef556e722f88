/*
 * Stores and reads a degree plan tree in SQLite through Room. The tree is a plan row, its terms,
 * each term's courses, each course's assessments and each term's experience requirement, alongside
 * separate term learning plan rows. Writes use insert adapters that bind every entity field,
 * turning Booleans into 1/0 and nulls into SQL NULL, plus shared statements that update one
 * course's state or empty a table. Full-plan reads load the plan row, then fill its terms through
 * a chain of private batch fetchers keyed by string ids. Each fetcher gathers child keys from its
 * own rows and calls the next fetcher before building results. All fetchers run inside the reading
 * method's transaction and open none of their own.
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

import edu.welvedor.students.mvvm.db.model.degreeplan.AssessmentsEntity;
import edu.welvedor.students.mvvm.db.model.degreeplan.CourseStateConverter;
import edu.welvedor.students.mvvm.db.model.degreeplan.DegreePlanEntity;
import edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement;
import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData;
import edu.welvedor.students.mvvm.db.model.degreeplan.FullExperienceRequirement;
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData;
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData;
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity;
import edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity;
import edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity;
import edu.welvedor.students.mvvm.degreeplan.model.CourseState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Implements the abstract DAO against the RoomDatabase given to the constructor. The adapters,
 * shared statements and the converter are built once per instance and reused by every call, so one
 * instance serves all reads and writes on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DegreePlanDao_Impl extends DegreePlanDao {
  // Database that every method runs on. Public methods open and end transactions on it; the
  // private relationship fetchers query it directly and rely on the transaction already opened by
  // the method that called them.
  private final RoomDatabase __db;

  // One converter serves both directions. It turns a CourseState into the string stored in
  // courseStatusCode on insert and update, and turns that string back into a CourseState when
  // course rows are read. The two directions must stay inverse for a state to round-trip.
  private final CourseStateConverter __courseStateConverter = new CourseStateConverter();

  // Each insertion adapter pairs an INSERT OR REPLACE statement for one table with a bind method
  // that fills its placeholders in the same order as the column list; insert compiles and runs
  // that statement on __db.
  private final EntityInsertionAdapter<DegreePlanEntity> __insertionAdapterOfDegreePlanEntity;

  private final EntityInsertionAdapter<TermEntity> __insertionAdapterOfTermEntity;

  private final EntityInsertionAdapter<TermCourseEntity> __insertionAdapterOfTermCourseEntity;

  private final EntityInsertionAdapter<AssessmentsEntity> __insertionAdapterOfAssessmentsEntity;

  private final EntityInsertionAdapter<ExperienceRequirement> __insertionAdapterOfExperienceRequirement;

  private final EntityInsertionAdapter<TermLearningPlanEntity> __insertionAdapterOfTermLearningPlanEntity;

  // Reusable compiled UPDATE and DELETE statements. Each use calls acquire, binds, executes, then
  // calls release in a finally block so the statement is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateInCourse;

  private final SharedSQLiteStatement __preparedStmtOfCleanDegreePlanTable;

  private final SharedSQLiteStatement __preparedStmtOfCleanTermLearningPlan;

  // Builds every adapter and shared statement up front and executes no SQL here. Each adapter's
  // SQL text comes from its createQuery, and its bind method must stay in step with that text:
  // placeholder n receives the n-th listed column.
  public DegreePlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDegreePlanEntity = new EntityInsertionAdapter<DegreePlanEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a primary or unique
        // key makes SQLite delete the old row before inserting, so writing a plan again refreshes
        // it instead of failing. Fourteen placeholders follow the fourteen listed columns.
        return "INSERT OR REPLACE INTO `DegreePlan` (`degreePlanVersionId`,`name`,`currentPlan`,`pidm`,`uuid`,`includeTransferTerm`,`lastFaaTermCode`,`fillerTerms`,`numberOfCompletedTerms`,`completedCus`,`currentTermCompletedCus`,`transferCus`,`earnedCus`,`fieldExperienceUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DegreePlanEntity value) {
        // The version id is passed straight to bindString with no null branch, so it must be
        // non-null here; it is also the key that links terms to this plan when the tree is read
        // back.
        stmt.bindString(1, value.getDegreePlanVersionId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Nullable Booleans map to NULL, 1 or 0. For example currentPlan true binds 1, false binds
        // 0, and null leaves the column NULL, which the read side turns back into null rather than
        // false.
        final Integer _tmp;
        if (value.getCurrentPlan() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCurrentPlan() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // pidm is stored as text in this table, while the learning plan adapter below binds its
        // pidm as a long.
        if (value.getPidm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPidm());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        final Integer _tmp_1;
        if (value.getIncludeTransferTerm() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIncludeTransferTerm() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getLastFaaTermCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastFaaTermCode());
        }
        if (value.getFillerTerms() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFillerTerms());
        }
        // Count fields are nullable Integers bound as longs. A null leaves the column NULL instead
        // of writing 0, so the reader can tell a missing count from zero.
        if (value.getNumberOfCompletedTerms() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getNumberOfCompletedTerms());
        }
        if (value.getCompletedCus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCompletedCus());
        }
        if (value.getCurrentTermCompletedCus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCurrentTermCompletedCus());
        }
        if (value.getTransferCus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTransferCus());
        }
        if (value.getEarnedCus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEarnedCus());
        }
        if (value.getFieldExperienceUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFieldExperienceUrl());
        }
      }
    };
    // Adapter for Term rows; the same replace behaviour applies, and each of the 21 placeholders
    // is filled in column order by bind.
    this.__insertionAdapterOfTermEntity = new EntityInsertionAdapter<TermEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Term` (`termCode`,`termPlanId`,`startDate`,`endDate`,`termNumber`,`termStatus`,`current`,`transferTerm`,`completed`,`remaining`,`approved`,`approvedDate`,`enrolledDate`,`competencyUnits`,`approvedBy`,`totalCus`,`pidm`,`startDateFormatted`,`endDateFormatted`,`lateReferralRequired`,`inPreviousProgram`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TermEntity value) {
        // termCode is bound without a null check. It is the value the read chain uses to find this
        // term's courses and experience requirement, so it must be non-null and match those rows.
        stmt.bindString(1, value.getTermCode());
        // termPlanId is what the term fetcher compares with a plan's degreePlanVersionId. A term
        // stored with a null or non-matching value here never appears inside any
        // FullDegreePlanData.
        if (value.getTermPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTermPlanId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getTermNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTermNumber());
        }
        if (value.getTermStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTermStatus());
        }
        // Each nullable Boolean of the term goes through the same two steps: map to null, 1 or 0,
        // then bind NULL or the long.
        final Integer _tmp;
        if (value.getCurrent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCurrent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getTransferTerm() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getTransferTerm() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getCompleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCompleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getRemaining() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getRemaining() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getApproved() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getApproved() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        if (value.getApprovedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApprovedDate());
        }
        if (value.getEnrolledDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnrolledDate());
        }
        // In this table competencyUnits is an integer, while totalCus on position 16 is bound as a
        // double; the term reader reads them back with getInt and getDouble to match.
        if (value.getCompetencyUnits() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCompetencyUnits());
        }
        if (value.getApprovedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getApprovedBy());
        }
        if (value.getTotalCus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getTotalCus());
        }
        if (value.getPidm() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPidm());
        }
        if (value.getStartDateFormatted() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStartDateFormatted());
        }
        if (value.getEndDateFormatted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEndDateFormatted());
        }
        final Integer _tmp_5;
        if (value.getLateReferralRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getLateReferralRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getInPreviousProgram() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getInPreviousProgram() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
      }
    };
    // Adapter for TermCourse rows, 32 columns in the listed order.
    this.__insertionAdapterOfTermCourseEntity = new EntityInsertionAdapter<TermCourseEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TermCourse` (`termCode`,`title`,`courseCode`,`competencyUnits`,`completed`,`startDate`,`endDate`,`activityDate`,`gradeDate`,`nonDegreeRequirement`,`enrolled`,`incomplete`,`version`,`pidm`,`startDateFormatted`,`endDateFormatted`,`courseStatusDateFormatted`,`gradeDateFormatted`,`activityDateFormatted`,`courseGradeDescription`,`courseStatus`,`courseUrl`,`courseVersionId`,`courseStatusCode`,`crossWalking`,`dropped`,`courseLevel`,`courseType`,`studyPlanType`,`isCurrent`,`objective`,`performance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TermCourseEntity value) {
        // termCode is bound without a null check; the course fetcher groups courses under their
        // term by this value.
        stmt.bindString(1, value.getTermCode());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseCode());
        }
        if (value.getCompetencyUnits() == null) {
          stmt.bindNull(4);
        } else {
          // Course competency units are a Double bound with bindDouble, unlike the integer
          // competencyUnits column of Term.
          stmt.bindDouble(4, value.getCompetencyUnits());
        }
        final Integer _tmp;
        if (value.getCompleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCompleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndDate());
        }
        if (value.getActivityDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivityDate());
        }
        if (value.getGradeDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGradeDate());
        }
        final Integer _tmp_1;
        if (value.getNonDegreeRequirement() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNonDegreeRequirement() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getEnrolled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEnrolled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getIncomplete() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getIncomplete() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVersion());
        }
        if (value.getPidm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPidm());
        }
        if (value.getStartDateFormatted() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartDateFormatted());
        }
        if (value.getEndDateFormatted() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndDateFormatted());
        }
        if (value.getCourseStatusDateFormatted() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCourseStatusDateFormatted());
        }
        if (value.getGradeDateFormatted() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGradeDateFormatted());
        }
        if (value.getActivityDateFormatted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActivityDateFormatted());
        }
        if (value.getCourseGradeDescription() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCourseGradeDescription());
        }
        if (value.getCourseStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCourseStatus());
        }
        if (value.getCourseUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCourseUrl());
        }
        // courseVersionId is required non-null. It is the WHERE key of updateStateInCourse and the
        // value assessments are matched against when a full plan is read.
        stmt.bindString(23, value.getCourseVersionId());
        // The state is stored as the converter's string form; a null state stays NULL, and readers
        // only call stringToCourseState for non-NULL values.
        final String _tmp_4;
        if (value.getCourseStatusCode() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = __courseStateConverter.degreePlanStateToString(value.getCourseStatusCode());
        }
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCrossWalking() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCrossWalking() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getDropped() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDropped() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        if (value.getCourseLevel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCourseLevel());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCourseType());
        }
        if (value.getStudyPlanType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStudyPlanType());
        }
        final Integer _tmp_7;
        // isCurrent follows the same null, 1 or 0 encoding as the other Boolean fields.
        if (value.isCurrent() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isCurrent() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_7);
        }
        if (value.getObjective() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getObjective());
        }
        if (value.getPerformance() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getPerformance());
        }
      }
    };
    // Adapter for AssessmentsEntity rows, whose first column is a numeric id.
    this.__insertionAdapterOfAssessmentsEntity = new EntityInsertionAdapter<AssessmentsEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0. If id is an integer primary key SQLite then
        // assigns a new rowid, so an entity with id 0 creates a row while a non-zero id replaces
        // the matching one.
        return "INSERT OR REPLACE INTO `AssessmentsEntity` (`id`,`assessmentsEntityID`,`type`,`status`,`title`,`termCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AssessmentsEntity value) {
        // The id is a primitive long and is always bound; 0 is the value nullif turns into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAssessmentsEntityID() == null) {
          stmt.bindNull(2);
        } else {
          // assessmentsEntityID is the column the assessment fetcher matches against a course's
          // courseVersionId; that match is the only way an assessment is attached to a course in a
          // full plan.
          stmt.bindString(2, value.getAssessmentsEntityID());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTermCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTermCode());
        }
      }
    };
    // Adapter for ExperienceRequirement rows, also using nullif on its numeric id.
    this.__insertionAdapterOfExperienceRequirement = new EntityInsertionAdapter<ExperienceRequirement>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExperienceRequirement` (`id`,`termExperienceRequirement`,`httpStatus`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ExperienceRequirement value) {
        stmt.bindLong(1, value.getId());
        // termExperienceRequirement is bound without a null check. The experience fetcher matches
        // it against a term's termCode to attach the requirement to that term.
        stmt.bindString(2, value.getTermExperienceRequirement());
        if (value.getHttpStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHttpStatus());
        }
      }
    };
    // Adapter for TermLearningPlan rows. Its id is a string bound as is, so no nullif step
    // applies.
    this.__insertionAdapterOfTermLearningPlanEntity = new EntityInsertionAdapter<TermLearningPlanEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TermLearningPlan` (`id`,`submissionId`,`learningPlanURL`,`termCode`,`pidm`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TermLearningPlanEntity value) {
        // The string id is required non-null; getTermLearningPlanEntityById looks rows up by this
        // value.
        stmt.bindString(1, value.getId());
        if (value.getSubmissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubmissionId());
        }
        if (value.getLearningPlanURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLearningPlanURL());
        }
        // termCode and pidm are bound as longs here. The readers use getInt, so values round-trip
        // only within int range.
        if (value.getTermCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTermCode());
        }
        if (value.getPidm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPidm());
        }
      }
    };
    // Sets the stored state of courses matching both courseVersionId and termCode, so a course
    // version listed under several terms changes only in the named term.
    this.__preparedStmtOfUpdateStateInCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TermCourse SET courseStatusCode=? WHERE courseVersionId=? AND termCode=?";
        return _query;
      }
    };
    // Deletes every row of DegreePlan, since the statement has no WHERE clause; the statement
    // names only that table.
    this.__preparedStmtOfCleanDegreePlanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DegreePlan";
        return _query;
      }
    };
    // Deletes every row of TermLearningPlan, which insertFullTermLearning can then refill inside
    // its own transaction.
    this.__preparedStmtOfCleanTermLearningPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TermLearningPlan";
        return _query;
      }
    };
  }

  // Inserts or replaces one plan row in its own transaction. If binding or the insert throws,
  // endTransaction runs without setTransactionSuccessful and the write is rolled back.
  @Override
  public void insertDegreePlan(final DegreePlanEntity courseEntity) {
    // Room check that this blocking method is not called from within a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDegreePlanEntity.insert(courseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row pattern for a term: begin, insert, mark success, end in finally so an
  // exception rolls back.
  @Override
  public void insertTermEntity(final TermEntity termEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermEntity.insert(termEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one course row. Called inside an outer transaction, it joins that
  // transaction instead of committing on its own.
  @Override
  public void insertTermCourseEntity(final TermCourseEntity termEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermCourseEntity.insert(termEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one assessment; an id of 0 lets SQLite choose the key through nullif, as set up in the
  // adapter.
  @Override
  public void insertAssessmentEntity(final AssessmentsEntity termEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssessmentsEntity.insert(termEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one experience requirement under the same transaction pattern; the non-null
  // termExperienceRequirement is required by its bind.
  @Override
  public void insertExperienceRequirement(final ExperienceRequirement experienceRequirement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExperienceRequirement.insert(experienceRequirement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one learning plan row keyed by its string id.
  @Override
  public void insertTermLearningPlanEntity(final TermLearningPlanEntity termLearningPlanEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermLearningPlanEntity.insert(termLearningPlanEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's insertFullDegreePlanData inside one transaction. Inserts it makes on
  // this database join that transaction, so they all commit on setTransactionSuccessful, and an
  // exception before that point rolls every one of them back.
  @SuppressWarnings("unchecked")
  @Override
  public void insertFullDegreePlanData(final FullDegreePlanData fullDegreePlanData) {
    __db.beginTransaction();
    try {
      super.insertFullDegreePlanData(fullDegreePlanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base class's insertFullTermLearning in a single transaction, so its work on
  // TermLearningPlan commits as a whole or not at all.
  @SuppressWarnings("unchecked")
  @Override
  public void insertFullTermLearning(final List<TermLearningPlanEntity> termLearningPlan) {
    __db.beginTransaction();
    try {
      super.insertFullTermLearning(termLearningPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the course state for one course version in one term. Zero matching rows is not an
  // error, and the row count from executeUpdateDelete is not returned.
  @Override
  public void updateStateInCourse(final String courseVersionId, final String termCode,
      final CourseState state) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Bindings from an earlier call do not matter because all
    // three placeholders are bound again below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateInCourse.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The state is converted first and bound to the SET placeholder, position 1. The WHERE keys
    // follow at 2 and 3 in the order they appear in the SQL, not the order of the parameters.
    _tmp = __courseStateConverter.degreePlanStateToString(state);
    _stmt.bindString(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, courseVersionId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, termCode);
    // release sits in the outer finally so the shared statement is handed back even when the
    // update or the transaction throws, letting later calls reuse it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStateInCourse.release(_stmt);
    }
  }

  // Empties DegreePlan in its own transaction, using the same acquire, execute, release order as
  // the update.
  @Override
  public void cleanDegreePlanTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanDegreePlanTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanDegreePlanTable.release(_stmt);
    }
  }

  // Empties TermLearningPlan; the statement is released after the transaction has ended, whatever
  // the outcome.
  @Override
  public void cleanTermLearningPlan() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTermLearningPlan.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanTermLearningPlan.release(_stmt);
    }
  }

  // Loads one plan with its full term tree, or null when DegreePlan is empty. LIMIT 1 without
  // ORDER BY leaves the row choice to SQLite, so with several plans stored this query does not
  // define which one is returned.
  @Override
  public FullDegreePlanData getFirstFullDegreePlan() {
    final String _sql = "SELECT * FROM DegreePlan Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in getFullDegreePlanId, the transaction makes the plan row and the term, course and
    // assessment queries read one consistent state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
    // true is passed on every query in this class whose cursor is walked twice (a key pass, then a
    // value pass); the single-pass queries pass false.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, instead of reading from a
      // wrong index later.
      final int _cursorIndexOfDegreePlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "degreePlanVersionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
      final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIncludeTransferTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "includeTransferTerm");
      final int _cursorIndexOfLastFaaTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFaaTermCode");
      final int _cursorIndexOfFillerTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "fillerTerms");
      final int _cursorIndexOfNumberOfCompletedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCompletedTerms");
      final int _cursorIndexOfCompletedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "completedCus");
      final int _cursorIndexOfCurrentTermCompletedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTermCompletedCus");
      final int _cursorIndexOfTransferCus = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCus");
      final int _cursorIndexOfEarnedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCus");
      final int _cursorIndexOfFieldExperienceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldExperienceUrl");
      // Key pass: one empty term list per distinct plan id. containsKey stops a repeated id from
      // replacing a list already placed; with LIMIT 1 the map holds at most one key.
      final ArrayMap<String, ArrayList<FullTermData>> _collectionTerms = new ArrayMap<String, ArrayList<FullTermData>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfDegreePlanVersionId);
        if (!_collectionTerms.containsKey(_tmpKey)) {
          _collectionTerms.put(_tmpKey, new ArrayList<FullTermData>());
        }
      }
      // Rewinds the cursor after the key pass so the rows can be read again once the related terms
      // are loaded.
      _cursor.moveToPosition(-1);
      // Fills the lists in _collectionTerms in place with terms whose termPlanId equals the plan
      // id, descending to courses, assessments and experience requirements. An empty map returns
      // without querying.
      __fetchRelationshipTermAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermData(_collectionTerms);
      final FullDegreePlanData _result;
      // Only the first row is mapped. NULL columns become null fields, and a stored integer
      // becomes a Boolean by comparing it to 0, so 1 or 2 reads as true and 0 as false.
      if (_cursor.moveToFirst()) {
        final String _tmpDegreePlanVersionId;
        // Read with no null check, matching the non-null bind on insert.
        _tmpDegreePlanVersionId = _cursor.getString(_cursorIndexOfDegreePlanVersionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpCurrentPlan;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCurrentPlan);
        }
        if (_tmp == null) {
          _tmpCurrentPlan = null;
        } else {
          _tmpCurrentPlan = _tmp != 0;
        }
        final String _tmpPidm;
        if (_cursor.isNull(_cursorIndexOfPidm)) {
          _tmpPidm = null;
        } else {
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Boolean _tmpIncludeTransferTerm;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIncludeTransferTerm)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIncludeTransferTerm);
        }
        if (_tmp_1 == null) {
          _tmpIncludeTransferTerm = null;
        } else {
          _tmpIncludeTransferTerm = _tmp_1 != 0;
        }
        final String _tmpLastFaaTermCode;
        if (_cursor.isNull(_cursorIndexOfLastFaaTermCode)) {
          _tmpLastFaaTermCode = null;
        } else {
          _tmpLastFaaTermCode = _cursor.getString(_cursorIndexOfLastFaaTermCode);
        }
        final String _tmpFillerTerms;
        if (_cursor.isNull(_cursorIndexOfFillerTerms)) {
          _tmpFillerTerms = null;
        } else {
          _tmpFillerTerms = _cursor.getString(_cursorIndexOfFillerTerms);
        }
        final Integer _tmpNumberOfCompletedTerms;
        if (_cursor.isNull(_cursorIndexOfNumberOfCompletedTerms)) {
          _tmpNumberOfCompletedTerms = null;
        } else {
          _tmpNumberOfCompletedTerms = _cursor.getInt(_cursorIndexOfNumberOfCompletedTerms);
        }
        final Integer _tmpCompletedCus;
        if (_cursor.isNull(_cursorIndexOfCompletedCus)) {
          _tmpCompletedCus = null;
        } else {
          _tmpCompletedCus = _cursor.getInt(_cursorIndexOfCompletedCus);
        }
        final Integer _tmpCurrentTermCompletedCus;
        if (_cursor.isNull(_cursorIndexOfCurrentTermCompletedCus)) {
          _tmpCurrentTermCompletedCus = null;
        } else {
          _tmpCurrentTermCompletedCus = _cursor.getInt(_cursorIndexOfCurrentTermCompletedCus);
        }
        final Integer _tmpTransferCus;
        if (_cursor.isNull(_cursorIndexOfTransferCus)) {
          _tmpTransferCus = null;
        } else {
          _tmpTransferCus = _cursor.getInt(_cursorIndexOfTransferCus);
        }
        final Integer _tmpEarnedCus;
        if (_cursor.isNull(_cursorIndexOfEarnedCus)) {
          _tmpEarnedCus = null;
        } else {
          _tmpEarnedCus = _cursor.getInt(_cursorIndexOfEarnedCus);
        }
        final String _tmpFieldExperienceUrl;
        if (_cursor.isNull(_cursorIndexOfFieldExperienceUrl)) {
          _tmpFieldExperienceUrl = null;
        } else {
          _tmpFieldExperienceUrl = _cursor.getString(_cursorIndexOfFieldExperienceUrl);
        }
        final DegreePlanEntity _tmpDegreePlan = new DegreePlanEntity(_tmpDegreePlanVersionId,_tmpName,_tmpCurrentPlan,_tmpPidm,_tmpUuid,_tmpIncludeTransferTerm,_tmpLastFaaTermCode,_tmpFillerTerms,_tmpNumberOfCompletedTerms,_tmpCompletedCus,_tmpCurrentTermCompletedCus,_tmpTransferCus,_tmpEarnedCus,_tmpFieldExperienceUrl);
        // Looks up the terms by the same id used as the key in the first pass, so a plan with no
        // terms gets that empty list, never null.
        final ArrayList<FullTermData> _tmpTermsCollection = _collectionTerms.get(_cursor.getString(_cursorIndexOfDegreePlanVersionId));
        _result = new FullDegreePlanData(_tmpDegreePlan,_tmpTermsCollection);
      } else {
        _result = null;
      }
      // Success is marked before return so endTransaction ends the read normally. The inner
      // finally closes the cursor and releases the pooled query before the outer finally ends the
      // transaction.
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

  // Assembles the plan whose degreePlanVersionId matches, with its term tree, the same way as
  // getFirstFullDegreePlan. Returns null when nothing matches; if several rows shared the id, only
  // the first would be mapped.
  @Override
  public FullDegreePlanData getFullDegreePlanId(final String degreePlanVersionId) {
    final String _sql = "SELECT * FROM DegreePlan WHERE degreePlanVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes to the single placeholder; a null id would be rejected by bindString.
    _statement.bindString(_argIndex, degreePlanVersionId);
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the query and spans the nested fetchers below, which do not
    // open their own.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfDegreePlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "degreePlanVersionId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlan");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfIncludeTransferTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "includeTransferTerm");
        final int _cursorIndexOfLastFaaTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFaaTermCode");
        final int _cursorIndexOfFillerTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "fillerTerms");
        final int _cursorIndexOfNumberOfCompletedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCompletedTerms");
        final int _cursorIndexOfCompletedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "completedCus");
        final int _cursorIndexOfCurrentTermCompletedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTermCompletedCus");
        final int _cursorIndexOfTransferCus = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCus");
        final int _cursorIndexOfEarnedCus = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCus");
        final int _cursorIndexOfFieldExperienceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldExperienceUrl");
        // Key pass as in getFirstFullDegreePlan; with a matching plan the map holds exactly that
        // one id.
        final ArrayMap<String, ArrayList<FullTermData>> _collectionTerms = new ArrayMap<String, ArrayList<FullTermData>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDegreePlanVersionId);
          if (!_collectionTerms.containsKey(_tmpKey)) {
            _collectionTerms.put(_tmpKey, new ArrayList<FullTermData>());
          }
        }
        _cursor.moveToPosition(-1);
        // Loads the terms for the matched plan, plus their courses, assessments and experience
        // requirements, into the list under that id.
        __fetchRelationshipTermAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermData(_collectionTerms);
        final FullDegreePlanData _result;
        if (_cursor.moveToFirst()) {
          final String _tmpDegreePlanVersionId;
          _tmpDegreePlanVersionId = _cursor.getString(_cursorIndexOfDegreePlanVersionId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Boolean _tmpCurrentPlan;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfCurrentPlan);
          }
          if (_tmp == null) {
            _tmpCurrentPlan = null;
          } else {
            _tmpCurrentPlan = _tmp != 0;
          }
          final String _tmpPidm;
          if (_cursor.isNull(_cursorIndexOfPidm)) {
            _tmpPidm = null;
          } else {
            _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          }
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final Boolean _tmpIncludeTransferTerm;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIncludeTransferTerm)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIncludeTransferTerm);
          }
          if (_tmp_1 == null) {
            _tmpIncludeTransferTerm = null;
          } else {
            _tmpIncludeTransferTerm = _tmp_1 != 0;
          }
          final String _tmpLastFaaTermCode;
          if (_cursor.isNull(_cursorIndexOfLastFaaTermCode)) {
            _tmpLastFaaTermCode = null;
          } else {
            _tmpLastFaaTermCode = _cursor.getString(_cursorIndexOfLastFaaTermCode);
          }
          final String _tmpFillerTerms;
          if (_cursor.isNull(_cursorIndexOfFillerTerms)) {
            _tmpFillerTerms = null;
          } else {
            _tmpFillerTerms = _cursor.getString(_cursorIndexOfFillerTerms);
          }
          final Integer _tmpNumberOfCompletedTerms;
          if (_cursor.isNull(_cursorIndexOfNumberOfCompletedTerms)) {
            _tmpNumberOfCompletedTerms = null;
          } else {
            _tmpNumberOfCompletedTerms = _cursor.getInt(_cursorIndexOfNumberOfCompletedTerms);
          }
          final Integer _tmpCompletedCus;
          if (_cursor.isNull(_cursorIndexOfCompletedCus)) {
            _tmpCompletedCus = null;
          } else {
            _tmpCompletedCus = _cursor.getInt(_cursorIndexOfCompletedCus);
          }
          final Integer _tmpCurrentTermCompletedCus;
          if (_cursor.isNull(_cursorIndexOfCurrentTermCompletedCus)) {
            _tmpCurrentTermCompletedCus = null;
          } else {
            _tmpCurrentTermCompletedCus = _cursor.getInt(_cursorIndexOfCurrentTermCompletedCus);
          }
          final Integer _tmpTransferCus;
          if (_cursor.isNull(_cursorIndexOfTransferCus)) {
            _tmpTransferCus = null;
          } else {
            _tmpTransferCus = _cursor.getInt(_cursorIndexOfTransferCus);
          }
          final Integer _tmpEarnedCus;
          if (_cursor.isNull(_cursorIndexOfEarnedCus)) {
            _tmpEarnedCus = null;
          } else {
            _tmpEarnedCus = _cursor.getInt(_cursorIndexOfEarnedCus);
          }
          final String _tmpFieldExperienceUrl;
          if (_cursor.isNull(_cursorIndexOfFieldExperienceUrl)) {
            _tmpFieldExperienceUrl = null;
          } else {
            _tmpFieldExperienceUrl = _cursor.getString(_cursorIndexOfFieldExperienceUrl);
          }
          final DegreePlanEntity _tmpDegreePlan = new DegreePlanEntity(_tmpDegreePlanVersionId,_tmpName,_tmpCurrentPlan,_tmpPidm,_tmpUuid,_tmpIncludeTransferTerm,_tmpLastFaaTermCode,_tmpFillerTerms,_tmpNumberOfCompletedTerms,_tmpCompletedCus,_tmpCurrentTermCompletedCus,_tmpTransferCus,_tmpEarnedCus,_tmpFieldExperienceUrl);
          // The collection is found under the same id the key pass used, so a matched plan never
          // gets a null term list.
          final ArrayList<FullTermData> _tmpTermsCollection = _collectionTerms.get(_cursor.getString(_cursorIndexOfDegreePlanVersionId));
          _result = new FullDegreePlanData(_tmpDegreePlan,_tmpTermsCollection);
        } else {
          _result = null;
        }
        // Marks the read transaction successful just before returning the mapped plan or null.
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

  // Reads at most one learning plan with the given id, or null when none matches. termCode and
  // pidm are read with getInt, so NULL comes back as null and any other value as an Integer.
  @Override
  public TermLearningPlanEntity getTermLearningPlanEntityById(final String id) {
    final String _sql = "SELECT * FROM TermLearningPlan WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false: this cursor is walked once, forward only.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionId");
        final int _cursorIndexOfLearningPlanURL = CursorUtil.getColumnIndexOrThrow(_cursor, "learningPlanURL");
        final int _cursorIndexOfTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final TermLearningPlanEntity _result;
        // Only the first row is mapped, since at most one row is expected for an id.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpSubmissionId;
          if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
            _tmpSubmissionId = null;
          } else {
            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
          }
          final String _tmpLearningPlanURL;
          if (_cursor.isNull(_cursorIndexOfLearningPlanURL)) {
            _tmpLearningPlanURL = null;
          } else {
            _tmpLearningPlanURL = _cursor.getString(_cursorIndexOfLearningPlanURL);
          }
          final Integer _tmpTermCode;
          if (_cursor.isNull(_cursorIndexOfTermCode)) {
            _tmpTermCode = null;
          } else {
            _tmpTermCode = _cursor.getInt(_cursorIndexOfTermCode);
          }
          final Integer _tmpPidm;
          if (_cursor.isNull(_cursorIndexOfPidm)) {
            _tmpPidm = null;
          } else {
            _tmpPidm = _cursor.getInt(_cursorIndexOfPidm);
          }
          _result = new TermLearningPlanEntity(_tmpId,_tmpSubmissionId,_tmpLearningPlanURL,_tmpTermCode,_tmpPidm);
        } else {
          _result = null;
        }
        // The transaction here wraps a single query; marking it successful only lets
        // endTransaction finish normally.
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

  // Returns every learning plan row in the order SQLite yields them, as an empty list when the
  // table is empty; the list is sized to the cursor count up front.
  @Override
  public List<TermLearningPlanEntity> getAllTermLearningPlanEntity() {
    final String _sql = "SELECT * FROM TermLearningPlan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionId");
        final int _cursorIndexOfLearningPlanURL = CursorUtil.getColumnIndexOrThrow(_cursor, "learningPlanURL");
        final int _cursorIndexOfTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termCode");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        // Presizing with getCount avoids regrowth; for 3 rows the list starts with capacity 3 and
        // ends holding 3 items.
        final List<TermLearningPlanEntity> _result = new ArrayList<TermLearningPlanEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TermLearningPlanEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpSubmissionId;
          if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
            _tmpSubmissionId = null;
          } else {
            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
          }
          final String _tmpLearningPlanURL;
          if (_cursor.isNull(_cursorIndexOfLearningPlanURL)) {
            _tmpLearningPlanURL = null;
          } else {
            _tmpLearningPlanURL = _cursor.getString(_cursorIndexOfLearningPlanURL);
          }
          final Integer _tmpTermCode;
          if (_cursor.isNull(_cursorIndexOfTermCode)) {
            _tmpTermCode = null;
          } else {
            _tmpTermCode = _cursor.getInt(_cursorIndexOfTermCode);
          }
          final Integer _tmpPidm;
          if (_cursor.isNull(_cursorIndexOfPidm)) {
            _tmpPidm = null;
          } else {
            _tmpPidm = _cursor.getInt(_cursorIndexOfPidm);
          }
          _item = new TermLearningPlanEntity(_tmpId,_tmpSubmissionId,_tmpLearningPlanURL,_tmpTermCode,_tmpPidm);
          _result.add(_item);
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

  // Returns every course row with this courseVersionId, across all terms, without assessments
  // attached. Returns an empty list when none match.
  @Override
  public List<TermCourseEntity> getTermCoursesByCourseVersionId(final String courseVersionId) {
    final String _sql = "SELECT * FROM TermCourse WHERE courseVersionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseVersionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfTermCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termCode");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
        final int _cursorIndexOfCompetencyUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "competencyUnits");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDate");
        final int _cursorIndexOfGradeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeDate");
        final int _cursorIndexOfNonDegreeRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "nonDegreeRequirement");
        final int _cursorIndexOfEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled");
        final int _cursorIndexOfIncomplete = CursorUtil.getColumnIndexOrThrow(_cursor, "incomplete");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfPidm = CursorUtil.getColumnIndexOrThrow(_cursor, "pidm");
        final int _cursorIndexOfStartDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateFormatted");
        final int _cursorIndexOfEndDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateFormatted");
        final int _cursorIndexOfCourseStatusDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatusDateFormatted");
        final int _cursorIndexOfGradeDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeDateFormatted");
        final int _cursorIndexOfActivityDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDateFormatted");
        final int _cursorIndexOfCourseGradeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGradeDescription");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfCourseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseUrl");
        final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
        final int _cursorIndexOfCourseStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatusCode");
        final int _cursorIndexOfCrossWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "crossWalking");
        final int _cursorIndexOfDropped = CursorUtil.getColumnIndexOrThrow(_cursor, "dropped");
        final int _cursorIndexOfCourseLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLevel");
        final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
        final int _cursorIndexOfStudyPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanType");
        final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
        final int _cursorIndexOfObjective = CursorUtil.getColumnIndexOrThrow(_cursor, "objective");
        final int _cursorIndexOfPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "performance");
        final List<TermCourseEntity> _result = new ArrayList<TermCourseEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TermCourseEntity _item;
          final String _tmpTermCode;
          // termCode is read without a null check, matching the non-null bind on insert.
          _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpCourseCode;
          if (_cursor.isNull(_cursorIndexOfCourseCode)) {
            _tmpCourseCode = null;
          } else {
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
          }
          // Read as Double to match the bindDouble used when the course was stored.
          final Double _tmpCompetencyUnits;
          if (_cursor.isNull(_cursorIndexOfCompetencyUnits)) {
            _tmpCompetencyUnits = null;
          } else {
            _tmpCompetencyUnits = _cursor.getDouble(_cursorIndexOfCompetencyUnits);
          }
          final Boolean _tmpCompleted;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
          }
          if (_tmp == null) {
            _tmpCompleted = null;
          } else {
            _tmpCompleted = _tmp != 0;
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpActivityDate;
          if (_cursor.isNull(_cursorIndexOfActivityDate)) {
            _tmpActivityDate = null;
          } else {
            _tmpActivityDate = _cursor.getString(_cursorIndexOfActivityDate);
          }
          final String _tmpGradeDate;
          if (_cursor.isNull(_cursorIndexOfGradeDate)) {
            _tmpGradeDate = null;
          } else {
            _tmpGradeDate = _cursor.getString(_cursorIndexOfGradeDate);
          }
          final Boolean _tmpNonDegreeRequirement;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfNonDegreeRequirement)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfNonDegreeRequirement);
          }
          if (_tmp_1 == null) {
            _tmpNonDegreeRequirement = null;
          } else {
            _tmpNonDegreeRequirement = _tmp_1 != 0;
          }
          final Boolean _tmpEnrolled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEnrolled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnrolled);
          }
          if (_tmp_2 == null) {
            _tmpEnrolled = null;
          } else {
            _tmpEnrolled = _tmp_2 != 0;
          }
          final Boolean _tmpIncomplete;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIncomplete)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncomplete);
          }
          if (_tmp_3 == null) {
            _tmpIncomplete = null;
          } else {
            _tmpIncomplete = _tmp_3 != 0;
          }
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final String _tmpPidm;
          if (_cursor.isNull(_cursorIndexOfPidm)) {
            _tmpPidm = null;
          } else {
            _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
          }
          final String _tmpStartDateFormatted;
          if (_cursor.isNull(_cursorIndexOfStartDateFormatted)) {
            _tmpStartDateFormatted = null;
          } else {
            _tmpStartDateFormatted = _cursor.getString(_cursorIndexOfStartDateFormatted);
          }
          final String _tmpEndDateFormatted;
          if (_cursor.isNull(_cursorIndexOfEndDateFormatted)) {
            _tmpEndDateFormatted = null;
          } else {
            _tmpEndDateFormatted = _cursor.getString(_cursorIndexOfEndDateFormatted);
          }
          final String _tmpCourseStatusDateFormatted;
          if (_cursor.isNull(_cursorIndexOfCourseStatusDateFormatted)) {
            _tmpCourseStatusDateFormatted = null;
          } else {
            _tmpCourseStatusDateFormatted = _cursor.getString(_cursorIndexOfCourseStatusDateFormatted);
          }
          final String _tmpGradeDateFormatted;
          if (_cursor.isNull(_cursorIndexOfGradeDateFormatted)) {
            _tmpGradeDateFormatted = null;
          } else {
            _tmpGradeDateFormatted = _cursor.getString(_cursorIndexOfGradeDateFormatted);
          }
          final String _tmpActivityDateFormatted;
          if (_cursor.isNull(_cursorIndexOfActivityDateFormatted)) {
            _tmpActivityDateFormatted = null;
          } else {
            _tmpActivityDateFormatted = _cursor.getString(_cursorIndexOfActivityDateFormatted);
          }
          final String _tmpCourseGradeDescription;
          if (_cursor.isNull(_cursorIndexOfCourseGradeDescription)) {
            _tmpCourseGradeDescription = null;
          } else {
            _tmpCourseGradeDescription = _cursor.getString(_cursorIndexOfCourseGradeDescription);
          }
          final String _tmpCourseStatus;
          if (_cursor.isNull(_cursorIndexOfCourseStatus)) {
            _tmpCourseStatus = null;
          } else {
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
          }
          final String _tmpCourseUrl;
          if (_cursor.isNull(_cursorIndexOfCourseUrl)) {
            _tmpCourseUrl = null;
          } else {
            _tmpCourseUrl = _cursor.getString(_cursorIndexOfCourseUrl);
          }
          final String _tmpCourseVersionId;
          _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
          // courseStatusCode is converted only when non-NULL; a NULL column gives a null state
          // without calling the converter.
          final CourseState _tmpCourseStatusCode;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCourseStatusCode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCourseStatusCode);
          }
          if (_tmp_4 == null) {
            _tmpCourseStatusCode = null;
          } else {
            _tmpCourseStatusCode = __courseStateConverter.stringToCourseState(_tmp_4);
          }
          final Boolean _tmpCrossWalking;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCrossWalking)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCrossWalking);
          }
          if (_tmp_5 == null) {
            _tmpCrossWalking = null;
          } else {
            _tmpCrossWalking = _tmp_5 != 0;
          }
          final Boolean _tmpDropped;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDropped)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfDropped);
          }
          if (_tmp_6 == null) {
            _tmpDropped = null;
          } else {
            _tmpDropped = _tmp_6 != 0;
          }
          final String _tmpCourseLevel;
          if (_cursor.isNull(_cursorIndexOfCourseLevel)) {
            _tmpCourseLevel = null;
          } else {
            _tmpCourseLevel = _cursor.getString(_cursorIndexOfCourseLevel);
          }
          final String _tmpCourseType;
          if (_cursor.isNull(_cursorIndexOfCourseType)) {
            _tmpCourseType = null;
          } else {
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
          }
          final String _tmpStudyPlanType;
          if (_cursor.isNull(_cursorIndexOfStudyPlanType)) {
            _tmpStudyPlanType = null;
          } else {
            _tmpStudyPlanType = _cursor.getString(_cursorIndexOfStudyPlanType);
          }
          final Boolean _tmpIsCurrent;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsCurrent)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCurrent);
          }
          if (_tmp_7 == null) {
            _tmpIsCurrent = null;
          } else {
            _tmpIsCurrent = _tmp_7 != 0;
          }
          final Integer _tmpObjective;
          if (_cursor.isNull(_cursorIndexOfObjective)) {
            _tmpObjective = null;
          } else {
            _tmpObjective = _cursor.getInt(_cursorIndexOfObjective);
          }
          final Integer _tmpPerformance;
          if (_cursor.isNull(_cursorIndexOfPerformance)) {
            _tmpPerformance = null;
          } else {
            _tmpPerformance = _cursor.getInt(_cursorIndexOfPerformance);
          }
          // Constructor arguments follow the 32 columns in table order; a column added to the
          // entity must be added here, in the adapter and in the course fetcher alike.
          _item = new TermCourseEntity(_tmpTermCode,_tmpTitle,_tmpCourseCode,_tmpCompetencyUnits,_tmpCompleted,_tmpStartDate,_tmpEndDate,_tmpActivityDate,_tmpGradeDate,_tmpNonDegreeRequirement,_tmpEnrolled,_tmpIncomplete,_tmpVersion,_tmpPidm,_tmpStartDateFormatted,_tmpEndDateFormatted,_tmpCourseStatusDateFormatted,_tmpGradeDateFormatted,_tmpActivityDateFormatted,_tmpCourseGradeDescription,_tmpCourseStatus,_tmpCourseUrl,_tmpCourseVersionId,_tmpCourseStatusCode,_tmpCrossWalking,_tmpDropped,_tmpCourseLevel,_tmpCourseType,_tmpStudyPlanType,_tmpIsCurrent,_tmpObjective,_tmpPerformance);
          _result.add(_item);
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

  // Reports no converter classes for Room to supply; this class creates its CourseStateConverter
  // directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds assessment rows to the lists in _map, which is keyed by course version id, matching on
  // assessmentsEntityID. Keys with no assessment keep their empty list; none are removed.
  private void __fetchRelationshipAssessmentsEntityAsedu_wgu_students_mvvm_db_model_degreeplan_AssessmentsEntity(
      final ArrayMap<String, ArrayList<AssessmentsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than Room allows bound parameters in one statement, the map is
    // split and this method is called once per chunk. true marks list-valued entries, so each
    // chunk's lists are filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipAssessmentsEntityAsedu_wgu_students_mvvm_db_model_degreeplan_AssessmentsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key: for keys {"A","B"} the SQL ends in IN (?,?), and A and B are bound
    // at positions 1 and 2 in key-set iteration order.
    _stringBuilder.append("SELECT `id`,`assessmentsEntityID`,`type`,`status`,`title`,`termCode` FROM `AssessmentsEntity` WHERE `assessmentsEntityID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs under the caller's transaction; false because the rows are read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column cannot be found, returning leaves every list empty instead of failing
      // the whole read.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assessmentsEntityID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT text above; reordering or adding a
      // column there means updating these values.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAssessmentsEntityID = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfTitle = 4;
      final int _cursorIndexOfTermCode = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL key or one not in this chunk's map is skipped, so assessments are added only to
        // requested courses.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<AssessmentsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation == null) {
          continue;
        }
        final AssessmentsEntity _item_1;
        final long _tmpId;
        // The id is read as a primitive long, matching the always-bound id on insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAssessmentsEntityID;
        if (_cursor.isNull(_cursorIndexOfAssessmentsEntityID)) {
          _tmpAssessmentsEntityID = null;
        } else {
          _tmpAssessmentsEntityID = _cursor.getString(_cursorIndexOfAssessmentsEntityID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTermCode;
        if (_cursor.isNull(_cursorIndexOfTermCode)) {
          _tmpTermCode = null;
        } else {
          _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
        }
        _item_1 = new AssessmentsEntity(_tmpId,_tmpAssessmentsEntityID,_tmpType,_tmpStatus,_tmpTitle,_tmpTermCode);
        // Adds to the list held in the map, so the caller sees the assessments without any value
        // being returned.
        _tmpRelation.add(_item_1);
      }
    } finally {
      // Closes the cursor whether mapping finished or threw; the enclosing transaction is left to
      // the caller.
      _cursor.close();
    }
  }

  // Fills lists keyed by termCode with FullTermCourseData for courses whose termCode matches. Each
  // course carries the assessments whose assessmentsEntityID equals its courseVersionId.
  private void __fetchRelationshipTermCourseAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermCourseData(
      final ArrayMap<String, ArrayList<FullTermCourseData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking as in the assessment fetcher, with true because each entry is a list of courses.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTermCourseAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermCourseData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per requested termCode, bound in key-set order below.
    _stringBuilder.append("SELECT `termCode`,`title`,`courseCode`,`competencyUnits`,`completed`,`startDate`,`endDate`,`activityDate`,`gradeDate`,`nonDegreeRequirement`,`enrolled`,`incomplete`,`version`,`pidm`,`startDateFormatted`,`endDateFormatted`,`courseStatusDateFormatted`,`gradeDateFormatted`,`activityDateFormatted`,`courseGradeDescription`,`courseStatus`,`courseUrl`,`courseVersionId`,`courseStatusCode`,`crossWalking`,`dropped`,`courseLevel`,`courseType`,`studyPlanType`,`isCurrent`,`objective`,`performance` FROM `TermCourse` WHERE `termCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // true because this cursor is walked twice: once to collect course version ids, once to build
    // the results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the termCode column cannot be found, return leaves every requested course list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "termCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 31 follow the SELECT column order exactly and must change with it.
      final int _cursorIndexOfTermCode = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfCourseCode = 2;
      final int _cursorIndexOfCompetencyUnits = 3;
      final int _cursorIndexOfCompleted = 4;
      final int _cursorIndexOfStartDate = 5;
      final int _cursorIndexOfEndDate = 6;
      final int _cursorIndexOfActivityDate = 7;
      final int _cursorIndexOfGradeDate = 8;
      final int _cursorIndexOfNonDegreeRequirement = 9;
      final int _cursorIndexOfEnrolled = 10;
      final int _cursorIndexOfIncomplete = 11;
      final int _cursorIndexOfVersion = 12;
      final int _cursorIndexOfPidm = 13;
      final int _cursorIndexOfStartDateFormatted = 14;
      final int _cursorIndexOfEndDateFormatted = 15;
      final int _cursorIndexOfCourseStatusDateFormatted = 16;
      final int _cursorIndexOfGradeDateFormatted = 17;
      final int _cursorIndexOfActivityDateFormatted = 18;
      final int _cursorIndexOfCourseGradeDescription = 19;
      final int _cursorIndexOfCourseStatus = 20;
      final int _cursorIndexOfCourseUrl = 21;
      final int _cursorIndexOfCourseVersionId = 22;
      final int _cursorIndexOfCourseStatusCode = 23;
      final int _cursorIndexOfCrossWalking = 24;
      final int _cursorIndexOfDropped = 25;
      final int _cursorIndexOfCourseLevel = 26;
      final int _cursorIndexOfCourseType = 27;
      final int _cursorIndexOfStudyPlanType = 28;
      final int _cursorIndexOfIsCurrent = 29;
      final int _cursorIndexOfObjective = 30;
      final int _cursorIndexOfPerformance = 31;
      // Key pass: one empty assessment list per distinct courseVersionId among all fetched
      // courses, read without a null check as the insert requires.
      final ArrayMap<String, ArrayList<AssessmentsEntity>> _collectionTermCourseAssessments = new ArrayMap<String, ArrayList<AssessmentsEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfCourseVersionId);
        if (!_collectionTermCourseAssessments.containsKey(_tmpKey)) {
          _collectionTermCourseAssessments.put(_tmpKey, new ArrayList<AssessmentsEntity>());
        }
      }
      // Rewinds, then loads every assessment for the collected ids into those lists before the
      // second pass builds course objects.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAssessmentsEntityAsedu_wgu_students_mvvm_db_model_degreeplan_AssessmentsEntity(_collectionTermCourseAssessments);
      while (_cursor.moveToNext()) {
        // Rows come from the IN list, so their termCode is non-null and a requested key; the null
        // check on the list still skips anything outside this map.
        final ArrayList<FullTermCourseData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation == null) {
          continue;
        }
        final FullTermCourseData _item_1;
        final TermCourseEntity _tmpTermCourse;
        final String _tmpTermCode;
        // Read without a null check, like the course reader above.
        _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCourseCode;
        if (_cursor.isNull(_cursorIndexOfCourseCode)) {
          _tmpCourseCode = null;
        } else {
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        }
        final Double _tmpCompetencyUnits;
        if (_cursor.isNull(_cursorIndexOfCompetencyUnits)) {
          _tmpCompetencyUnits = null;
        } else {
          _tmpCompetencyUnits = _cursor.getDouble(_cursorIndexOfCompetencyUnits);
        }
        final Boolean _tmpCompleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        }
        if (_tmp == null) {
          _tmpCompleted = null;
        } else {
          _tmpCompleted = _tmp != 0;
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpActivityDate;
        if (_cursor.isNull(_cursorIndexOfActivityDate)) {
          _tmpActivityDate = null;
        } else {
          _tmpActivityDate = _cursor.getString(_cursorIndexOfActivityDate);
        }
        final String _tmpGradeDate;
        if (_cursor.isNull(_cursorIndexOfGradeDate)) {
          _tmpGradeDate = null;
        } else {
          _tmpGradeDate = _cursor.getString(_cursorIndexOfGradeDate);
        }
        final Boolean _tmpNonDegreeRequirement;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNonDegreeRequirement)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNonDegreeRequirement);
        }
        if (_tmp_1 == null) {
          _tmpNonDegreeRequirement = null;
        } else {
          _tmpNonDegreeRequirement = _tmp_1 != 0;
        }
        final Boolean _tmpEnrolled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnrolled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnrolled);
        }
        if (_tmp_2 == null) {
          _tmpEnrolled = null;
        } else {
          _tmpEnrolled = _tmp_2 != 0;
        }
        final Boolean _tmpIncomplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIncomplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIncomplete);
        }
        if (_tmp_3 == null) {
          _tmpIncomplete = null;
        } else {
          _tmpIncomplete = _tmp_3 != 0;
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpPidm;
        if (_cursor.isNull(_cursorIndexOfPidm)) {
          _tmpPidm = null;
        } else {
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
        }
        final String _tmpStartDateFormatted;
        if (_cursor.isNull(_cursorIndexOfStartDateFormatted)) {
          _tmpStartDateFormatted = null;
        } else {
          _tmpStartDateFormatted = _cursor.getString(_cursorIndexOfStartDateFormatted);
        }
        final String _tmpEndDateFormatted;
        if (_cursor.isNull(_cursorIndexOfEndDateFormatted)) {
          _tmpEndDateFormatted = null;
        } else {
          _tmpEndDateFormatted = _cursor.getString(_cursorIndexOfEndDateFormatted);
        }
        final String _tmpCourseStatusDateFormatted;
        if (_cursor.isNull(_cursorIndexOfCourseStatusDateFormatted)) {
          _tmpCourseStatusDateFormatted = null;
        } else {
          _tmpCourseStatusDateFormatted = _cursor.getString(_cursorIndexOfCourseStatusDateFormatted);
        }
        final String _tmpGradeDateFormatted;
        if (_cursor.isNull(_cursorIndexOfGradeDateFormatted)) {
          _tmpGradeDateFormatted = null;
        } else {
          _tmpGradeDateFormatted = _cursor.getString(_cursorIndexOfGradeDateFormatted);
        }
        final String _tmpActivityDateFormatted;
        if (_cursor.isNull(_cursorIndexOfActivityDateFormatted)) {
          _tmpActivityDateFormatted = null;
        } else {
          _tmpActivityDateFormatted = _cursor.getString(_cursorIndexOfActivityDateFormatted);
        }
        final String _tmpCourseGradeDescription;
        if (_cursor.isNull(_cursorIndexOfCourseGradeDescription)) {
          _tmpCourseGradeDescription = null;
        } else {
          _tmpCourseGradeDescription = _cursor.getString(_cursorIndexOfCourseGradeDescription);
        }
        final String _tmpCourseStatus;
        if (_cursor.isNull(_cursorIndexOfCourseStatus)) {
          _tmpCourseStatus = null;
        } else {
          _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
        }
        final String _tmpCourseUrl;
        if (_cursor.isNull(_cursorIndexOfCourseUrl)) {
          _tmpCourseUrl = null;
        } else {
          _tmpCourseUrl = _cursor.getString(_cursorIndexOfCourseUrl);
        }
        final String _tmpCourseVersionId;
        _tmpCourseVersionId = _cursor.getString(_cursorIndexOfCourseVersionId);
        final CourseState _tmpCourseStatusCode;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCourseStatusCode)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCourseStatusCode);
        }
        if (_tmp_4 == null) {
          _tmpCourseStatusCode = null;
        } else {
          // Non-NULL codes go through the same converter used on insert and update.
          _tmpCourseStatusCode = __courseStateConverter.stringToCourseState(_tmp_4);
        }
        final Boolean _tmpCrossWalking;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCrossWalking)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCrossWalking);
        }
        if (_tmp_5 == null) {
          _tmpCrossWalking = null;
        } else {
          _tmpCrossWalking = _tmp_5 != 0;
        }
        final Boolean _tmpDropped;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDropped)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDropped);
        }
        if (_tmp_6 == null) {
          _tmpDropped = null;
        } else {
          _tmpDropped = _tmp_6 != 0;
        }
        final String _tmpCourseLevel;
        if (_cursor.isNull(_cursorIndexOfCourseLevel)) {
          _tmpCourseLevel = null;
        } else {
          _tmpCourseLevel = _cursor.getString(_cursorIndexOfCourseLevel);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpStudyPlanType;
        if (_cursor.isNull(_cursorIndexOfStudyPlanType)) {
          _tmpStudyPlanType = null;
        } else {
          _tmpStudyPlanType = _cursor.getString(_cursorIndexOfStudyPlanType);
        }
        final Boolean _tmpIsCurrent;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsCurrent)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsCurrent);
        }
        if (_tmp_7 == null) {
          _tmpIsCurrent = null;
        } else {
          _tmpIsCurrent = _tmp_7 != 0;
        }
        final Integer _tmpObjective;
        if (_cursor.isNull(_cursorIndexOfObjective)) {
          _tmpObjective = null;
        } else {
          _tmpObjective = _cursor.getInt(_cursorIndexOfObjective);
        }
        final Integer _tmpPerformance;
        if (_cursor.isNull(_cursorIndexOfPerformance)) {
          _tmpPerformance = null;
        } else {
          _tmpPerformance = _cursor.getInt(_cursorIndexOfPerformance);
        }
        // Uses the same 32-argument order as getTermCoursesByCourseVersionId; the two mappings
        // must stay identical.
        _tmpTermCourse = new TermCourseEntity(_tmpTermCode,_tmpTitle,_tmpCourseCode,_tmpCompetencyUnits,_tmpCompleted,_tmpStartDate,_tmpEndDate,_tmpActivityDate,_tmpGradeDate,_tmpNonDegreeRequirement,_tmpEnrolled,_tmpIncomplete,_tmpVersion,_tmpPidm,_tmpStartDateFormatted,_tmpEndDateFormatted,_tmpCourseStatusDateFormatted,_tmpGradeDateFormatted,_tmpActivityDateFormatted,_tmpCourseGradeDescription,_tmpCourseStatus,_tmpCourseUrl,_tmpCourseVersionId,_tmpCourseStatusCode,_tmpCrossWalking,_tmpDropped,_tmpCourseLevel,_tmpCourseType,_tmpStudyPlanType,_tmpIsCurrent,_tmpObjective,_tmpPerformance);
        // Assessments are looked up by courseVersionId alone, so courses in different terms that
        // share a courseVersionId receive the same list object.
        final ArrayList<AssessmentsEntity> _tmpAssessmentsCollection = _collectionTermCourseAssessments.get(_cursor.getString(_cursorIndexOfCourseVersionId));
        _item_1 = new FullTermCourseData(_tmpTermCourse,_tmpAssessmentsCollection);
        // Appends to the term's list in cursor order, which is the order the course list shows in
        // the result.
        _tmpRelation.add(_item_1);
      }
    } finally {
      // Closes the course cursor after the nested assessment fetch has already finished.
      _cursor.close();
    }
  }

  // Replaces each null value in _map, keyed by termCode, with a FullExperienceRequirement built
  // from the row whose termExperienceRequirement equals that key. Keys with no row keep null, and
  // when several rows share a key the last one read wins because put overwrites.
  private void __fetchRelationshipExperienceRequirementAsedu_wgu_students_mvvm_db_model_degreeplan_FullExperienceRequirement(
      final ArrayMap<String, FullExperienceRequirement> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false because each entry holds one value, not a list; chunks are still filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipExperienceRequirementAsedu_wgu_students_mvvm_db_model_degreeplan_FullExperienceRequirement(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same placeholder scheme: for two term codes the SQL ends in IN (?,?).
    _stringBuilder.append("SELECT `id`,`termExperienceRequirement`,`httpStatus` FROM `ExperienceRequirement` WHERE `termExperienceRequirement` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column cannot be found, return leaves every entry null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "termExperienceRequirement");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes match the three columns of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTermExperienceRequirement = 1;
      final int _cursorIndexOfHttpStatus = 2;
      while (_cursor.moveToNext()) {
        // Read without a null check; rows matched through IN always carry a non-NULL key.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A key outside this chunk's map is skipped, so no entry is added that the caller did not
        // ask for.
        if (!_map.containsKey(_tmpKey)) {
          continue;
        }
        final ExperienceRequirement _tmpExperienceRequirement;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTermExperienceRequirement;
        // Read without a null check, matching the non-null bind on insert.
        _tmpTermExperienceRequirement = _cursor.getString(_cursorIndexOfTermExperienceRequirement);
        final String _tmpHttpStatus;
        if (_cursor.isNull(_cursorIndexOfHttpStatus)) {
          _tmpHttpStatus = null;
        } else {
          _tmpHttpStatus = _cursor.getString(_cursorIndexOfHttpStatus);
        }
        _tmpExperienceRequirement = new ExperienceRequirement(_tmpId,_tmpTermExperienceRequirement,_tmpHttpStatus);
        // Overwrites the placeholder for this termCode. For example, rows with ids 4 then 9 for
        // the same term leave only the wrapper around id 9.
        _map.put(_tmpKey, new FullExperienceRequirement(_tmpExperienceRequirement));
      }
    } finally {
      // Closes the cursor even if mapping throws; the map keeps whatever entries were set before
      // the failure.
      _cursor.close();
    }
  }

  // Fills lists keyed by plan version id with FullTermData for Term rows whose termPlanId matches.
  // Each term carries its courses and its experience requirement, both found by the term's
  // termCode.
  private void __fetchRelationshipTermAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermData(
      final ArrayMap<String, ArrayList<FullTermData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking as in the other list fetchers, keyed by plan id.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTermAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches terms on termPlanId, so plan ids from the caller's map are what the placeholders are
    // bound to.
    _stringBuilder.append("SELECT `termCode`,`termPlanId`,`startDate`,`endDate`,`termNumber`,`termStatus`,`current`,`transferTerm`,`completed`,`remaining`,`approved`,`approvedDate`,`enrolledDate`,`competencyUnits`,`approvedBy`,`totalCus`,`pidm`,`startDateFormatted`,`endDateFormatted`,`lateReferralRequired`,`inPreviousProgram` FROM `Term` WHERE `termPlanId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // true because the term cursor is walked twice around the nested course and experience
    // fetches.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the termPlanId column cannot be found, return leaves every plan's term list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "termPlanId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 20 follow the SELECT column order and must change with it.
      final int _cursorIndexOfTermCode = 0;
      final int _cursorIndexOfTermPlanId = 1;
      final int _cursorIndexOfStartDate = 2;
      final int _cursorIndexOfEndDate = 3;
      final int _cursorIndexOfTermNumber = 4;
      final int _cursorIndexOfTermStatus = 5;
      final int _cursorIndexOfCurrent = 6;
      final int _cursorIndexOfTransferTerm = 7;
      final int _cursorIndexOfCompleted = 8;
      final int _cursorIndexOfRemaining = 9;
      final int _cursorIndexOfApproved = 10;
      final int _cursorIndexOfApprovedDate = 11;
      final int _cursorIndexOfEnrolledDate = 12;
      final int _cursorIndexOfCompetencyUnits = 13;
      final int _cursorIndexOfApprovedBy = 14;
      final int _cursorIndexOfTotalCus = 15;
      final int _cursorIndexOfPidm = 16;
      final int _cursorIndexOfStartDateFormatted = 17;
      final int _cursorIndexOfEndDateFormatted = 18;
      final int _cursorIndexOfLateReferralRequired = 19;
      final int _cursorIndexOfInPreviousProgram = 20;
      // Two maps keyed by termCode: one holds course lists, the other holds one experience
      // requirement per term, starting as null.
      final ArrayMap<String, ArrayList<FullTermCourseData>> _collectionTermCourses = new ArrayMap<String, ArrayList<FullTermCourseData>>();
      final ArrayMap<String, FullExperienceRequirement> _collectionExperienceRequirement = new ArrayMap<String, FullExperienceRequirement>();
      // Key pass. For terms T1 and T2 the course map becomes {T1: [], T2: []} and the experience
      // map {T1: null, T2: null}; a repeated termCode keeps its first list.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfTermCode);
        if (!_collectionTermCourses.containsKey(_tmpKey)) {
          _collectionTermCourses.put(_tmpKey, new ArrayList<FullTermCourseData>());
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTermCode);
        // The null value only reserves the key; the experience fetcher replaces it when a matching
        // row exists.
        _collectionExperienceRequirement.put(_tmpKey_1, null);
      }
      // Rewinds, then fills both maps in place, courses first and then experience requirements,
      // before the second pass reads any value.
      _cursor.moveToPosition(-1);
      __fetchRelationshipTermCourseAsedu_wgu_students_mvvm_db_model_degreeplan_FullTermCourseData(_collectionTermCourses);
      __fetchRelationshipExperienceRequirementAsedu_wgu_students_mvvm_db_model_degreeplan_FullExperienceRequirement(_collectionExperienceRequirement);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        // A NULL termPlanId cannot come through the IN match, but such a row would be skipped
        // here.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_2 == null) {
          continue;
        }
        final ArrayList<FullTermData> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation == null) {
          continue;
        }
        final FullTermData _item_1;
        final TermEntity _tmpTerm;
        final String _tmpTermCode;
        // termCode is read without a null check, matching the non-null bind on insert.
        _tmpTermCode = _cursor.getString(_cursorIndexOfTermCode);
        final String _tmpTermPlanId;
        if (_cursor.isNull(_cursorIndexOfTermPlanId)) {
          _tmpTermPlanId = null;
        } else {
          _tmpTermPlanId = _cursor.getString(_cursorIndexOfTermPlanId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final Integer _tmpTermNumber;
        if (_cursor.isNull(_cursorIndexOfTermNumber)) {
          _tmpTermNumber = null;
        } else {
          _tmpTermNumber = _cursor.getInt(_cursorIndexOfTermNumber);
        }
        final String _tmpTermStatus;
        if (_cursor.isNull(_cursorIndexOfTermStatus)) {
          _tmpTermStatus = null;
        } else {
          _tmpTermStatus = _cursor.getString(_cursorIndexOfTermStatus);
        }
        final Boolean _tmpCurrent;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        }
        if (_tmp == null) {
          _tmpCurrent = null;
        } else {
          _tmpCurrent = _tmp != 0;
        }
        final Boolean _tmpTransferTerm;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransferTerm)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfTransferTerm);
        }
        if (_tmp_1 == null) {
          _tmpTransferTerm = null;
        } else {
          _tmpTransferTerm = _tmp_1 != 0;
        }
        final Boolean _tmpCompleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        }
        if (_tmp_2 == null) {
          _tmpCompleted = null;
        } else {
          _tmpCompleted = _tmp_2 != 0;
        }
        final Boolean _tmpRemaining;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRemaining)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRemaining);
        }
        if (_tmp_3 == null) {
          _tmpRemaining = null;
        } else {
          _tmpRemaining = _tmp_3 != 0;
        }
        final Boolean _tmpApproved;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfApproved)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfApproved);
        }
        if (_tmp_4 == null) {
          _tmpApproved = null;
        } else {
          _tmpApproved = _tmp_4 != 0;
        }
        final String _tmpApprovedDate;
        if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
          _tmpApprovedDate = null;
        } else {
          _tmpApprovedDate = _cursor.getString(_cursorIndexOfApprovedDate);
        }
        final String _tmpEnrolledDate;
        if (_cursor.isNull(_cursorIndexOfEnrolledDate)) {
          _tmpEnrolledDate = null;
        } else {
          _tmpEnrolledDate = _cursor.getString(_cursorIndexOfEnrolledDate);
        }
        // Read as an integer here, while totalCus on index 15 is read as a Double, matching the
        // binds in the term adapter.
        final Integer _tmpCompetencyUnits;
        if (_cursor.isNull(_cursorIndexOfCompetencyUnits)) {
          _tmpCompetencyUnits = null;
        } else {
          _tmpCompetencyUnits = _cursor.getInt(_cursorIndexOfCompetencyUnits);
        }
        final String _tmpApprovedBy;
        if (_cursor.isNull(_cursorIndexOfApprovedBy)) {
          _tmpApprovedBy = null;
        } else {
          _tmpApprovedBy = _cursor.getString(_cursorIndexOfApprovedBy);
        }
        final Double _tmpTotalCus;
        if (_cursor.isNull(_cursorIndexOfTotalCus)) {
          _tmpTotalCus = null;
        } else {
          _tmpTotalCus = _cursor.getDouble(_cursorIndexOfTotalCus);
        }
        final String _tmpPidm;
        if (_cursor.isNull(_cursorIndexOfPidm)) {
          _tmpPidm = null;
        } else {
          _tmpPidm = _cursor.getString(_cursorIndexOfPidm);
        }
        final String _tmpStartDateFormatted;
        if (_cursor.isNull(_cursorIndexOfStartDateFormatted)) {
          _tmpStartDateFormatted = null;
        } else {
          _tmpStartDateFormatted = _cursor.getString(_cursorIndexOfStartDateFormatted);
        }
        final String _tmpEndDateFormatted;
        if (_cursor.isNull(_cursorIndexOfEndDateFormatted)) {
          _tmpEndDateFormatted = null;
        } else {
          _tmpEndDateFormatted = _cursor.getString(_cursorIndexOfEndDateFormatted);
        }
        final Boolean _tmpLateReferralRequired;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLateReferralRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLateReferralRequired);
        }
        if (_tmp_5 == null) {
          _tmpLateReferralRequired = null;
        } else {
          _tmpLateReferralRequired = _tmp_5 != 0;
        }
        final Boolean _tmpInPreviousProgram;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInPreviousProgram)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfInPreviousProgram);
        }
        if (_tmp_6 == null) {
          _tmpInPreviousProgram = null;
        } else {
          _tmpInPreviousProgram = _tmp_6 != 0;
        }
        // Constructor arguments follow the 21 columns in table order and must match the term
        // adapter's column list.
        _tmpTerm = new TermEntity(_tmpTermCode,_tmpTermPlanId,_tmpStartDate,_tmpEndDate,_tmpTermNumber,_tmpTermStatus,_tmpCurrent,_tmpTransferTerm,_tmpCompleted,_tmpRemaining,_tmpApproved,_tmpApprovedDate,_tmpEnrolledDate,_tmpCompetencyUnits,_tmpApprovedBy,_tmpTotalCus,_tmpPidm,_tmpStartDateFormatted,_tmpEndDateFormatted,_tmpLateReferralRequired,_tmpInPreviousProgram);
        // Both lookups use this term's termCode, so terms sharing a termCode get the same course
        // list and the same experience entry.
        final ArrayList<FullTermCourseData> _tmpTermCoursesCollection = _collectionTermCourses.get(_cursor.getString(_cursorIndexOfTermCode));
        final FullExperienceRequirement _tmpExperienceRequirement = _collectionExperienceRequirement.get(_cursor.getString(_cursorIndexOfTermCode));
        // The experience requirement is null when no row matched this termCode; callers reading
        // FullTermData must allow for that.
        _item_1 = new FullTermData(_tmpTerm,_tmpTermCoursesCollection,_tmpExperienceRequirement);
        _tmpRelation.add(_item_1);
      }
    } finally {
      // Closes the term cursor after both nested fetches have finished and every FullTermData has
      // been added.
      _cursor.close();
    }
  }
}
