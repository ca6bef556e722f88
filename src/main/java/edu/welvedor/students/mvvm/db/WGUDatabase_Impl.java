/*
 * Creates, upgrades, checks and empties the app's local SQLite schema through the Room library,
 * and hands out one lazily built DAO per data area. createOpenHelper wraps a RoomOpenHelper
 * delegate with several jobs: it writes every table when the file is new, drops them all for a
 * destructive rebuild, turns on foreign keys each time a connection opens, and compares each live
 * table with the shape the entities declare. The create, drop, validation, invalidation-tracker
 * and clear lists all name the same tables in the same order, so adding, renaming or removing a
 * table means editing all five. Every DAO getter passes this instance to its DAO as the database.
 * Each DAO is built at most once, guarded by this object's own lock.
 */
package edu.welvedor.students.mvvm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;
import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao_Impl;
import edu.welvedor.students.mvvm.db.dao.BookmarkDao;
import edu.welvedor.students.mvvm.db.dao.BookmarkDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao;
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CoachingReportDao;
import edu.welvedor.students.mvvm.db.dao.CoachingReportDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CohortDao;
import edu.welvedor.students.mvvm.db.dao.CohortDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CosBDao;
import edu.welvedor.students.mvvm.db.dao.CosBDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CourseDao;
import edu.welvedor.students.mvvm.db.dao.CourseDao_Impl;
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao;
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao_Impl;
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao;
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao_Impl;
import edu.welvedor.students.mvvm.db.dao.DtcDao;
import edu.welvedor.students.mvvm.db.dao.DtcDao_Impl;
import edu.welvedor.students.mvvm.db.dao.MentorDao;
import edu.welvedor.students.mvvm.db.dao.MentorDao_Impl;
import edu.welvedor.students.mvvm.db.dao.NotificationsDao;
import edu.welvedor.students.mvvm.db.dao.NotificationsDao_Impl;
import edu.welvedor.students.mvvm.db.dao.PersonDao;
import edu.welvedor.students.mvvm.db.dao.PersonDao_Impl;
import edu.welvedor.students.mvvm.db.dao.PreAssessmentReportDao;
import edu.welvedor.students.mvvm.db.dao.PreAssessmentReportDao_Impl;
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao;
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao_Impl;
import edu.welvedor.students.mvvm.db.dao.ResourceDao;
import edu.welvedor.students.mvvm.db.dao.ResourceDao_Impl;
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao;
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao_Impl;
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao;
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao_Impl;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao_Impl;
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao;
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao_Impl;
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao;
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room builds the database by loading this subclass of WGUDatabase, so the schema hooks and every
 * abstract DAO getter declared there are answered here. The warning suppression covers the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WGUDatabase_Impl extends WGUDatabase {
  // Each DAO field starts null and its getter fills it once. The volatile keyword makes a DAO
  // written inside the synchronized block visible to threads that later read the field on the
  // unlocked fast path.
  private volatile CourseDao _courseDao;

  private volatile CosBDao _cosBDao;

  private volatile StudentProfileDao _studentProfileDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile SkipOrCompleteDao _skipOrCompleteDao;

  private volatile CohortDao _cohortDao;

  private volatile StudentEngagementDao _studentEngagementDao;

  private volatile DegreePlanDao _degreePlanDao;

  private volatile TipAndAnnouncementDao _tipAndAnnouncementDao;

  private volatile CallRecordingStatusDao _callRecordingStatusDao;

  private volatile PersonDao _personDao;

  private volatile ProgramPlanningDao _programPlanningDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile ResourceDao _resourceDao;

  private volatile MentorDao _mentorDao;

  private volatile CourseVideosDao _courseVideosDao;

  // This field is filled by videoCookiesDao, whose name is plural even though the field and DAO
  // types are singular.
  private volatile VideoCookieDao _videoCookieDao;

  private volatile CoachingReportDao _coachingReportDao;

  private volatile PreAssessmentReportDao _preAssessmentReportDao;

  private volatile AcademicActivityEventDao _academicActivityEventDao;

  private volatile DtcDao _dtcDao;

  // The Room base class calls this while it sets up the database. The helper it returns does no
  // disk work until a readable or writable database is first requested. At that point the delegate
  // below creates, migrates, validates and opens the schema, in the order RoomOpenHelper chooses.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 22 passed to the Delegate is the schema version. When the version stored in the file
    // differs, RoomOpenHelper runs the migrations supplied on the builder for that range. Where
    // the builder allows it, the helper instead rebuilds the schema through dropAllTables and then
    // createAllTables. The two strings after the delegate are the identity values the helper
    // compares with room_master_table on open; it refuses to open a file whose stored identity
    // matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      // Runs when the file has no schema yet, or after a destructive rebuild, inside the open
      // helper's creation transaction. IF NOT EXISTS keeps each statement harmless if its table or
      // index is already there, so a rerun adds only what is missing and never fails on existing
      // objects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Course is keyed by courseVersionId, so two rows may share a code as long as their
        // version ids differ. Subject and Topic point at this key through their courseId columns,
        // so deleting or re-keying a Course cascades into both of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`code` TEXT, `description` TEXT, `courseVersionId` TEXT NOT NULL, `introduction` TEXT, `lastPublishedDate` INTEGER, `runTime` TEXT, `studyPlanId` TEXT, `subjectLess` INTEGER, `version` INTEGER, `collegeCode` TEXT, `courseFeedbackUrl` TEXT, PRIMARY KEY(`courseVersionId`))");
        // CourseActivity names Topic as its parent before Topic is created. SQLite looks up a
        // parent table only when rows are written or foreign keys are checked, so the order of
        // these statements does not have to follow the references. Deleting a Topic removes its
        // activities, and changing a Topic id rewrites topicId here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseActivity` (`id` TEXT NOT NULL, `instruction` TEXT, `position` TEXT, `title` TEXT, `topicId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`topicId`) REFERENCES `Topic`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Holds one row per pidm string. Both flags are nullable integers, so a row can exist
        // before either value is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordingStatus` (`pidm` TEXT NOT NULL, `alertAcknowledgementExpired` INTEGER, `callRecordingEnabled` INTEGER, PRIMARY KEY(`pidm`))");
        // Subject rows belong to a Course through courseId. For example, deleting course version
        // 'C1' removes every Subject whose courseId is 'C1'. Topic keeps its own subjectId, but no
        // foreign key joins Topic to Subject; the two tables are linked only through Course.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`courseId` TEXT NOT NULL, `fullDescription` TEXT, `id` TEXT NOT NULL, `position` INTEGER, `shortDescription` TEXT, `title` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`courseId`) REFERENCES `Course`(`courseVersionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Topic cascades from Course and is itself the parent of CourseActivity. A single Course
        // delete therefore clears three levels: the Course row, its Topics and Subjects, and then
        // each removed Topic's CourseActivity rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topic` (`courseId` TEXT NOT NULL, `id` TEXT NOT NULL, `instruction` TEXT, `position` INTEGER, `subjectId` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`courseId`) REFERENCES `Course`(`courseVersionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The composite key (courseVersionId, startTerm) allows one row per course version per
        // start term. For example, ('123','T1') and ('123','T2') are two separate rows, while a
        // second ('123','T1') collides with the key. pidm is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentEngagementEntity` (`pidm` INTEGER, `title` TEXT NOT NULL, `courseCode` TEXT NOT NULL, `courseVersionId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `earlyStartDate` TEXT NOT NULL, `startTerm` TEXT NOT NULL, `viewState` TEXT NOT NULL, `earlyPreviewViews` INTEGER NOT NULL, `previewViews` INTEGER NOT NULL, `earlyEngagedViews` INTEGER NOT NULL, `engagedViews` INTEGER NOT NULL, `canStart` INTEGER NOT NULL, `toggleFeature` INTEGER NOT NULL, PRIMARY KEY(`courseVersionId`, `startTerm`))");
        // cosBCourseId is an AUTOINCREMENT rowid alias. SQLite hands out ids larger than any this
        // table has ever used, tracked in sqlite_sequence, so the id of a deleted row is never
        // given to a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosBEntity` (`cosBCourseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseTitle` TEXT NOT NULL, `courseIntro` TEXT NOT NULL, `courseURL` TEXT NOT NULL, `courseVendor` TEXT NOT NULL, `vendorTitle` TEXT NOT NULL, `pamsCode` TEXT NOT NULL, `pamsTitle` TEXT NOT NULL, `pamsCourseVersion` INTEGER, `vendorDescription` TEXT NOT NULL, `courseFeedbackURL` TEXT NOT NULL)");
        // The unique index stops two CosBEntity rows from sharing a non-null pamsCourseVersion.
        // The column is nullable, and SQLite treats NULLs as distinct in a unique index, so any
        // number of rows may hold NULL there.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CosBEntity_pamsCourseVersion` ON `CosBEntity` (`pamsCourseVersion`)");
        // Keyed by a text id, with every column required. courseVideoCreatorId is stored as a
        // plain integer with no declared foreign key, so the schema removes nothing here when
        // other CosB rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosBVideoEntity` (`id` TEXT NOT NULL, `courseVideoCreatorId` INTEGER NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The integer id comes in with the row, and all seven columns are NOT NULL, so a
        // competency missing any field cannot be stored. domainId and subDomainId are plain
        // integers that reference no other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosBCompetencyEntity` (`id` INTEGER NOT NULL, `competencyCreatorId` INTEGER NOT NULL, `domainId` INTEGER NOT NULL, `subDomainId` INTEGER NOT NULL, `parentCode` TEXT NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every column except pidm is nullable, so a profile can be saved from a partial record.
        // pidm is TEXT here, while PersonEntity keys on an INTEGER pidm, so the two tables store
        // that value with different affinities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentProfile` (`pidm` TEXT NOT NULL, `userName` TEXT, `studentId` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `primaryPhone` TEXT, `streetLine1` TEXT, `streetLine2` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `country` TEXT, `degreeCode` TEXT, `degreeName` TEXT, `studentStatus` TEXT, `personType` TEXT, `lastCareStage` TEXT, `mobilePhone` TEXT, `preferredEmail` TEXT, `isEnrolledInEwb` INTEGER, `program` TEXT, `preferredName` TEXT, `gradYear` TEXT, `timezone` TEXT, `wguEmail` TEXT, `isMilitary` INTEGER, `aboutMe` TEXT, `college` TEXT, PRIMARY KEY(`pidm`))");
        // Keyed by an integer id supplied with the row. subType is a required integer and
        // bannerCode required text, so neither can be left empty as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosBPamsAssessmentEntity` (`id` INTEGER NOT NULL, `pamsAssessmentCreatorId` INTEGER NOT NULL, `bannerCode` TEXT NOT NULL, `subType` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a text id. src, linkId and title are NOT NULL, so a tool with no value for one
        // of them must still store some string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosBToolsEntity` (`id` TEXT NOT NULL, `courseToolCreatorId` INTEGER NOT NULL, `title` TEXT NOT NULL, `src` TEXT NOT NULL, `linkId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A tip is identified by id alone, so the same text for two courses needs two ids.
        // expirationDate is TEXT, so comparisons against it are string comparisons unless a query
        // converts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tip` (`id` TEXT NOT NULL, `studentId` TEXT NOT NULL, `tip` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `courseCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Announcements add view state to the tip shape. viewedByStudent, enabled and
        // chatterEnabled are NOT NULL integers, so every row must carry a value for each of them
        // rather than leave it unknown.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`id` TEXT NOT NULL, `announcement` TEXT NOT NULL, `announcementDate` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `viewedByStudent` INTEGER NOT NULL, `viewRecordId` TEXT NOT NULL, `studentId` TEXT NOT NULL, `courseCode` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `chatterEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // courseCode is the whole primary key, so the table holds at most one bookmark per course
        // code. A second bookmark for the same course either replaces the first or fails on the
        // key; it never adds a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkEntity` (`username` TEXT, `resourceId` TEXT, `resourceKind` TEXT, `studyPlanId` TEXT, `courseCode` TEXT NOT NULL, PRIMARY KEY(`courseCode`))");
        // Holds one row per activityId, with a completed flag and a skipped flag side by side.
        // Both flags are NOT NULL, so a new row must set both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkipOrCompleteEntity` (`activityId` TEXT NOT NULL, `activityIsCompleted` INTEGER NOT NULL, `activityIsSkipped` INTEGER NOT NULL, `subjectId` TEXT, `topicId` TEXT, `userActivityDate` TEXT, `userActivityId` TEXT, `username` TEXT, `studyPlanId` TEXT, PRIMARY KEY(`activityId`))");
        // All twelve columns are NOT NULL. sessionId ties a cohort to a SessionCohort row by value
        // only, with no foreign key, so deleting a session does not touch its cohorts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CohortEntity` (`id` TEXT NOT NULL, `courseVersionId` TEXT NOT NULL, `cohortName` TEXT NOT NULL, `description` TEXT NOT NULL, `relatedCourses` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumberAndCode` TEXT NOT NULL, `eventUrl` TEXT NOT NULL, `enrollmentId` TEXT NOT NULL, `enrolledSession` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `isFirstInSection` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by sessionId. cohortId refers back to a cohort by value only, without a declared
        // reference. startDate, endDate and deadLine are TEXT, so ordering by them sorts them as
        // strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionCohort` (`sessionId` TEXT NOT NULL, `cohortId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `isFull` INTEGER NOT NULL, `passDeadLine` INTEGER NOT NULL, `passEndDate` INTEGER NOT NULL, `endDate` TEXT NOT NULL, `liveEventDayAndTime` TEXT NOT NULL, `deadLine` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
        // DegreePlan is the root of the degree-plan tree. Term cascades from it through
        // termPlanId, and TermCourse, ExperienceRequirement and AssessmentsEntity cascade further
        // down. For example, deleting plan 'P' removes its Terms, then those Terms' courses and
        // requirements, then the assessments of those courses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DegreePlan` (`degreePlanVersionId` TEXT NOT NULL, `name` TEXT, `currentPlan` INTEGER, `pidm` TEXT, `uuid` TEXT, `includeTransferTerm` INTEGER, `lastFaaTermCode` TEXT, `fillerTerms` TEXT, `numberOfCompletedTerms` INTEGER, `completedCus` INTEGER, `currentTermCompletedCus` INTEGER, `transferCus` INTEGER, `earnedCus` INTEGER, `fieldExperienceUrl` TEXT, PRIMARY KEY(`degreePlanVersionId`))");
        // termPlanId is nullable, and SQLite skips the foreign-key check when a child key is NULL.
        // A Term may therefore exist with no DegreePlan, and plan deletes then leave it alone.
        // termCode alone is the primary key, so one term code cannot sit under two plans at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Term` (`termCode` TEXT NOT NULL, `termPlanId` TEXT, `startDate` TEXT, `endDate` TEXT, `termNumber` INTEGER, `termStatus` TEXT, `current` INTEGER, `transferTerm` INTEGER, `completed` INTEGER, `remaining` INTEGER, `approved` INTEGER, `approvedDate` TEXT, `enrolledDate` TEXT, `competencyUnits` INTEGER, `approvedBy` TEXT, `totalCus` REAL, `pidm` TEXT, `startDateFormatted` TEXT, `endDateFormatted` TEXT, `lateReferralRequired` INTEGER, `inPreviousProgram` INTEGER, PRIMARY KEY(`termCode`), FOREIGN KEY(`termPlanId`) REFERENCES `DegreePlan`(`degreePlanVersionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by (courseVersionId, termCode), so one course version may appear in several terms,
        // once in each. termCode also cascades from Term, and AssessmentsEntity references this
        // pair as a whole.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TermCourse` (`termCode` TEXT NOT NULL, `title` TEXT, `courseCode` TEXT, `competencyUnits` REAL, `completed` INTEGER, `startDate` TEXT, `endDate` TEXT, `activityDate` TEXT, `gradeDate` TEXT, `nonDegreeRequirement` INTEGER, `enrolled` INTEGER, `incomplete` INTEGER, `version` INTEGER, `pidm` TEXT, `startDateFormatted` TEXT, `endDateFormatted` TEXT, `courseStatusDateFormatted` TEXT, `gradeDateFormatted` TEXT, `activityDateFormatted` TEXT, `courseGradeDescription` TEXT, `courseStatus` TEXT, `courseUrl` TEXT, `courseVersionId` TEXT NOT NULL, `courseStatusCode` TEXT, `crossWalking` INTEGER, `dropped` INTEGER, `courseLevel` TEXT, `courseType` TEXT, `studyPlanType` TEXT, `isCurrent` INTEGER, `objective` INTEGER, `performance` INTEGER, PRIMARY KEY(`courseVersionId`, `termCode`), FOREIGN KEY(`termCode`) REFERENCES `Term`(`termCode`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // termCode is the second column of the composite primary key, so the key's own index
        // cannot serve lookups on termCode alone. This separate index lets cascades from Term and
        // term-filtered queries find their rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TermCourse_termCode` ON `TermCourse` (`termCode`)");
        // termExperienceRequirement is a NOT NULL foreign key to Term.termCode. While foreign keys
        // are on, every requirement must name an existing term, and deleting that term removes the
        // requirement. Ids come from AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExperienceRequirement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `termExperienceRequirement` TEXT NOT NULL, `httpStatus` TEXT, FOREIGN KEY(`termExperienceRequirement`) REFERENCES `Term`(`termCode`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // termCode and pidm are INTEGER here, while Term.termCode is TEXT, and no foreign key ties
        // this table to Term. Deleting a term therefore leaves its learning-plan rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TermLearningPlan` (`id` TEXT NOT NULL, `submissionId` TEXT, `learningPlanURL` TEXT, `termCode` INTEGER, `pidm` INTEGER, PRIMARY KEY(`id`))");
        // pidm is an INTEGER primary key, so it doubles as the row's rowid. The name, person type
        // and street-address columns are NOT NULL; middle name, mobile phone and the e-mail
        // columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonEntity` (`pidm` INTEGER NOT NULL, `username` TEXT NOT NULL, `studentId` TEXT, `firstName` TEXT NOT NULL, `middleName` TEXT, `lastName` TEXT NOT NULL, `personType` TEXT NOT NULL, `streetLine1` TEXT NOT NULL, `streetLine2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `primaryPhone` TEXT NOT NULL, `mobilePhone` TEXT, `isEmployee` INTEGER NOT NULL, `isMinor` INTEGER NOT NULL, `emailProvider` TEXT, `personRoleType` TEXT, `preferredEmail` TEXT, PRIMARY KEY(`pidm`))");
        // The foreign key is composite: (assessmentsEntityID, termCode) must together match a
        // TermCourse (courseVersionId, termCode) pair. Both child columns are nullable. If either
        // is NULL, SQLite does not check the reference, and such a row also survives TermCourse
        // deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssessmentsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assessmentsEntityID` TEXT, `type` TEXT, `status` TEXT, `title` TEXT, `termCode` TEXT, FOREIGN KEY(`assessmentsEntityID`, `termCode`) REFERENCES `TermCourse`(`courseVersionId`, `termCode`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // ProgramPlanning is keyed by a text id. That id is what ProgramProgress.pidm points at,
        // so each planning row owns the progress rows carrying its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramPlanning` (`id` TEXT NOT NULL, `daysLeftInTerm` INTEGER, `weeksLeftInTerm` INTEGER, `currentTermToNearestTenth` TEXT, `progressCuPct` REAL, `earnedCu` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by currentTermCode, so there is at most one progress row per current term code.
        // pidm is nullable and cascades from ProgramPlanning.id. For example, deleting planning
        // row 'X' removes every progress row whose pidm is 'X'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramProgress` (`totalProgramCu` INTEGER, `currentTermCode` TEXT NOT NULL, `plannedGraduationDate` TEXT, `programCode` TEXT, `attemptedCu` REAL, `remainingCu` INTEGER, `programVersionId` TEXT, `transferCu` INTEGER, `totalTerms` TEXT, `programVersion` TEXT, `termsCompleted` TEXT, `pidm` TEXT, `programName` TEXT, `completedCu` INTEGER, `otp` TEXT, PRIMARY KEY(`currentTermCode`), FOREIGN KEY(`pidm`) REFERENCES `ProgramPlanning`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Every column is NOT NULL, so fields such as dateSeen, dateDismissed and dateActionTaken
        // must hold some string even before that event has happened. The key is notificationId, so
        // a notification with the same id replaces or collides with the stored one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationsEntity` (`notificationId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `mobileTitle` TEXT NOT NULL, `mobileDescription` TEXT NOT NULL, `category` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isDismissed` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `dateSeen` TEXT NOT NULL, `dateDismissed` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `actionUrl` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `relativePathUrl` TEXT NOT NULL, `isMobile` INTEGER NOT NULL, `isPortal` INTEGER NOT NULL, `isActionTaken` INTEGER NOT NULL, `dateActionTaken` TEXT NOT NULL, `salesforceId` TEXT NOT NULL, `fireDate` TEXT NOT NULL, `username` TEXT NOT NULL, `page` INTEGER NOT NULL, `leadingIcon` TEXT NOT NULL, `notificationUiResources` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Uses many of NotificationsEntity's column names but is far looser. Only id and six
        // integer columns (isDismissed, isSeen, isMobile, isPortal, isActionTaken and
        // dismissedInApp) are NOT NULL; every text column and priority may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TermChargeEntity` (`id` TEXT NOT NULL, `creationDate` TEXT, `title` TEXT, `description` TEXT, `mobileTitle` TEXT, `mobileDescription` TEXT, `category` TEXT, `priority` INTEGER, `isDismissed` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `dateSeen` TEXT, `dateDismissed` TEXT, `iconUrl` TEXT, `actionUrl` TEXT, `mobileUrl` TEXT, `relativePathUrl` TEXT, `isMobile` INTEGER NOT NULL, `isPortal` INTEGER NOT NULL, `isActionTaken` INTEGER NOT NULL, `dateActionTaken` TEXT, `salesforceId` TEXT, `fireDate` TEXT, `username` TEXT, `dismissedInApp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Ids come from AUTOINCREMENT. sortOrder and pidm are required integers, so each resource
        // row always carries an owner value and a position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Resources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `centerUrl` TEXT, `shortDesc` TEXT, `mobileCenterUrl` TEXT, `iconUrl` TEXT, `imageUrl` TEXT, `mobileIconUrl` TEXT, `fullImageUrl` TEXT, `sortOrder` INTEGER NOT NULL, `pidm` INTEGER NOT NULL)");
        // The composite key (id, courseCode) lets the same video id be stored once per course
        // code. duration and videoProgress are REAL, while videoPosition and
        // mostRecentViewPosition are INTEGER. videoPath is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseVideos` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `startTime` TEXT NOT NULL, `duration` REAL NOT NULL, `mostRecentViewPosition` INTEGER NOT NULL, `folder` TEXT NOT NULL, `name` TEXT NOT NULL, `videoProgress` REAL NOT NULL, `videoPath` TEXT, `videoPosition` INTEGER NOT NULL, `courseCode` TEXT NOT NULL, `viewerUrl` TEXT NOT NULL, `embedUrl` TEXT NOT NULL, `shareSettingsUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `captionDownloadUrl` TEXT NOT NULL, `editorUrl` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`id`, `courseCode`))");
        // One row per integer id, holding two required strings and a date stored as an INTEGER.
        // All four columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCookie` (`id` INTEGER NOT NULL, `aspxauth` TEXT NOT NULL, `csrfToken` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // CoachingReport is the root of the coaching-report tree and is keyed by assessmentId.
        // Apart from the key, useSuggestedStudy is the only required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingReport` (`pidm` TEXT, `assessmentId` TEXT NOT NULL, `assessmentBannerCode` TEXT, `assessmentTitle` TEXT, `studyPlanId` TEXT, `studyPlanType` TEXT, `courseDescription` TEXT, `courseVersion` INTEGER, `courseVersionId` INTEGER, `useSuggestedStudy` INTEGER NOT NULL, PRIMARY KEY(`assessmentId`))");
        // This non-unique index on assessmentId is expected by name in onValidateSchema. Renaming
        // it or dropping it from the entity therefore changes both this statement and the schema
        // check, and needs a migration.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoachingReport_assessmentId` ON `CoachingReport` (`assessmentId`)");
        // Child of CoachingReport through assessmentId and parent of CoachingReportCompetency
        // through arpId. Deleting one report removes its attempts, their competencies and those
        // competencies' topics in a single cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingReportAttempt` (`arpId` TEXT NOT NULL, `assessmentId` TEXT NOT NULL, `totalTimeInMinutes` INTEGER NOT NULL, `timeAllottedInMinutes` INTEGER NOT NULL, `numberOfItems` INTEGER NOT NULL, `isPassed` INTEGER NOT NULL, `hasPreAssessmentReport` INTEGER NOT NULL, `competencyRating` TEXT, `percentWidth` INTEGER NOT NULL, `testDate` TEXT, `testDateSeconds` INTEGER NOT NULL, `locationType` TEXT, PRIMARY KEY(`arpId`), FOREIGN KEY(`assessmentId`) REFERENCES `CoachingReport`(`assessmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexing the foreign-key column lets a report's attempts be found, and cascaded on
        // delete or key change, without scanning every attempt.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoachingReportAttempt_assessmentId` ON `CoachingReportAttempt` (`assessmentId`)");
        // Keyed by its own text id. arpId must name an existing CoachingReportAttempt, and
        // competencyNumber, competency, percentWidth and assessmentPercentage are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingReportCompetency` (`competencyNumber` TEXT NOT NULL, `competencyTitle` TEXT, `competencyRating` TEXT, `competency` TEXT NOT NULL, `percentWidth` INTEGER NOT NULL, `assessmentPercentage` INTEGER NOT NULL, `topicTitle` TEXT, `topicTitleKey` TEXT, `arpId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`arpId`) REFERENCES `CoachingReportAttempt`(`arpId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Without this index, each attempt delete would have to scan the whole competency table to
        // find the children it cascades to.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoachingReportCompetency_arpId` ON `CoachingReportCompetency` (`arpId`)");
        // The leaf of the coaching chain: competencyId points at CoachingReportCompetency.id.
        // isSuggestedStudy, pamsTopicId, domain and subdomain are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingReportTopic` (`topicTitle` TEXT, `competency` TEXT NOT NULL, `pamsTopicId` TEXT NOT NULL, `studyPlanTopicId` TEXT, `studyPlanDeepLink` TEXT, `studyPlanRelativePath` TEXT, `domain` TEXT NOT NULL, `subdomain` TEXT NOT NULL, `isSuggestedStudy` INTEGER NOT NULL, `competencyId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`competencyId`) REFERENCES `CoachingReportCompetency`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on competencyId, so the topics of one competency are found directly, both in
        // queries and in cascades.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoachingReportTopic_competencyId` ON `CoachingReportTopic` (`competencyId`)");
        // PreAssessmentReport is the root of the pre-assessment tree and is keyed by an INTEGER
        // arpId, unlike CoachingReportAttempt, whose arpId is TEXT. No foreign key links the two
        // trees.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreAssessmentReport` (`assessmentCode` TEXT, `assessmentTitle` TEXT, `attemptNumber` INTEGER NOT NULL, `attemptDateString` TEXT, `attemptDate` INTEGER NOT NULL, `testDateSecondsDst` INTEGER NOT NULL, `isPassed` INTEGER NOT NULL, `arpId` INTEGER NOT NULL, PRIMARY KEY(`arpId`))");
        // Keyed by itemCode text. arpId is an INTEGER that must match PreAssessmentReport.arpId.
        // For example, deleting report 7 removes its questions, then their items, then those
        // items' options.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreAssessmentReportQuestion` (`pamsTopicId` INTEGER NOT NULL, `studyPlanTopicId` INTEGER NOT NULL, `deliveryNumber` INTEGER NOT NULL, `itemType` TEXT, `topQuestionText` TEXT, `candidateResponse` TEXT, `itemKey` TEXT, `itemCount` INTEGER NOT NULL, `hasSubQuestions` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, `competencyNumber` TEXT NOT NULL, `arpId` INTEGER NOT NULL, PRIMARY KEY(`itemCode`), FOREIGN KEY(`arpId`) REFERENCES `PreAssessmentReport`(`arpId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the question's report id, so loading or cascading one report's questions does
        // not read the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PreAssessmentReportQuestion_arpId` ON `PreAssessmentReportQuestion` (`arpId`)");
        // Each item has its own text id and must name an existing question through itemCode.
        // optionCount is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreAssessmentQuestionItem` (`id` TEXT NOT NULL, `subQuestionText` TEXT, `optionCount` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`itemCode`) REFERENCES `PreAssessmentReportQuestion`(`itemCode`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on itemCode, so one question's items are found directly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PreAssessmentQuestionItem_itemCode` ON `PreAssessmentQuestionItem` (`itemCode`)");
        // The AUTOINCREMENT id never reuses the id of a deleted row. itemId points at
        // PreAssessmentQuestionItem.id, and answerSequence is required, while the answer text
        // columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreAssessmentQuestionOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `studentAnswer` TEXT, `correctAnswer` TEXT, `answerChoice` TEXT, `option` TEXT, `answerSequence` INTEGER NOT NULL, `itemId` TEXT NOT NULL, FOREIGN KEY(`itemId`) REFERENCES `PreAssessmentQuestionItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on itemId, serving both item-to-option lookups and cascades from items.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PreAssessmentQuestionOption_itemId` ON `PreAssessmentQuestionOption` (`itemId`)");
        // The snake_case table name must be used exactly in queries. id is the last column and an
        // AUTOINCREMENT key; every other column is required, and isSynced is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `academic_activity_events` (`pidm` TEXT NOT NULL, `topic` TEXT NOT NULL, `courseCode` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `termCode` TEXT NOT NULL, `courseTitle` TEXT NOT NULL, `assessmentCode` TEXT NOT NULL, `vitalSourceData` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `itemName` TEXT NOT NULL, `result` TEXT NOT NULL, `courseVersionId` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Faculty is keyed by a text id and is the parent of FacultyOfficeHour and FacultyGroup
        // through their facultyId columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Faculty` (`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `emailAddress` TEXT, `phoneNumber` TEXT, `courseTitle` TEXT NOT NULL, `photoUrl` TEXT, `bio` TEXT, `type` TEXT NOT NULL, `courseCode` TEXT NOT NULL, `pidm` TEXT NOT NULL, `standardEmailPhotoUrl` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting faculty 'F1' removes every office-hour row whose facultyId is 'F1'. The day and
        // time fields, and offset, are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacultyOfficeHour` (`startDay` TEXT, `endDay` TEXT, `startTime` TEXT, `endTime` TEXT, `offset` TEXT, `facultyId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`facultyId`) REFERENCES `Faculty`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on facultyId, so one faculty member's office hours are found without a scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FacultyOfficeHour_facultyId` ON `FacultyOfficeHour` (`facultyId`)");
        // Group rows cascade from Faculty in the same way as office hours. bannerCode, groupEmail
        // and schedulingLink may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacultyGroup` (`bannerCode` TEXT, `groupEmail` TEXT, `schedulingLink` TEXT, `facultyId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`facultyId`) REFERENCES `Faculty`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on facultyId for group lookups and cascades.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FacultyGroup_facultyId` ON `FacultyGroup` (`facultyId`)");
        // One row per courseVersionId. date is an INTEGER, and message and prediction are required
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dtc` (`courseVersionId` TEXT NOT NULL, `message` TEXT NOT NULL, `prediction` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`courseVersionId`))");
        // Room's own bookkeeping table. The open helper reads it on later opens to confirm that
        // the file still matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so rerunning creation never leaves
        // two identities behind. The stored string must equal the first hash passed to
        // RoomOpenHelper below, or a later open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4cdc6c6b35519268f60a9dcb965e552')");
      }

      // Used when the helper rebuilds the schema instead of migrating it. Every table is dropped
      // with IF EXISTS so a partly built file does not fail. Registered callbacks are then told
      // through onDestructiveMigration that the data was discarded, and the helper calls
      // createAllTables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `CallRecordingStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `Subject`");
        _db.execSQL("DROP TABLE IF EXISTS `Topic`");
        _db.execSQL("DROP TABLE IF EXISTS `StudentEngagementEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CosBEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CosBVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CosBCompetencyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StudentProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `CosBPamsAssessmentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CosBToolsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Tip`");
        _db.execSQL("DROP TABLE IF EXISTS `Announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SkipOrCompleteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CohortEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionCohort`");
        _db.execSQL("DROP TABLE IF EXISTS `DegreePlan`");
        _db.execSQL("DROP TABLE IF EXISTS `Term`");
        _db.execSQL("DROP TABLE IF EXISTS `TermCourse`");
        _db.execSQL("DROP TABLE IF EXISTS `ExperienceRequirement`");
        _db.execSQL("DROP TABLE IF EXISTS `TermLearningPlan`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AssessmentsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramPlanning`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TermChargeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Resources`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseVideos`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoCookie`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingReport`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingReportAttempt`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingReportCompetency`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingReportTopic`");
        _db.execSQL("DROP TABLE IF EXISTS `PreAssessmentReport`");
        _db.execSQL("DROP TABLE IF EXISTS `PreAssessmentReportQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `PreAssessmentQuestionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PreAssessmentQuestionOption`");
        _db.execSQL("DROP TABLE IF EXISTS `academic_activity_events`");
        _db.execSQL("DROP TABLE IF EXISTS `Faculty`");
        _db.execSQL("DROP TABLE IF EXISTS `FacultyOfficeHour`");
        _db.execSQL("DROP TABLE IF EXISTS `FacultyGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `Dtc`");
        // mCallbacks holds the callbacks added on the builder and may be null when none were
        // added. The index loop visits them in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables when a new file is made, so a callback can seed or inspect the
      // fresh schema. No tables are touched here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection opens, after any create, migrate or validate step has
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base-class field that later work on this database
        // object uses.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker built by createInvalidationTracker on this connection, so later
        // writes to the listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, when foreign keys and change tracking are already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It drops the full-text sync triggers Room maintains, so
      // migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table on disk with the columns, foreign keys and indices the entities
      // declare. It returns false at the first mismatch, with a message naming the table, the
      // entity class and the expected and found descriptions. RoomOpenHelper then refuses to open
      // the database. Tables are checked in the same order they are created.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected Course columns. Each Column gives the name, declared type, NOT NULL flag and
        // position in the primary key, with 0 meaning the column is not part of the key. Here only
        // courseVersionId has position 1 and notNull true, as in the CREATE statement. A column
        // added to the entity without a migration makes the read table differ, and this check
        // fails.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(11);
        _columnsCourse.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseVersionId", new TableInfo.Column("courseVersionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("lastPublishedDate", new TableInfo.Column("lastPublishedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("runTime", new TableInfo.Column("runTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("subjectLess", new TableInfo.Column("subjectLess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("collegeCode", new TableInfo.Column("collegeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseFeedbackUrl", new TableInfo.Column("courseFeedbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A table with no foreign keys or indices gets empty sets, and a found table that has any
        // fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        // TableInfo.read describes the live table from SQLite's table, foreign-key and index
        // metadata. If the table is missing, the result has no columns and so can never equal the
        // expected info.
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        // Returning here skips every later table, so one run reports only the first mismatch
        // found.
        if (! _infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(edu.welvedor.students.mvvm.db.model.course.CourseEntity).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // Expects one foreign key to Topic, with CASCADE for both delete and update, mapping
        // topicId to id. SQLite cannot alter an existing foreign key, so changing either action in
        // the entity needs a migration that rebuilds the table.
        final HashMap<String, TableInfo.Column> _columnsCourseActivity = new HashMap<String, TableInfo.Column>(5);
        _columnsCourseActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseActivity.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseActivity.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseActivity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseActivity.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseActivity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, and then
        // the child and parent column lists, paired by position.
        _foreignKeysCourseActivity.add(new TableInfo.ForeignKey("Topic", "CASCADE", "CASCADE", Arrays.asList("topicId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCourseActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseActivity = new TableInfo("CourseActivity", _columnsCourseActivity, _foreignKeysCourseActivity, _indicesCourseActivity);
        final TableInfo _existingCourseActivity = TableInfo.read(_db, "CourseActivity");
        if (! _infoCourseActivity.equals(_existingCourseActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseActivity(edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity).\n"
                  + " Expected:\n" + _infoCourseActivity + "\n"
                  + " Found:\n" + _existingCourseActivity);
        }
        // Only pidm is NOT NULL. Both flags are expected to be nullable INTEGER, so declaring them
        // as primitive fields in the entity would set notNull to true and fail this check.
        final HashMap<String, TableInfo.Column> _columnsCallRecordingStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsCallRecordingStatus.put("pidm", new TableInfo.Column("pidm", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecordingStatus.put("alertAcknowledgementExpired", new TableInfo.Column("alertAcknowledgementExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecordingStatus.put("callRecordingEnabled", new TableInfo.Column("callRecordingEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallRecordingStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallRecordingStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallRecordingStatus = new TableInfo("CallRecordingStatus", _columnsCallRecordingStatus, _foreignKeysCallRecordingStatus, _indicesCallRecordingStatus);
        final TableInfo _existingCallRecordingStatus = TableInfo.read(_db, "CallRecordingStatus");
        if (! _infoCallRecordingStatus.equals(_existingCallRecordingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "CallRecordingStatus(edu.welvedor.students.mvvm.db.model.profile.CallRecordingStatusEntity).\n"
                  + " Expected:\n" + _infoCallRecordingStatus + "\n"
                  + " Found:\n" + _existingCallRecordingStatus);
        }
        // Expects courseId to be NOT NULL with a cascading key to Course.courseVersionId. The
        // child and parent column names differ, and the two lists are matched by position.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(6);
        _columnsSubject.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("fullDescription", new TableInfo.Column("fullDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubject.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubject.add(new TableInfo.ForeignKey("Course", "CASCADE", "CASCADE", Arrays.asList("courseId"), Arrays.asList("courseVersionId")));
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "Subject");
        if (! _infoSubject.equals(_existingSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "Subject(edu.welvedor.students.mvvm.db.model.course.SubjectEntity).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        // Same parent key as Subject. subjectId is expected NOT NULL but carries no foreign key,
        // so the found table must show exactly the one reference to Course.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(6);
        _columnsTopic.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("subjectId", new TableInfo.Column("subjectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTopic.add(new TableInfo.ForeignKey("Course", "CASCADE", "CASCADE", Arrays.asList("courseId"), Arrays.asList("courseVersionId")));
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final TableInfo _existingTopic = TableInfo.read(_db, "Topic");
        if (! _infoTopic.equals(_existingTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "Topic(edu.welvedor.students.mvvm.db.model.course.TopicEntity).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // Positions 1 and 2 record the order of the composite key: courseVersionId first,
        // startTerm second, as in PRIMARY KEY(courseVersionId, startTerm). Swapping them in the
        // entity changes these numbers and fails validation even though the columns stay the same.
        final HashMap<String, TableInfo.Column> _columnsStudentEngagementEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsStudentEngagementEntity.put("pidm", new TableInfo.Column("pidm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("courseVersionId", new TableInfo.Column("courseVersionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("earlyStartDate", new TableInfo.Column("earlyStartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("startTerm", new TableInfo.Column("startTerm", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("viewState", new TableInfo.Column("viewState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("earlyPreviewViews", new TableInfo.Column("earlyPreviewViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("previewViews", new TableInfo.Column("previewViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("earlyEngagedViews", new TableInfo.Column("earlyEngagedViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("engagedViews", new TableInfo.Column("engagedViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("canStart", new TableInfo.Column("canStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentEngagementEntity.put("toggleFeature", new TableInfo.Column("toggleFeature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentEngagementEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentEngagementEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentEngagementEntity = new TableInfo("StudentEngagementEntity", _columnsStudentEngagementEntity, _foreignKeysStudentEngagementEntity, _indicesStudentEngagementEntity);
        final TableInfo _existingStudentEngagementEntity = TableInfo.read(_db, "StudentEngagementEntity");
        if (! _infoStudentEngagementEntity.equals(_existingStudentEngagementEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StudentEngagementEntity(edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity).\n"
                  + " Expected:\n" + _infoStudentEngagementEntity + "\n"
                  + " Found:\n" + _existingStudentEngagementEntity);
        }
        // cosBCourseId is expected as an INTEGER, NOT NULL, at key position 1. The column
        // description compared here does not include AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsCosBEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsCosBEntity.put("cosBCourseId", new TableInfo.Column("cosBCourseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("courseTitle", new TableInfo.Column("courseTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("courseIntro", new TableInfo.Column("courseIntro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("courseURL", new TableInfo.Column("courseURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("courseVendor", new TableInfo.Column("courseVendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("vendorTitle", new TableInfo.Column("vendorTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("pamsCode", new TableInfo.Column("pamsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("pamsTitle", new TableInfo.Column("pamsTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("pamsCourseVersion", new TableInfo.Column("pamsCourseVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("vendorDescription", new TableInfo.Column("vendorDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBEntity.put("courseFeedbackURL", new TableInfo.Column("courseFeedbackURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosBEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosBEntity = new HashSet<TableInfo.Index>(1);
        // Index takes the name, a unique flag, the column list and the sort order of each column.
        // This one must be unique and ascending on pamsCourseVersion, so turning the index
        // non-unique in the entity also fails the check.
        _indicesCosBEntity.add(new TableInfo.Index("index_CosBEntity_pamsCourseVersion", true, Arrays.asList("pamsCourseVersion"), Arrays.asList("ASC")));
        final TableInfo _infoCosBEntity = new TableInfo("CosBEntity", _columnsCosBEntity, _foreignKeysCosBEntity, _indicesCosBEntity);
        final TableInfo _existingCosBEntity = TableInfo.read(_db, "CosBEntity");
        if (! _infoCosBEntity.equals(_existingCosBEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CosBEntity(edu.welvedor.students.mvvm.db.model.cosb.CosBEntity).\n"
                  + " Expected:\n" + _infoCosBEntity + "\n"
                  + " Found:\n" + _existingCosBEntity);
        }
        // Five NOT NULL columns with a text key, and no expected foreign keys or indices. An index
        // added to the live table by hand would therefore make this check fail.
        final HashMap<String, TableInfo.Column> _columnsCosBVideoEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCosBVideoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBVideoEntity.put("courseVideoCreatorId", new TableInfo.Column("courseVideoCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBVideoEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBVideoEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBVideoEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosBVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosBVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCosBVideoEntity = new TableInfo("CosBVideoEntity", _columnsCosBVideoEntity, _foreignKeysCosBVideoEntity, _indicesCosBVideoEntity);
        final TableInfo _existingCosBVideoEntity = TableInfo.read(_db, "CosBVideoEntity");
        if (! _infoCosBVideoEntity.equals(_existingCosBVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CosBVideoEntity(edu.welvedor.students.mvvm.db.model.cosb.CosBVideoEntity).\n"
                  + " Expected:\n" + _infoCosBVideoEntity + "\n"
                  + " Found:\n" + _existingCosBVideoEntity);
        }
        // The failure message names the entity class CompetencyEntity, which differs from the
        // table name CosBCompetencyEntity, so search for the class name when this check reports a
        // mismatch.
        final HashMap<String, TableInfo.Column> _columnsCosBCompetencyEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCosBCompetencyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("competencyCreatorId", new TableInfo.Column("competencyCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("domainId", new TableInfo.Column("domainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("subDomainId", new TableInfo.Column("subDomainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("parentCode", new TableInfo.Column("parentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBCompetencyEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosBCompetencyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosBCompetencyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCosBCompetencyEntity = new TableInfo("CosBCompetencyEntity", _columnsCosBCompetencyEntity, _foreignKeysCosBCompetencyEntity, _indicesCosBCompetencyEntity);
        final TableInfo _existingCosBCompetencyEntity = TableInfo.read(_db, "CosBCompetencyEntity");
        if (! _infoCosBCompetencyEntity.equals(_existingCosBCompetencyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CosBCompetencyEntity(edu.welvedor.students.mvvm.db.model.cosb.CompetencyEntity).\n"
                  + " Expected:\n" + _infoCosBCompetencyEntity + "\n"
                  + " Found:\n" + _existingCosBCompetencyEntity);
        }
        // The map is sized for 29 columns. A single extra, missing or retyped column among them
        // fails the whole table.
        final HashMap<String, TableInfo.Column> _columnsStudentProfile = new HashMap<String, TableInfo.Column>(29);
        _columnsStudentProfile.put("pidm", new TableInfo.Column("pidm", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("studentId", new TableInfo.Column("studentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("primaryPhone", new TableInfo.Column("primaryPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("streetLine1", new TableInfo.Column("streetLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("streetLine2", new TableInfo.Column("streetLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("degreeCode", new TableInfo.Column("degreeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("degreeName", new TableInfo.Column("degreeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("studentStatus", new TableInfo.Column("studentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("personType", new TableInfo.Column("personType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("lastCareStage", new TableInfo.Column("lastCareStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("preferredEmail", new TableInfo.Column("preferredEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("isEnrolledInEwb", new TableInfo.Column("isEnrolledInEwb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("program", new TableInfo.Column("program", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("gradYear", new TableInfo.Column("gradYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("wguEmail", new TableInfo.Column("wguEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("isMilitary", new TableInfo.Column("isMilitary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("college", new TableInfo.Column("college", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentProfile = new TableInfo("StudentProfile", _columnsStudentProfile, _foreignKeysStudentProfile, _indicesStudentProfile);
        final TableInfo _existingStudentProfile = TableInfo.read(_db, "StudentProfile");
        if (! _infoStudentProfile.equals(_existingStudentProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "StudentProfile(edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity).\n"
                  + " Expected:\n" + _infoStudentProfile + "\n"
                  + " Found:\n" + _existingStudentProfile);
        }
        // Integer id at key position 1. The message names PamsAssessmentEntity, the class behind
        // the CosBPamsAssessmentEntity table.
        final HashMap<String, TableInfo.Column> _columnsCosBPamsAssessmentEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCosBPamsAssessmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBPamsAssessmentEntity.put("pamsAssessmentCreatorId", new TableInfo.Column("pamsAssessmentCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBPamsAssessmentEntity.put("bannerCode", new TableInfo.Column("bannerCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBPamsAssessmentEntity.put("subType", new TableInfo.Column("subType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBPamsAssessmentEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosBPamsAssessmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosBPamsAssessmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCosBPamsAssessmentEntity = new TableInfo("CosBPamsAssessmentEntity", _columnsCosBPamsAssessmentEntity, _foreignKeysCosBPamsAssessmentEntity, _indicesCosBPamsAssessmentEntity);
        final TableInfo _existingCosBPamsAssessmentEntity = TableInfo.read(_db, "CosBPamsAssessmentEntity");
        if (! _infoCosBPamsAssessmentEntity.equals(_existingCosBPamsAssessmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CosBPamsAssessmentEntity(edu.welvedor.students.mvvm.db.model.cosb.PamsAssessmentEntity).\n"
                  + " Expected:\n" + _infoCosBPamsAssessmentEntity + "\n"
                  + " Found:\n" + _existingCosBPamsAssessmentEntity);
        }
        // The table is CosBToolsEntity, but the message names CourseToolEntity. Every column is
        // expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCosBToolsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCosBToolsEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBToolsEntity.put("courseToolCreatorId", new TableInfo.Column("courseToolCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBToolsEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBToolsEntity.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCosBToolsEntity.put("linkId", new TableInfo.Column("linkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosBToolsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosBToolsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCosBToolsEntity = new TableInfo("CosBToolsEntity", _columnsCosBToolsEntity, _foreignKeysCosBToolsEntity, _indicesCosBToolsEntity);
        final TableInfo _existingCosBToolsEntity = TableInfo.read(_db, "CosBToolsEntity");
        if (! _infoCosBToolsEntity.equals(_existingCosBToolsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CosBToolsEntity(edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity).\n"
                  + " Expected:\n" + _infoCosBToolsEntity + "\n"
                  + " Found:\n" + _existingCosBToolsEntity);
        }
        // All five Tip columns are expected to be NOT NULL text, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTip = new HashMap<String, TableInfo.Column>(5);
        _columnsTip.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("tip", new TableInfo.Column("tip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTip = new TableInfo("Tip", _columnsTip, _foreignKeysTip, _indicesTip);
        final TableInfo _existingTip = TableInfo.read(_db, "Tip");
        if (! _infoTip.equals(_existingTip)) {
          return new RoomOpenHelper.ValidationResult(false, "Tip(edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity).\n"
                  + " Expected:\n" + _infoTip + "\n"
                  + " Found:\n" + _existingTip);
        }
        // The three integer flags are expected NOT NULL. Making any of them nullable in the entity
        // changes its notNull flag and needs a migration.
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(10);
        _columnsAnnouncement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("announcement", new TableInfo.Column("announcement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("announcementDate", new TableInfo.Column("announcementDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("viewedByStudent", new TableInfo.Column("viewedByStudent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("viewRecordId", new TableInfo.Column("viewRecordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("chatterEnabled", new TableInfo.Column("chatterEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncement = new TableInfo("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(_db, "Announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "Announcement(edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        // courseCode is the last column yet has key position 1, because the position follows the
        // PRIMARY KEY clause, not the order of the columns.
        final HashMap<String, TableInfo.Column> _columnsBookmarkEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmarkEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("resourceKind", new TableInfo.Column("resourceKind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkEntity = new TableInfo("BookmarkEntity", _columnsBookmarkEntity, _foreignKeysBookmarkEntity, _indicesBookmarkEntity);
        final TableInfo _existingBookmarkEntity = TableInfo.read(_db, "BookmarkEntity");
        if (! _infoBookmarkEntity.equals(_existingBookmarkEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkEntity(edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmarkEntity + "\n"
                  + " Found:\n" + _existingBookmarkEntity);
        }
        // activityId is the key, and both activity flags are expected to be NOT NULL integers. The
        // remaining seven text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsSkipOrCompleteEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSkipOrCompleteEntity.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("activityIsCompleted", new TableInfo.Column("activityIsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("activityIsSkipped", new TableInfo.Column("activityIsSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("userActivityDate", new TableInfo.Column("userActivityDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("userActivityId", new TableInfo.Column("userActivityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipOrCompleteEntity.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkipOrCompleteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkipOrCompleteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkipOrCompleteEntity = new TableInfo("SkipOrCompleteEntity", _columnsSkipOrCompleteEntity, _foreignKeysSkipOrCompleteEntity, _indicesSkipOrCompleteEntity);
        final TableInfo _existingSkipOrCompleteEntity = TableInfo.read(_db, "SkipOrCompleteEntity");
        if (! _infoSkipOrCompleteEntity.equals(_existingSkipOrCompleteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SkipOrCompleteEntity(edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity).\n"
                  + " Expected:\n" + _infoSkipOrCompleteEntity + "\n"
                  + " Found:\n" + _existingSkipOrCompleteEntity);
        }
        // Every cohort column is expected NOT NULL, and no foreign key may appear. That matches
        // the value-only link to SessionCohort.
        final HashMap<String, TableInfo.Column> _columnsCohortEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsCohortEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("courseVersionId", new TableInfo.Column("courseVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("cohortName", new TableInfo.Column("cohortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("relatedCourses", new TableInfo.Column("relatedCourses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("phoneNumberAndCode", new TableInfo.Column("phoneNumberAndCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("eventUrl", new TableInfo.Column("eventUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("enrollmentId", new TableInfo.Column("enrollmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("enrolledSession", new TableInfo.Column("enrolledSession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCohortEntity.put("isFirstInSection", new TableInfo.Column("isFirstInSection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCohortEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCohortEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCohortEntity = new TableInfo("CohortEntity", _columnsCohortEntity, _foreignKeysCohortEntity, _indicesCohortEntity);
        final TableInfo _existingCohortEntity = TableInfo.read(_db, "CohortEntity");
        if (! _infoCohortEntity.equals(_existingCohortEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CohortEntity(edu.welvedor.students.mvvm.db.model.cohort.CohortEntity).\n"
                  + " Expected:\n" + _infoCohortEntity + "\n"
                  + " Found:\n" + _existingCohortEntity);
        }
        // sessionId is the key. The three date-like fields are expected as TEXT and the two pass
        // fields as INTEGER, all required.
        final HashMap<String, TableInfo.Column> _columnsSessionCohort = new HashMap<String, TableInfo.Column>(9);
        _columnsSessionCohort.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("cohortId", new TableInfo.Column("cohortId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("passDeadLine", new TableInfo.Column("passDeadLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("passEndDate", new TableInfo.Column("passEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("liveEventDayAndTime", new TableInfo.Column("liveEventDayAndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionCohort.put("deadLine", new TableInfo.Column("deadLine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionCohort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionCohort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionCohort = new TableInfo("SessionCohort", _columnsSessionCohort, _foreignKeysSessionCohort, _indicesSessionCohort);
        final TableInfo _existingSessionCohort = TableInfo.read(_db, "SessionCohort");
        if (! _infoSessionCohort.equals(_existingSessionCohort)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionCohort(edu.welvedor.students.mvvm.db.model.cohort.SessionCohort).\n"
                  + " Expected:\n" + _infoSessionCohort + "\n"
                  + " Found:\n" + _existingSessionCohort);
        }
        // Only the key is required; the other thirteen DegreePlan columns must be nullable.
        // DegreePlan has no foreign keys because it is the parent side of the tree.
        final HashMap<String, TableInfo.Column> _columnsDegreePlan = new HashMap<String, TableInfo.Column>(14);
        _columnsDegreePlan.put("degreePlanVersionId", new TableInfo.Column("degreePlanVersionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("currentPlan", new TableInfo.Column("currentPlan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("pidm", new TableInfo.Column("pidm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("includeTransferTerm", new TableInfo.Column("includeTransferTerm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("lastFaaTermCode", new TableInfo.Column("lastFaaTermCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("fillerTerms", new TableInfo.Column("fillerTerms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("numberOfCompletedTerms", new TableInfo.Column("numberOfCompletedTerms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("completedCus", new TableInfo.Column("completedCus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("currentTermCompletedCus", new TableInfo.Column("currentTermCompletedCus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("transferCus", new TableInfo.Column("transferCus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("earnedCus", new TableInfo.Column("earnedCus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegreePlan.put("fieldExperienceUrl", new TableInfo.Column("fieldExperienceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDegreePlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDegreePlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDegreePlan = new TableInfo("DegreePlan", _columnsDegreePlan, _foreignKeysDegreePlan, _indicesDegreePlan);
        final TableInfo _existingDegreePlan = TableInfo.read(_db, "DegreePlan");
        if (! _infoDegreePlan.equals(_existingDegreePlan)) {
          return new RoomOpenHelper.ValidationResult(false, "DegreePlan(edu.welvedor.students.mvvm.db.model.degreeplan.DegreePlanEntity).\n"
                  + " Expected:\n" + _infoDegreePlan + "\n"
                  + " Found:\n" + _existingDegreePlan);
        }
        // termPlanId is expected to be nullable and to reference DegreePlan. Making it NOT NULL in
        // the entity changes only the notNull flag here, yet still needs a migration that rebuilds
        // the table.
        final HashMap<String, TableInfo.Column> _columnsTerm = new HashMap<String, TableInfo.Column>(21);
        _columnsTerm.put("termCode", new TableInfo.Column("termCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("termPlanId", new TableInfo.Column("termPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("termNumber", new TableInfo.Column("termNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("termStatus", new TableInfo.Column("termStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("current", new TableInfo.Column("current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("transferTerm", new TableInfo.Column("transferTerm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("remaining", new TableInfo.Column("remaining", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("approved", new TableInfo.Column("approved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("approvedDate", new TableInfo.Column("approvedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("enrolledDate", new TableInfo.Column("enrolledDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("competencyUnits", new TableInfo.Column("competencyUnits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("approvedBy", new TableInfo.Column("approvedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("totalCus", new TableInfo.Column("totalCus", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("pidm", new TableInfo.Column("pidm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("startDateFormatted", new TableInfo.Column("startDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("endDateFormatted", new TableInfo.Column("endDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("lateReferralRequired", new TableInfo.Column("lateReferralRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("inPreviousProgram", new TableInfo.Column("inPreviousProgram", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerm = new HashSet<TableInfo.ForeignKey>(1);
        // The child column termPlanId maps to the parent column degreePlanVersionId, cascading on
        // both delete and update.
        _foreignKeysTerm.add(new TableInfo.ForeignKey("DegreePlan", "CASCADE", "CASCADE", Arrays.asList("termPlanId"), Arrays.asList("degreePlanVersionId")));
        final HashSet<TableInfo.Index> _indicesTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerm = new TableInfo("Term", _columnsTerm, _foreignKeysTerm, _indicesTerm);
        final TableInfo _existingTerm = TableInfo.read(_db, "Term");
        if (! _infoTerm.equals(_existingTerm)) {
          return new RoomOpenHelper.ValidationResult(false, "Term(edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity).\n"
                  + " Expected:\n" + _infoTerm + "\n"
                  + " Found:\n" + _existingTerm);
        }
        // termCode has key position 2 and courseVersionId position 1, matching PRIMARY
        // KEY(courseVersionId, termCode) even though termCode comes first in the column list.
        final HashMap<String, TableInfo.Column> _columnsTermCourse = new HashMap<String, TableInfo.Column>(32);
        _columnsTermCourse.put("termCode", new TableInfo.Column("termCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseCode", new TableInfo.Column("courseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("competencyUnits", new TableInfo.Column("competencyUnits", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("activityDate", new TableInfo.Column("activityDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("gradeDate", new TableInfo.Column("gradeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("nonDegreeRequirement", new TableInfo.Column("nonDegreeRequirement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("enrolled", new TableInfo.Column("enrolled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("incomplete", new TableInfo.Column("incomplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("pidm", new TableInfo.Column("pidm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("startDateFormatted", new TableInfo.Column("startDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("endDateFormatted", new TableInfo.Column("endDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseStatusDateFormatted", new TableInfo.Column("courseStatusDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("gradeDateFormatted", new TableInfo.Column("gradeDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("activityDateFormatted", new TableInfo.Column("activityDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseGradeDescription", new TableInfo.Column("courseGradeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseStatus", new TableInfo.Column("courseStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseUrl", new TableInfo.Column("courseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseVersionId", new TableInfo.Column("courseVersionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseStatusCode", new TableInfo.Column("courseStatusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("crossWalking", new TableInfo.Column("crossWalking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("dropped", new TableInfo.Column("dropped", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseLevel", new TableInfo.Column("courseLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("courseType", new TableInfo.Column("courseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("studyPlanType", new TableInfo.Column("studyPlanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("objective", new TableInfo.Column("objective", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermCourse.put("performance", new TableInfo.Column("performance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermCourse = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTermCourse.add(new TableInfo.ForeignKey("Term", "CASCADE", "CASCADE", Arrays.asList("termCode"), Arrays.asList("termCode")));
        final HashSet<TableInfo.Index> _indicesTermCourse = new HashSet<TableInfo.Index>(1);
        // The expected non-unique ascending index on termCode. Its name must match the CREATE
        // INDEX statement exactly.
        _indicesTermCourse.add(new TableInfo.Index("index_TermCourse_termCode", false, Arrays.asList("termCode"), Arrays.asList("ASC")));
        final TableInfo _infoTermCourse = new TableInfo("TermCourse", _columnsTermCourse, _foreignKeysTermCourse, _indicesTermCourse);
        final TableInfo _existingTermCourse = TableInfo.read(_db, "TermCourse");
        if (! _infoTermCourse.equals(_existingTermCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "TermCourse(edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity).\n"
                  + " Expected:\n" + _infoTermCourse + "\n"
                  + " Found:\n" + _existingTermCourse);
        }
        // id is an INTEGER key and termExperienceRequirement a required text column that
        // references Term.termCode.
        final HashMap<String, TableInfo.Column> _columnsExperienceRequirement = new HashMap<String, TableInfo.Column>(3);
        _columnsExperienceRequirement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperienceRequirement.put("termExperienceRequirement", new TableInfo.Column("termExperienceRequirement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperienceRequirement.put("httpStatus", new TableInfo.Column("httpStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperienceRequirement = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExperienceRequirement.add(new TableInfo.ForeignKey("Term", "CASCADE", "CASCADE", Arrays.asList("termExperienceRequirement"), Arrays.asList("termCode")));
        final HashSet<TableInfo.Index> _indicesExperienceRequirement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperienceRequirement = new TableInfo("ExperienceRequirement", _columnsExperienceRequirement, _foreignKeysExperienceRequirement, _indicesExperienceRequirement);
        final TableInfo _existingExperienceRequirement = TableInfo.read(_db, "ExperienceRequirement");
        if (! _infoExperienceRequirement.equals(_existingExperienceRequirement)) {
          return new RoomOpenHelper.ValidationResult(false, "ExperienceRequirement(edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement).\n"
                  + " Expected:\n" + _infoExperienceRequirement + "\n"
                  + " Found:\n" + _existingExperienceRequirement);
        }
        // No foreign keys are expected, and termCode is INTEGER here. Changing it to TEXT to match
        // Term would alter the column type and need a migration.
        final HashMap<String, TableInfo.Column> _columnsTermLearningPlan = new HashMap<String, TableInfo.Column>(5);
        _columnsTermLearningPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermLearningPlan.put("submissionId", new TableInfo.Column("submissionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermLearningPlan.put("learningPlanURL", new TableInfo.Column("learningPlanURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermLearningPlan.put("termCode", new TableInfo.Column("termCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermLearningPlan.put("pidm", new TableInfo.Column("pidm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermLearningPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermLearningPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTermLearningPlan = new TableInfo("TermLearningPlan", _columnsTermLearningPlan, _foreignKeysTermLearningPlan, _indicesTermLearningPlan);
        final TableInfo _existingTermLearningPlan = TableInfo.read(_db, "TermLearningPlan");
        if (! _infoTermLearningPlan.equals(_existingTermLearningPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "TermLearningPlan(edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity).\n"
                  + " Expected:\n" + _infoTermLearningPlan + "\n"
                  + " Found:\n" + _existingTermLearningPlan);
        }
        // pidm is an INTEGER key. Ten columns are expected NOT NULL, so a person with no street
        // address cannot be stored without some placeholder.
        final HashMap<String, TableInfo.Column> _columnsPersonEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsPersonEntity.put("pidm", new TableInfo.Column("pidm", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("studentId", new TableInfo.Column("studentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("personType", new TableInfo.Column("personType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("streetLine1", new TableInfo.Column("streetLine1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("streetLine2", new TableInfo.Column("streetLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("primaryPhone", new TableInfo.Column("primaryPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("isEmployee", new TableInfo.Column("isEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("isMinor", new TableInfo.Column("isMinor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("emailProvider", new TableInfo.Column("emailProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("personRoleType", new TableInfo.Column("personRoleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonEntity.put("preferredEmail", new TableInfo.Column("preferredEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonEntity = new TableInfo("PersonEntity", _columnsPersonEntity, _foreignKeysPersonEntity, _indicesPersonEntity);
        final TableInfo _existingPersonEntity = TableInfo.read(_db, "PersonEntity");
        if (! _infoPersonEntity.equals(_existingPersonEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonEntity(edu.welvedor.students.mvvm.db.model.person.PersonEntity).\n"
                  + " Expected:\n" + _infoPersonEntity + "\n"
                  + " Found:\n" + _existingPersonEntity);
        }
        // All five non-key columns are nullable. That leaves the composite reference unchecked
        // whenever either of its columns is NULL.
        final HashMap<String, TableInfo.Column> _columnsAssessmentsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAssessmentsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentsEntity.put("assessmentsEntityID", new TableInfo.Column("assessmentsEntityID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentsEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentsEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentsEntity.put("termCode", new TableInfo.Column("termCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssessmentsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // A composite reference is a single ForeignKey whose child list (assessmentsEntityID,
        // termCode) pairs by position with the parent list (courseVersionId, termCode). Two
        // separate single-column keys would not match the table.
        _foreignKeysAssessmentsEntity.add(new TableInfo.ForeignKey("TermCourse", "CASCADE", "CASCADE", Arrays.asList("assessmentsEntityID", "termCode"), Arrays.asList("courseVersionId", "termCode")));
        final HashSet<TableInfo.Index> _indicesAssessmentsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssessmentsEntity = new TableInfo("AssessmentsEntity", _columnsAssessmentsEntity, _foreignKeysAssessmentsEntity, _indicesAssessmentsEntity);
        final TableInfo _existingAssessmentsEntity = TableInfo.read(_db, "AssessmentsEntity");
        if (! _infoAssessmentsEntity.equals(_existingAssessmentsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AssessmentsEntity(edu.welvedor.students.mvvm.db.model.degreeplan.AssessmentsEntity).\n"
                  + " Expected:\n" + _infoAssessmentsEntity + "\n"
                  + " Found:\n" + _existingAssessmentsEntity);
        }
        // Text id at key position 1. The other five columns are nullable, including the REAL
        // progressCuPct.
        final HashMap<String, TableInfo.Column> _columnsProgramPlanning = new HashMap<String, TableInfo.Column>(6);
        _columnsProgramPlanning.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramPlanning.put("daysLeftInTerm", new TableInfo.Column("daysLeftInTerm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramPlanning.put("weeksLeftInTerm", new TableInfo.Column("weeksLeftInTerm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramPlanning.put("currentTermToNearestTenth", new TableInfo.Column("currentTermToNearestTenth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramPlanning.put("progressCuPct", new TableInfo.Column("progressCuPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramPlanning.put("earnedCu", new TableInfo.Column("earnedCu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramPlanning = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramPlanning = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramPlanning = new TableInfo("ProgramPlanning", _columnsProgramPlanning, _foreignKeysProgramPlanning, _indicesProgramPlanning);
        final TableInfo _existingProgramPlanning = TableInfo.read(_db, "ProgramPlanning");
        if (! _infoProgramPlanning.equals(_existingProgramPlanning)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgramPlanning(edu.welvedor.students.mvvm.db.model.programPlanning.ProgramPlanningEntity).\n"
                  + " Expected:\n" + _infoProgramPlanning + "\n"
                  + " Found:\n" + _existingProgramPlanning);
        }
        // currentTermCode is the key and the only required column. Every other ProgramProgress
        // column is nullable.
        final HashMap<String, TableInfo.Column> _columnsProgramProgress = new HashMap<String, TableInfo.Column>(15);
        _columnsProgramProgress.put("totalProgramCu", new TableInfo.Column("totalProgramCu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("currentTermCode", new TableInfo.Column("currentTermCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("plannedGraduationDate", new TableInfo.Column("plannedGraduationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("programCode", new TableInfo.Column("programCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("attemptedCu", new TableInfo.Column("attemptedCu", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("remainingCu", new TableInfo.Column("remainingCu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("programVersionId", new TableInfo.Column("programVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("transferCu", new TableInfo.Column("transferCu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("totalTerms", new TableInfo.Column("totalTerms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("programVersion", new TableInfo.Column("programVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("termsCompleted", new TableInfo.Column("termsCompleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("pidm", new TableInfo.Column("pidm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("programName", new TableInfo.Column("programName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("completedCu", new TableInfo.Column("completedCu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramProgress.put("otp", new TableInfo.Column("otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramProgress = new HashSet<TableInfo.ForeignKey>(1);
        // The child column pidm maps to the parent column id in ProgramPlanning, cascading on both
        // delete and update.
        _foreignKeysProgramProgress.add(new TableInfo.ForeignKey("ProgramPlanning", "CASCADE", "CASCADE", Arrays.asList("pidm"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProgramProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramProgress = new TableInfo("ProgramProgress", _columnsProgramProgress, _foreignKeysProgramProgress, _indicesProgramProgress);
        final TableInfo _existingProgramProgress = TableInfo.read(_db, "ProgramProgress");
        if (! _infoProgramProgress.equals(_existingProgramProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgramProgress(edu.welvedor.students.mvvm.db.model.programPlanning.ProgramProgressEntity).\n"
                  + " Expected:\n" + _infoProgramProgress + "\n"
                  + " Found:\n" + _existingProgramProgress);
        }
        // All twenty-six columns are expected NOT NULL, with notificationId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotificationsEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsNotificationsEntity.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("mobileTitle", new TableInfo.Column("mobileTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("mobileDescription", new TableInfo.Column("mobileDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("isDismissed", new TableInfo.Column("isDismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("dateSeen", new TableInfo.Column("dateSeen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("dateDismissed", new TableInfo.Column("dateDismissed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("mobileUrl", new TableInfo.Column("mobileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("relativePathUrl", new TableInfo.Column("relativePathUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("isMobile", new TableInfo.Column("isMobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("isPortal", new TableInfo.Column("isPortal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("isActionTaken", new TableInfo.Column("isActionTaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("dateActionTaken", new TableInfo.Column("dateActionTaken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("salesforceId", new TableInfo.Column("salesforceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("fireDate", new TableInfo.Column("fireDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("leadingIcon", new TableInfo.Column("leadingIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("notificationUiResources", new TableInfo.Column("notificationUiResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsEntity = new TableInfo("NotificationsEntity", _columnsNotificationsEntity, _foreignKeysNotificationsEntity, _indicesNotificationsEntity);
        final TableInfo _existingNotificationsEntity = TableInfo.read(_db, "NotificationsEntity");
        if (! _infoNotificationsEntity.equals(_existingNotificationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationsEntity(edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity).\n"
                  + " Expected:\n" + _infoNotificationsEntity + "\n"
                  + " Found:\n" + _existingNotificationsEntity);
        }
        // Only id and the six flag columns are expected NOT NULL. Every text column and priority
        // must be nullable.
        final HashMap<String, TableInfo.Column> _columnsTermChargeEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsTermChargeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("mobileTitle", new TableInfo.Column("mobileTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("mobileDescription", new TableInfo.Column("mobileDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("isDismissed", new TableInfo.Column("isDismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("dateSeen", new TableInfo.Column("dateSeen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("dateDismissed", new TableInfo.Column("dateDismissed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("mobileUrl", new TableInfo.Column("mobileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("relativePathUrl", new TableInfo.Column("relativePathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("isMobile", new TableInfo.Column("isMobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("isPortal", new TableInfo.Column("isPortal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("isActionTaken", new TableInfo.Column("isActionTaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("dateActionTaken", new TableInfo.Column("dateActionTaken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("salesforceId", new TableInfo.Column("salesforceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("fireDate", new TableInfo.Column("fireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermChargeEntity.put("dismissedInApp", new TableInfo.Column("dismissedInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermChargeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermChargeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTermChargeEntity = new TableInfo("TermChargeEntity", _columnsTermChargeEntity, _foreignKeysTermChargeEntity, _indicesTermChargeEntity);
        final TableInfo _existingTermChargeEntity = TableInfo.read(_db, "TermChargeEntity");
        if (! _infoTermChargeEntity.equals(_existingTermChargeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TermChargeEntity(edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity).\n"
                  + " Expected:\n" + _infoTermChargeEntity + "\n"
                  + " Found:\n" + _existingTermChargeEntity);
        }
        // id is an INTEGER key. sortOrder and pidm are required, and the seven URL and text
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(11);
        _columnsResources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("centerUrl", new TableInfo.Column("centerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("mobileCenterUrl", new TableInfo.Column("mobileCenterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("mobileIconUrl", new TableInfo.Column("mobileIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("fullImageUrl", new TableInfo.Column("fullImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("pidm", new TableInfo.Column("pidm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResources = new TableInfo("Resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(_db, "Resources");
        if (! _infoResources.equals(_existingResources)) {
          return new RoomOpenHelper.ValidationResult(false, "Resources(edu.welvedor.students.mvvm.db.model.resources.ResourceEntity).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // id has key position 1 and courseCode position 2, so together they form the key.
        // videoPath is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsCourseVideos = new HashMap<String, TableInfo.Column>(18);
        _columnsCourseVideos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("mostRecentViewPosition", new TableInfo.Column("mostRecentViewPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("videoProgress", new TableInfo.Column("videoProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("videoPosition", new TableInfo.Column("videoPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("viewerUrl", new TableInfo.Column("viewerUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("embedUrl", new TableInfo.Column("embedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("shareSettingsUrl", new TableInfo.Column("shareSettingsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("captionDownloadUrl", new TableInfo.Column("captionDownloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("editorUrl", new TableInfo.Column("editorUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseVideos.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseVideos = new TableInfo("CourseVideos", _columnsCourseVideos, _foreignKeysCourseVideos, _indicesCourseVideos);
        final TableInfo _existingCourseVideos = TableInfo.read(_db, "CourseVideos");
        if (! _infoCourseVideos.equals(_existingCourseVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseVideos(edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideosEntity).\n"
                  + " Expected:\n" + _infoCourseVideos + "\n"
                  + " Found:\n" + _existingCourseVideos);
        }
        // All four columns are required, with the integer id as the key.
        final HashMap<String, TableInfo.Column> _columnsVideoCookie = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoCookie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCookie.put("aspxauth", new TableInfo.Column("aspxauth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCookie.put("csrfToken", new TableInfo.Column("csrfToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCookie.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCookie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCookie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCookie = new TableInfo("VideoCookie", _columnsVideoCookie, _foreignKeysVideoCookie, _indicesVideoCookie);
        final TableInfo _existingVideoCookie = TableInfo.read(_db, "VideoCookie");
        if (! _infoVideoCookie.equals(_existingVideoCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoCookie(edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity).\n"
                  + " Expected:\n" + _infoVideoCookie + "\n"
                  + " Found:\n" + _existingVideoCookie);
        }
        // Besides the key, only useSuggestedStudy is required. courseVersion and courseVersionId
        // are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsCoachingReport = new HashMap<String, TableInfo.Column>(10);
        _columnsCoachingReport.put("pidm", new TableInfo.Column("pidm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("assessmentId", new TableInfo.Column("assessmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("assessmentBannerCode", new TableInfo.Column("assessmentBannerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("assessmentTitle", new TableInfo.Column("assessmentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("studyPlanType", new TableInfo.Column("studyPlanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("courseDescription", new TableInfo.Column("courseDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("courseVersion", new TableInfo.Column("courseVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("courseVersionId", new TableInfo.Column("courseVersionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReport.put("useSuggestedStudy", new TableInfo.Column("useSuggestedStudy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoachingReport = new HashSet<TableInfo.Index>(1);
        // The expected non-unique index on assessmentId. The live table must carry it under this
        // exact name.
        _indicesCoachingReport.add(new TableInfo.Index("index_CoachingReport_assessmentId", false, Arrays.asList("assessmentId"), Arrays.asList("ASC")));
        final TableInfo _infoCoachingReport = new TableInfo("CoachingReport", _columnsCoachingReport, _foreignKeysCoachingReport, _indicesCoachingReport);
        final TableInfo _existingCoachingReport = TableInfo.read(_db, "CoachingReport");
        if (! _infoCoachingReport.equals(_existingCoachingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingReport(edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportEntity).\n"
                  + " Expected:\n" + _infoCoachingReport + "\n"
                  + " Found:\n" + _existingCoachingReport);
        }
        // arpId is the text key. The attempt must reference CoachingReport through assessmentId,
        // and eight columns are required.
        final HashMap<String, TableInfo.Column> _columnsCoachingReportAttempt = new HashMap<String, TableInfo.Column>(12);
        _columnsCoachingReportAttempt.put("arpId", new TableInfo.Column("arpId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("assessmentId", new TableInfo.Column("assessmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("totalTimeInMinutes", new TableInfo.Column("totalTimeInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("timeAllottedInMinutes", new TableInfo.Column("timeAllottedInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("numberOfItems", new TableInfo.Column("numberOfItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("isPassed", new TableInfo.Column("isPassed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("hasPreAssessmentReport", new TableInfo.Column("hasPreAssessmentReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("competencyRating", new TableInfo.Column("competencyRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("percentWidth", new TableInfo.Column("percentWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("testDate", new TableInfo.Column("testDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("testDateSeconds", new TableInfo.Column("testDateSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportAttempt.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingReportAttempt = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCoachingReportAttempt.add(new TableInfo.ForeignKey("CoachingReport", "CASCADE", "CASCADE", Arrays.asList("assessmentId"), Arrays.asList("assessmentId")));
        final HashSet<TableInfo.Index> _indicesCoachingReportAttempt = new HashSet<TableInfo.Index>(1);
        _indicesCoachingReportAttempt.add(new TableInfo.Index("index_CoachingReportAttempt_assessmentId", false, Arrays.asList("assessmentId"), Arrays.asList("ASC")));
        final TableInfo _infoCoachingReportAttempt = new TableInfo("CoachingReportAttempt", _columnsCoachingReportAttempt, _foreignKeysCoachingReportAttempt, _indicesCoachingReportAttempt);
        final TableInfo _existingCoachingReportAttempt = TableInfo.read(_db, "CoachingReportAttempt");
        if (! _infoCoachingReportAttempt.equals(_existingCoachingReportAttempt)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingReportAttempt(edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptEntity).\n"
                  + " Expected:\n" + _infoCoachingReportAttempt + "\n"
                  + " Found:\n" + _existingCoachingReportAttempt);
        }
        // id is the key even though it is declared last. arpId is required and references
        // CoachingReportAttempt.
        final HashMap<String, TableInfo.Column> _columnsCoachingReportCompetency = new HashMap<String, TableInfo.Column>(10);
        _columnsCoachingReportCompetency.put("competencyNumber", new TableInfo.Column("competencyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("competencyTitle", new TableInfo.Column("competencyTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("competencyRating", new TableInfo.Column("competencyRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("competency", new TableInfo.Column("competency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("percentWidth", new TableInfo.Column("percentWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("assessmentPercentage", new TableInfo.Column("assessmentPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("topicTitle", new TableInfo.Column("topicTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("topicTitleKey", new TableInfo.Column("topicTitleKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("arpId", new TableInfo.Column("arpId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportCompetency.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingReportCompetency = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCoachingReportCompetency.add(new TableInfo.ForeignKey("CoachingReportAttempt", "CASCADE", "CASCADE", Arrays.asList("arpId"), Arrays.asList("arpId")));
        final HashSet<TableInfo.Index> _indicesCoachingReportCompetency = new HashSet<TableInfo.Index>(1);
        _indicesCoachingReportCompetency.add(new TableInfo.Index("index_CoachingReportCompetency_arpId", false, Arrays.asList("arpId"), Arrays.asList("ASC")));
        final TableInfo _infoCoachingReportCompetency = new TableInfo("CoachingReportCompetency", _columnsCoachingReportCompetency, _foreignKeysCoachingReportCompetency, _indicesCoachingReportCompetency);
        final TableInfo _existingCoachingReportCompetency = TableInfo.read(_db, "CoachingReportCompetency");
        if (! _infoCoachingReportCompetency.equals(_existingCoachingReportCompetency)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingReportCompetency(edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportCompetencyEntity).\n"
                  + " Expected:\n" + _infoCoachingReportCompetency + "\n"
                  + " Found:\n" + _existingCoachingReportCompetency);
        }
        // The leaf table expects one foreign key on competencyId and one matching index.
        final HashMap<String, TableInfo.Column> _columnsCoachingReportTopic = new HashMap<String, TableInfo.Column>(11);
        _columnsCoachingReportTopic.put("topicTitle", new TableInfo.Column("topicTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("competency", new TableInfo.Column("competency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("pamsTopicId", new TableInfo.Column("pamsTopicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("studyPlanTopicId", new TableInfo.Column("studyPlanTopicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("studyPlanDeepLink", new TableInfo.Column("studyPlanDeepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("studyPlanRelativePath", new TableInfo.Column("studyPlanRelativePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("isSuggestedStudy", new TableInfo.Column("isSuggestedStudy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("competencyId", new TableInfo.Column("competencyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingReportTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingReportTopic = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCoachingReportTopic.add(new TableInfo.ForeignKey("CoachingReportCompetency", "CASCADE", "CASCADE", Arrays.asList("competencyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCoachingReportTopic = new HashSet<TableInfo.Index>(1);
        _indicesCoachingReportTopic.add(new TableInfo.Index("index_CoachingReportTopic_competencyId", false, Arrays.asList("competencyId"), Arrays.asList("ASC")));
        final TableInfo _infoCoachingReportTopic = new TableInfo("CoachingReportTopic", _columnsCoachingReportTopic, _foreignKeysCoachingReportTopic, _indicesCoachingReportTopic);
        final TableInfo _existingCoachingReportTopic = TableInfo.read(_db, "CoachingReportTopic");
        if (! _infoCoachingReportTopic.equals(_existingCoachingReportTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingReportTopic(edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportTopicEntity).\n"
                  + " Expected:\n" + _infoCoachingReportTopic + "\n"
                  + " Found:\n" + _existingCoachingReportTopic);
        }
        // arpId is the INTEGER key. The two title and code columns and attemptDateString may be
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPreAssessmentReport = new HashMap<String, TableInfo.Column>(8);
        _columnsPreAssessmentReport.put("assessmentCode", new TableInfo.Column("assessmentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("assessmentTitle", new TableInfo.Column("assessmentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("attemptNumber", new TableInfo.Column("attemptNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("attemptDateString", new TableInfo.Column("attemptDateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("attemptDate", new TableInfo.Column("attemptDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("testDateSecondsDst", new TableInfo.Column("testDateSecondsDst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("isPassed", new TableInfo.Column("isPassed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReport.put("arpId", new TableInfo.Column("arpId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreAssessmentReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreAssessmentReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreAssessmentReport = new TableInfo("PreAssessmentReport", _columnsPreAssessmentReport, _foreignKeysPreAssessmentReport, _indicesPreAssessmentReport);
        final TableInfo _existingPreAssessmentReport = TableInfo.read(_db, "PreAssessmentReport");
        if (! _infoPreAssessmentReport.equals(_existingPreAssessmentReport)) {
          return new RoomOpenHelper.ValidationResult(false, "PreAssessmentReport(edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportEntity).\n"
                  + " Expected:\n" + _infoPreAssessmentReport + "\n"
                  + " Found:\n" + _existingPreAssessmentReport);
        }
        // itemCode is the text key. arpId is a required INTEGER referencing PreAssessmentReport
        // with cascade.
        final HashMap<String, TableInfo.Column> _columnsPreAssessmentReportQuestion = new HashMap<String, TableInfo.Column>(13);
        _columnsPreAssessmentReportQuestion.put("pamsTopicId", new TableInfo.Column("pamsTopicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("studyPlanTopicId", new TableInfo.Column("studyPlanTopicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("deliveryNumber", new TableInfo.Column("deliveryNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("topQuestionText", new TableInfo.Column("topQuestionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("candidateResponse", new TableInfo.Column("candidateResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("itemKey", new TableInfo.Column("itemKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("hasSubQuestions", new TableInfo.Column("hasSubQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("competencyNumber", new TableInfo.Column("competencyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentReportQuestion.put("arpId", new TableInfo.Column("arpId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreAssessmentReportQuestion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPreAssessmentReportQuestion.add(new TableInfo.ForeignKey("PreAssessmentReport", "CASCADE", "CASCADE", Arrays.asList("arpId"), Arrays.asList("arpId")));
        final HashSet<TableInfo.Index> _indicesPreAssessmentReportQuestion = new HashSet<TableInfo.Index>(1);
        _indicesPreAssessmentReportQuestion.add(new TableInfo.Index("index_PreAssessmentReportQuestion_arpId", false, Arrays.asList("arpId"), Arrays.asList("ASC")));
        final TableInfo _infoPreAssessmentReportQuestion = new TableInfo("PreAssessmentReportQuestion", _columnsPreAssessmentReportQuestion, _foreignKeysPreAssessmentReportQuestion, _indicesPreAssessmentReportQuestion);
        final TableInfo _existingPreAssessmentReportQuestion = TableInfo.read(_db, "PreAssessmentReportQuestion");
        if (! _infoPreAssessmentReportQuestion.equals(_existingPreAssessmentReportQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "PreAssessmentReportQuestion(edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity).\n"
                  + " Expected:\n" + _infoPreAssessmentReportQuestion + "\n"
                  + " Found:\n" + _existingPreAssessmentReportQuestion);
        }
        // Text id key. itemCode is required and references PreAssessmentReportQuestion.
        final HashMap<String, TableInfo.Column> _columnsPreAssessmentQuestionItem = new HashMap<String, TableInfo.Column>(4);
        _columnsPreAssessmentQuestionItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionItem.put("subQuestionText", new TableInfo.Column("subQuestionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionItem.put("optionCount", new TableInfo.Column("optionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreAssessmentQuestionItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPreAssessmentQuestionItem.add(new TableInfo.ForeignKey("PreAssessmentReportQuestion", "CASCADE", "CASCADE", Arrays.asList("itemCode"), Arrays.asList("itemCode")));
        final HashSet<TableInfo.Index> _indicesPreAssessmentQuestionItem = new HashSet<TableInfo.Index>(1);
        _indicesPreAssessmentQuestionItem.add(new TableInfo.Index("index_PreAssessmentQuestionItem_itemCode", false, Arrays.asList("itemCode"), Arrays.asList("ASC")));
        final TableInfo _infoPreAssessmentQuestionItem = new TableInfo("PreAssessmentQuestionItem", _columnsPreAssessmentQuestionItem, _foreignKeysPreAssessmentQuestionItem, _indicesPreAssessmentQuestionItem);
        final TableInfo _existingPreAssessmentQuestionItem = TableInfo.read(_db, "PreAssessmentQuestionItem");
        if (! _infoPreAssessmentQuestionItem.equals(_existingPreAssessmentQuestionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PreAssessmentQuestionItem(edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionItemEntity).\n"
                  + " Expected:\n" + _infoPreAssessmentQuestionItem + "\n"
                  + " Found:\n" + _existingPreAssessmentQuestionItem);
        }
        // id is the INTEGER key. itemId is required, references PreAssessmentQuestionItem and is
        // indexed.
        final HashMap<String, TableInfo.Column> _columnsPreAssessmentQuestionOption = new HashMap<String, TableInfo.Column>(7);
        _columnsPreAssessmentQuestionOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("studentAnswer", new TableInfo.Column("studentAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("answerChoice", new TableInfo.Column("answerChoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("option", new TableInfo.Column("option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("answerSequence", new TableInfo.Column("answerSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreAssessmentQuestionOption.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreAssessmentQuestionOption = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPreAssessmentQuestionOption.add(new TableInfo.ForeignKey("PreAssessmentQuestionItem", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPreAssessmentQuestionOption = new HashSet<TableInfo.Index>(1);
        _indicesPreAssessmentQuestionOption.add(new TableInfo.Index("index_PreAssessmentQuestionOption_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final TableInfo _infoPreAssessmentQuestionOption = new TableInfo("PreAssessmentQuestionOption", _columnsPreAssessmentQuestionOption, _foreignKeysPreAssessmentQuestionOption, _indicesPreAssessmentQuestionOption);
        final TableInfo _existingPreAssessmentQuestionOption = TableInfo.read(_db, "PreAssessmentQuestionOption");
        if (! _infoPreAssessmentQuestionOption.equals(_existingPreAssessmentQuestionOption)) {
          return new RoomOpenHelper.ValidationResult(false, "PreAssessmentQuestionOption(edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionOptionEntity).\n"
                  + " Expected:\n" + _infoPreAssessmentQuestionOption + "\n"
                  + " Found:\n" + _existingPreAssessmentQuestionOption);
        }
        // The TableInfo is built and read under the table name academic_activity_events, while the
        // variable names and the message use the entity class name AcademicActivityEvent.
        final HashMap<String, TableInfo.Column> _columnsAcademicActivityEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsAcademicActivityEvent.put("pidm", new TableInfo.Column("pidm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("termCode", new TableInfo.Column("termCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("courseTitle", new TableInfo.Column("courseTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("assessmentCode", new TableInfo.Column("assessmentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("vitalSourceData", new TableInfo.Column("vitalSourceData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("courseVersionId", new TableInfo.Column("courseVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicActivityEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcademicActivityEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcademicActivityEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcademicActivityEvent = new TableInfo("academic_activity_events", _columnsAcademicActivityEvent, _foreignKeysAcademicActivityEvent, _indicesAcademicActivityEvent);
        final TableInfo _existingAcademicActivityEvent = TableInfo.read(_db, "academic_activity_events");
        if (! _infoAcademicActivityEvent.equals(_existingAcademicActivityEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "academic_activity_events(edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent).\n"
                  + " Expected:\n" + _infoAcademicActivityEvent + "\n"
                  + " Found:\n" + _existingAcademicActivityEvent);
        }
        // id is the text key, with eight required columns. Faculty declares no foreign keys
        // because it is the parent side.
        final HashMap<String, TableInfo.Column> _columnsFaculty = new HashMap<String, TableInfo.Column>(12);
        _columnsFaculty.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("courseTitle", new TableInfo.Column("courseTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("courseCode", new TableInfo.Column("courseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("pidm", new TableInfo.Column("pidm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("standardEmailPhotoUrl", new TableInfo.Column("standardEmailPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaculty.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaculty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaculty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaculty = new TableInfo("Faculty", _columnsFaculty, _foreignKeysFaculty, _indicesFaculty);
        final TableInfo _existingFaculty = TableInfo.read(_db, "Faculty");
        if (! _infoFaculty.equals(_existingFaculty)) {
          return new RoomOpenHelper.ValidationResult(false, "Faculty(edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity).\n"
                  + " Expected:\n" + _infoFaculty + "\n"
                  + " Found:\n" + _existingFaculty);
        }
        // id is the key. facultyId is required, references Faculty and is indexed.
        final HashMap<String, TableInfo.Column> _columnsFacultyOfficeHour = new HashMap<String, TableInfo.Column>(7);
        _columnsFacultyOfficeHour.put("startDay", new TableInfo.Column("startDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("endDay", new TableInfo.Column("endDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("offset", new TableInfo.Column("offset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("facultyId", new TableInfo.Column("facultyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyOfficeHour.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacultyOfficeHour = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFacultyOfficeHour.add(new TableInfo.ForeignKey("Faculty", "CASCADE", "CASCADE", Arrays.asList("facultyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFacultyOfficeHour = new HashSet<TableInfo.Index>(1);
        _indicesFacultyOfficeHour.add(new TableInfo.Index("index_FacultyOfficeHour_facultyId", false, Arrays.asList("facultyId"), Arrays.asList("ASC")));
        final TableInfo _infoFacultyOfficeHour = new TableInfo("FacultyOfficeHour", _columnsFacultyOfficeHour, _foreignKeysFacultyOfficeHour, _indicesFacultyOfficeHour);
        final TableInfo _existingFacultyOfficeHour = TableInfo.read(_db, "FacultyOfficeHour");
        if (! _infoFacultyOfficeHour.equals(_existingFacultyOfficeHour)) {
          return new RoomOpenHelper.ValidationResult(false, "FacultyOfficeHour(edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity).\n"
                  + " Expected:\n" + _infoFacultyOfficeHour + "\n"
                  + " Found:\n" + _existingFacultyOfficeHour);
        }
        // The same shape of reference and index as FacultyOfficeHour, on facultyId.
        final HashMap<String, TableInfo.Column> _columnsFacultyGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsFacultyGroup.put("bannerCode", new TableInfo.Column("bannerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyGroup.put("groupEmail", new TableInfo.Column("groupEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyGroup.put("schedulingLink", new TableInfo.Column("schedulingLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyGroup.put("facultyId", new TableInfo.Column("facultyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacultyGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacultyGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFacultyGroup.add(new TableInfo.ForeignKey("Faculty", "CASCADE", "CASCADE", Arrays.asList("facultyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFacultyGroup = new HashSet<TableInfo.Index>(1);
        _indicesFacultyGroup.add(new TableInfo.Index("index_FacultyGroup_facultyId", false, Arrays.asList("facultyId"), Arrays.asList("ASC")));
        final TableInfo _infoFacultyGroup = new TableInfo("FacultyGroup", _columnsFacultyGroup, _foreignKeysFacultyGroup, _indicesFacultyGroup);
        final TableInfo _existingFacultyGroup = TableInfo.read(_db, "FacultyGroup");
        if (! _infoFacultyGroup.equals(_existingFacultyGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "FacultyGroup(edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity).\n"
                  + " Expected:\n" + _infoFacultyGroup + "\n"
                  + " Found:\n" + _existingFacultyGroup);
        }
        // Dtc is the last table checked. courseVersionId is the key, and all four columns are
        // required.
        final HashMap<String, TableInfo.Column> _columnsDtc = new HashMap<String, TableInfo.Column>(4);
        _columnsDtc.put("courseVersionId", new TableInfo.Column("courseVersionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtc.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtc.put("prediction", new TableInfo.Column("prediction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtc.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDtc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDtc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDtc = new TableInfo("Dtc", _columnsDtc, _foreignKeysDtc, _indicesDtc);
        final TableInfo _existingDtc = TableInfo.read(_db, "Dtc");
        if (! _infoDtc.equals(_existingDtc)) {
          return new RoomOpenHelper.ValidationResult(false, "Dtc(edu.welvedor.students.mvvm.db.model.degreeplan.DtcEntity).\n"
                  + " Expected:\n" + _infoDtc + "\n"
                  + " Found:\n" + _existingDtc);
        }
        // Reached only when every table matched. A true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and schema validation; this schema has no follow-up step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d4cdc6c6b35519268f60a9dcb965e552", "8415433aaa86877bcc81840d6988adf3");
    // Builds the low-level configuration from the Room configuration's context and file name, with
    // the RoomOpenHelper above as its callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the actual helper. Room's default factory wraps
    // the platform SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can watch, so a table left out would never notify
  // live queries that read it. Both maps are empty because the schema has no full-text shadow
  // tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","CourseActivity","CallRecordingStatus","Subject","Topic","StudentEngagementEntity","CosBEntity","CosBVideoEntity","CosBCompetencyEntity","StudentProfile","CosBPamsAssessmentEntity","CosBToolsEntity","Tip","Announcement","BookmarkEntity","SkipOrCompleteEntity","CohortEntity","SessionCohort","DegreePlan","Term","TermCourse","ExperienceRequirement","TermLearningPlan","PersonEntity","AssessmentsEntity","ProgramPlanning","ProgramProgress","NotificationsEntity","TermChargeEntity","Resources","CourseVideos","VideoCookie","CoachingReport","CoachingReportAttempt","CoachingReportCompetency","CoachingReportTopic","PreAssessmentReport","PreAssessmentReportQuestion","PreAssessmentQuestionItem","PreAssessmentQuestionOption","academic_activity_events","Faculty","FacultyOfficeHour","FacultyGroup","Dtc");
  }

  // Removes every row from every table while keeping the schema, all in one transaction, and then
  // reclaims the freed space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class keeps the invalidation tracker in step
      // with it.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A DELETE with no WHERE empties a table. Cascades from a parent may already have emptied a
      // child before the child's own statement runs, which is harmless. AUTOINCREMENT counters in
      // sqlite_sequence are not reset, so new ids continue above the old highest value.
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `CourseActivity`");
      _db.execSQL("DELETE FROM `CallRecordingStatus`");
      _db.execSQL("DELETE FROM `Subject`");
      _db.execSQL("DELETE FROM `Topic`");
      _db.execSQL("DELETE FROM `StudentEngagementEntity`");
      _db.execSQL("DELETE FROM `CosBEntity`");
      _db.execSQL("DELETE FROM `CosBVideoEntity`");
      _db.execSQL("DELETE FROM `CosBCompetencyEntity`");
      _db.execSQL("DELETE FROM `StudentProfile`");
      _db.execSQL("DELETE FROM `CosBPamsAssessmentEntity`");
      _db.execSQL("DELETE FROM `CosBToolsEntity`");
      _db.execSQL("DELETE FROM `Tip`");
      _db.execSQL("DELETE FROM `Announcement`");
      _db.execSQL("DELETE FROM `BookmarkEntity`");
      _db.execSQL("DELETE FROM `SkipOrCompleteEntity`");
      _db.execSQL("DELETE FROM `CohortEntity`");
      _db.execSQL("DELETE FROM `SessionCohort`");
      _db.execSQL("DELETE FROM `DegreePlan`");
      _db.execSQL("DELETE FROM `Term`");
      _db.execSQL("DELETE FROM `TermCourse`");
      _db.execSQL("DELETE FROM `ExperienceRequirement`");
      _db.execSQL("DELETE FROM `TermLearningPlan`");
      _db.execSQL("DELETE FROM `PersonEntity`");
      _db.execSQL("DELETE FROM `AssessmentsEntity`");
      _db.execSQL("DELETE FROM `ProgramPlanning`");
      _db.execSQL("DELETE FROM `ProgramProgress`");
      _db.execSQL("DELETE FROM `NotificationsEntity`");
      _db.execSQL("DELETE FROM `TermChargeEntity`");
      _db.execSQL("DELETE FROM `Resources`");
      _db.execSQL("DELETE FROM `CourseVideos`");
      _db.execSQL("DELETE FROM `VideoCookie`");
      _db.execSQL("DELETE FROM `CoachingReport`");
      _db.execSQL("DELETE FROM `CoachingReportAttempt`");
      _db.execSQL("DELETE FROM `CoachingReportCompetency`");
      _db.execSQL("DELETE FROM `CoachingReportTopic`");
      _db.execSQL("DELETE FROM `PreAssessmentReport`");
      _db.execSQL("DELETE FROM `PreAssessmentReportQuestion`");
      _db.execSQL("DELETE FROM `PreAssessmentQuestionItem`");
      _db.execSQL("DELETE FROM `PreAssessmentQuestionOption`");
      _db.execSQL("DELETE FROM `academic_activity_events`");
      _db.execSQL("DELETE FROM `Faculty`");
      _db.execSQL("DELETE FROM `FacultyOfficeHour`");
      _db.execSQL("DELETE FROM `FacultyGroup`");
      _db.execSQL("DELETE FROM `Dtc`");
      // Success is marked only after every delete has run. If any statement throws, endTransaction
      // rolls all of them back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when a delete threw.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file
      // before VACUUM. The returned cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It therefore runs only when no outer
      // transaction is still open on this connection, which is the case unless clearAllTables was
      // called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room uses the map
  // to check that every converter a DAO requires was supplied on the builder. The keys cover the
  // same DAOs that the getters below return.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallRecordingStatusDao.class, CallRecordingStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoachingReportDao.class, CoachingReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CohortDao.class, CohortDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CosBDao.class, CosBDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseVideosDao.class, CourseVideosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DegreePlanDao.class, DegreePlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MentorDao.class, MentorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonDao.class, PersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreAssessmentReportDao.class, PreAssessmentReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramPlanningDao.class, ProgramPlanningDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourceDao.class, ResourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkipOrCompleteDao.class, SkipOrCompleteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentEngagementDao.class, StudentEngagementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentProfileDao.class, StudentProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TipAndAnnouncementDao.class, TipAndAnnouncementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoCookieDao.class, VideoCookieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcademicActivityEventDao.class, AcademicActivityEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DtcDao.class, DtcDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic migration needs a spec class, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Contributes no automatic migrations, so any version change to 22 depends on the migrations or
  // fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns a DAO that already exists, and only
  // early callers take the instance lock. Inside the lock, the second null check stops two threads
  // that both saw null from building two DAOs. Each DAO receives this database, so it shares the
  // connection and the invalidation tracker.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        // The return stays inside the lock, so the caller receives the value written under it.
        return _bookmarkDao;
      }
    }
  }

  // Same once-only creation as bookmarkDao, backed by _callRecordingStatusDao.
  @Override
  public CallRecordingStatusDao callRecordingStatusDao() {
    if (_callRecordingStatusDao != null) {
      return _callRecordingStatusDao;
    } else {
      synchronized(this) {
        if(_callRecordingStatusDao == null) {
          _callRecordingStatusDao = new CallRecordingStatusDao_Impl(this);
        }
        return _callRecordingStatusDao;
      }
    }
  }

  // Same once-only creation, backed by _coachingReportDao.
  @Override
  public CoachingReportDao coachingReportDao() {
    if (_coachingReportDao != null) {
      return _coachingReportDao;
    } else {
      synchronized(this) {
        if(_coachingReportDao == null) {
          _coachingReportDao = new CoachingReportDao_Impl(this);
        }
        return _coachingReportDao;
      }
    }
  }

  // Same once-only creation, backed by _cohortDao.
  @Override
  public CohortDao cohortDao() {
    if (_cohortDao != null) {
      return _cohortDao;
    } else {
      synchronized(this) {
        if(_cohortDao == null) {
          _cohortDao = new CohortDao_Impl(this);
        }
        return _cohortDao;
      }
    }
  }

  // Same once-only creation, backed by _cosBDao.
  @Override
  public CosBDao cosBDao() {
    if (_cosBDao != null) {
      return _cosBDao;
    } else {
      synchronized(this) {
        if(_cosBDao == null) {
          _cosBDao = new CosBDao_Impl(this);
        }
        return _cosBDao;
      }
    }
  }

  // Same once-only creation, backed by _courseDao.
  @Override
  public CourseDao courseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  // Same once-only creation, backed by _courseVideosDao.
  @Override
  public CourseVideosDao courseVideosDao() {
    if (_courseVideosDao != null) {
      return _courseVideosDao;
    } else {
      synchronized(this) {
        if(_courseVideosDao == null) {
          _courseVideosDao = new CourseVideosDao_Impl(this);
        }
        return _courseVideosDao;
      }
    }
  }

  // Same once-only creation, backed by _degreePlanDao.
  @Override
  public DegreePlanDao degreePlanDao() {
    if (_degreePlanDao != null) {
      return _degreePlanDao;
    } else {
      synchronized(this) {
        if(_degreePlanDao == null) {
          _degreePlanDao = new DegreePlanDao_Impl(this);
        }
        return _degreePlanDao;
      }
    }
  }

  // Same once-only creation, backed by _mentorDao.
  @Override
  public MentorDao mentorDao() {
    if (_mentorDao != null) {
      return _mentorDao;
    } else {
      synchronized(this) {
        if(_mentorDao == null) {
          _mentorDao = new MentorDao_Impl(this);
        }
        return _mentorDao;
      }
    }
  }

  // Same once-only creation, backed by _notificationsDao.
  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Same once-only creation, backed by _personDao.
  @Override
  public PersonDao personDao() {
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDao_Impl(this);
        }
        return _personDao;
      }
    }
  }

  // Same once-only creation, backed by _preAssessmentReportDao.
  @Override
  public PreAssessmentReportDao preAssessmentReportDao() {
    if (_preAssessmentReportDao != null) {
      return _preAssessmentReportDao;
    } else {
      synchronized(this) {
        if(_preAssessmentReportDao == null) {
          _preAssessmentReportDao = new PreAssessmentReportDao_Impl(this);
        }
        return _preAssessmentReportDao;
      }
    }
  }

  // Same once-only creation, backed by _programPlanningDao.
  @Override
  public ProgramPlanningDao programPlanningDao() {
    if (_programPlanningDao != null) {
      return _programPlanningDao;
    } else {
      synchronized(this) {
        if(_programPlanningDao == null) {
          _programPlanningDao = new ProgramPlanningDao_Impl(this);
        }
        return _programPlanningDao;
      }
    }
  }

  // Same once-only creation, backed by _resourceDao.
  @Override
  public ResourceDao resourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  // Same once-only creation, backed by _skipOrCompleteDao.
  @Override
  public SkipOrCompleteDao skipOrCompleteDao() {
    if (_skipOrCompleteDao != null) {
      return _skipOrCompleteDao;
    } else {
      synchronized(this) {
        if(_skipOrCompleteDao == null) {
          _skipOrCompleteDao = new SkipOrCompleteDao_Impl(this);
        }
        return _skipOrCompleteDao;
      }
    }
  }

  // Same once-only creation, backed by _studentEngagementDao.
  @Override
  public StudentEngagementDao studentEngagementDao() {
    if (_studentEngagementDao != null) {
      return _studentEngagementDao;
    } else {
      synchronized(this) {
        if(_studentEngagementDao == null) {
          _studentEngagementDao = new StudentEngagementDao_Impl(this);
        }
        return _studentEngagementDao;
      }
    }
  }

  // Same once-only creation, backed by _studentProfileDao.
  @Override
  public StudentProfileDao studentProfileDao() {
    if (_studentProfileDao != null) {
      return _studentProfileDao;
    } else {
      synchronized(this) {
        if(_studentProfileDao == null) {
          _studentProfileDao = new StudentProfileDao_Impl(this);
        }
        return _studentProfileDao;
      }
    }
  }

  // Same once-only creation, backed by _tipAndAnnouncementDao.
  @Override
  public TipAndAnnouncementDao tipAndAnnouncementDao() {
    if (_tipAndAnnouncementDao != null) {
      return _tipAndAnnouncementDao;
    } else {
      synchronized(this) {
        if(_tipAndAnnouncementDao == null) {
          _tipAndAnnouncementDao = new TipAndAnnouncementDao_Impl(this);
        }
        return _tipAndAnnouncementDao;
      }
    }
  }

  // The getter name is plural while the field and DAO types are singular, so callers must use
  // videoCookiesDao. The creation pattern is the same as in the other getters.
  @Override
  public VideoCookieDao videoCookiesDao() {
    if (_videoCookieDao != null) {
      return _videoCookieDao;
    } else {
      synchronized(this) {
        if(_videoCookieDao == null) {
          _videoCookieDao = new VideoCookieDao_Impl(this);
        }
        return _videoCookieDao;
      }
    }
  }

  // Same once-only creation, backed by _academicActivityEventDao.
  @Override
  public AcademicActivityEventDao academicActivityEventDao() {
    if (_academicActivityEventDao != null) {
      return _academicActivityEventDao;
    } else {
      synchronized(this) {
        if(_academicActivityEventDao == null) {
          _academicActivityEventDao = new AcademicActivityEventDao_Impl(this);
        }
        return _academicActivityEventDao;
      }
    }
  }

  // Same once-only creation, backed by _dtcDao, the last of the DAO getters.
  @Override
  public DtcDao dtcDao() {
    if (_dtcDao != null) {
      return _dtcDao;
    } else {
      synchronized(this) {
        if(_dtcDao == null) {
          _dtcDao = new DtcDao_Impl(this);
        }
        return _dtcDao;
      }
    }
  }
}
