/*
 * Declares a Room database whose tables are the entity classes listed in the annotation, with data
 * access going only through the abstract DAO accessors that Room's annotation processor implements
 * in a generated subclass. Repositories take a DAO from a built instance. They write nested models
 * through the DAO's transactional insert methods and read them back as relation models, plain
 * lists or Flows that re-emit when a table changes. The DAOs share one schema, so queries may
 * cross tables: the course video cleanup query, for instance, reads the bookmark table, and
 * changing either entity can affect the other DAO.
 */
package edu.welvedor.students.mvvm.db

import androidx.room.Database
import androidx.room.RoomDatabase

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao
import edu.welvedor.students.mvvm.db.dao.BookmarkDao
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao
import edu.welvedor.students.mvvm.db.dao.CoachingReportDao
import edu.welvedor.students.mvvm.db.dao.CohortDao
import edu.welvedor.students.mvvm.db.dao.CosBDao
import edu.welvedor.students.mvvm.db.dao.CourseDao
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao
import edu.welvedor.students.mvvm.db.dao.DtcDao
import edu.welvedor.students.mvvm.db.dao.MentorDao
import edu.welvedor.students.mvvm.db.dao.NotificationsDao
import edu.welvedor.students.mvvm.db.dao.PersonDao
import edu.welvedor.students.mvvm.db.dao.PreAssessmentReportDao
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao
import edu.welvedor.students.mvvm.db.dao.ResourceDao
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportAttemptEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportCompetencyEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportEntity
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportTopicEntity
import edu.welvedor.students.mvvm.db.model.cohort.CohortEntity
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort
import edu.welvedor.students.mvvm.db.model.cosb.CompetencyEntity
import edu.welvedor.students.mvvm.db.model.cosb.CosBEntity
import edu.welvedor.students.mvvm.db.model.cosb.CosBVideoEntity
import edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity
import edu.welvedor.students.mvvm.db.model.cosb.PamsAssessmentEntity
import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.CourseEntity
import edu.welvedor.students.mvvm.db.model.course.SubjectEntity
import edu.welvedor.students.mvvm.db.model.course.TopicEntity
import edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideosEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.AssessmentsEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.DegreePlanEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.DtcEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyOfficeHourEntity
import edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity
import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity
import edu.welvedor.students.mvvm.db.model.person.PersonEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionItemEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentQuestionOptionEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportEntity
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity
import edu.welvedor.students.mvvm.db.model.profile.CallRecordingStatusEntity
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramPlanningEntity
import edu.welvedor.students.mvvm.db.model.programPlanning.ProgramProgressEntity
import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity
import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent

/**
 * Every class in entities becomes one table, and Room checks each DAO query against these tables
 * at build time, so a query naming a table whose class is not listed here does not compile. The
 * version number is stored in the database file. Adding, removing or altering any listed entity
 * changes the schema, and Room will not open an existing file whose schema no longer matches
 * unless the version is raised and a migration or fallback is given to the builder.
 * AcademicActivityEvent comes from the repository package rather than db.model but is mapped the
 * same way.
 */
@Database(
    version = 22,
    entities = [
        PersonEntity::class,
        StudentProfileEntity::class,
        DegreePlanEntity::class,
        TermEntity::class,
        TermCourseEntity::class,
        AssessmentsEntity::class,
        DtcEntity::class,
        ExperienceRequirement::class,
        CourseEntity::class,
        SubjectEntity::class,
        TopicEntity::class,
        CourseActivityEntity::class,
        FacultyEntity::class,
        FacultyOfficeHourEntity::class,
        FacultyGroupEntity::class,
        BookmarkEntity::class,
        TermLearningPlanEntity::class,
        ResourceEntity::class,
        CosBEntity::class,
        PreAssessmentReportEntity::class,
        CompetencyEntity::class,
        PreAssessmentReportQuestionEntity::class,
        PreAssessmentQuestionItemEntity::class,
        PreAssessmentQuestionOptionEntity::class,
        CallRecordingStatusEntity::class,
        CosBVideoEntity::class,
        PamsAssessmentEntity::class,
        CourseToolEntity::class,
        CohortEntity::class,
        SessionCohort::class,
        SkipOrCompleteEntity::class,
        TipEntity::class,
        AnnouncementEntity::class,
        CoachingReportEntity::class,
        CoachingReportAttemptEntity::class,
        CoachingReportCompetencyEntity::class,
        CoachingReportTopicEntity::class,
        StudentEngagementEntity::class,
        NotificationsEntity::class,
        TermChargeEntity::class,
        CourseVideosEntity::class,
        ProgramPlanningEntity::class,
        ProgramProgressEntity::class,
        VideoCookieEntity::class,
        AcademicActivityEvent::class
    ]
)
/**
 * The class is abstract because Room generates the concrete class, and each function below gets a
 * generated body returning a DAO tied to this database, so every DAO's transactions run against
 * the same database. One DAO often covers several tables: CourseDao, for example, writes course,
 * subject, topic and course activity rows in one nested pass.
 */
abstract class WGUDatabase : RoomDatabase() {
    abstract fun personDao(): PersonDao
    abstract fun studentProfileDao(): StudentProfileDao
    abstract fun degreePlanDao(): DegreePlanDao
    abstract fun dtcDao(): DtcDao
    abstract fun courseDao(): CourseDao
    // Writes faculty, office hour and group rows; the faculty table is cleared before a full list
    // of models is inserted.
    abstract fun mentorDao(): MentorDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun resourceDao(): ResourceDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun cosBDao(): CosBDao
    // Covers the four coaching report tables; its full insert clears coaching_report before
    // writing one report tree.
    abstract fun coachingReportDao(): CoachingReportDao
    abstract fun preAssessmentReportDao(): PreAssessmentReportDao
    abstract fun callRecordingStatusDao(): CallRecordingStatusDao
    // Covers both the cohort and the session_cohort tables.
    abstract fun cohortDao(): CohortDao
    abstract fun skipOrCompleteDao(): SkipOrCompleteDao
    abstract fun tipAndAnnouncementDao(): TipAndAnnouncementDao
    abstract fun studentEngagementDao(): StudentEngagementDao
    // Its cleanup query deletes video rows for courses that have no row in the bookmark table, so
    // its result depends on what bookmarkDao has stored.
    abstract fun courseVideosDao(): CourseVideosDao
    abstract fun programPlanningDao(): ProgramPlanningDao
    // Works with an isSynced flag on each event row: unsynced rows are read, then marked synced or
    // deleted by id.
    abstract fun academicActivityEventDao(): AcademicActivityEventDao
    abstract fun videoCookiesDao(): VideoCookieDao
}
