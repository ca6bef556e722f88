/*
 * Builds one app-wide Room database and exposes each of its DAOs as an injectable binding. The
 * database provider is @Singleton, so every DAO provider below receives the same WGUDatabase
 * instance. The DAO providers themselves are unscoped and call the database's accessor on each
 * injection. Consumers request only a DAO type, and Dagger creates or reuses the database first.
 */
package edu.welvedor.students.mvvm.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import edu.welvedor.students.mvvm.db.WGUDatabase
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
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

	/**
	 * The file name is fixed as WGURoomDatabase, and a different name would open a separate, empty
	 * database file. allowMainThreadQueries turns off Room's check against querying on the main
	 * thread. fallbackToDestructiveMigration makes Room drop and recreate the tables when the
	 * schema version changes without a supplied migration, so locally stored rows are lost on such
	 * an upgrade.
	 */
	@Provides
	@Singleton
	fun provideDatabase(@ApplicationContext ctx: Context) : WGUDatabase =
		Room.databaseBuilder(ctx, WGUDatabase::class.java, "WGURoomDatabase").allowMainThreadQueries().fallbackToDestructiveMigration().build()

	/**
	 * Every DAO provider follows this pattern: it simply returns the matching accessor from the
	 * shared database. Adding a DAO means adding its accessor to WGUDatabase and a provider like
	 * this one.
	 */
	@Provides
	fun provideCourseDao(wguDatabase: WGUDatabase) : CourseDao {
		return wguDatabase.courseDao()
	}

	@Provides
	fun provideStudentEngagementDao(wguDatabase: WGUDatabase) : StudentEngagementDao {
		return wguDatabase.studentEngagementDao()
	}

	@Provides
	fun provideCosBDao(wguDatabase: WGUDatabase) : CosBDao {
		return wguDatabase.cosBDao()
	}

	@Provides
	fun provideMentorDao(wguDatabase: WGUDatabase) : MentorDao {
		return wguDatabase.mentorDao()
	}

	/**
	 * The plural in the method name does not matter, because Dagger matches on the
	 * TipAndAnnouncementDao return type.
	 */
	@Provides
	fun provideTipsAndAnnouncementsDao(wguDatabase: WGUDatabase) : TipAndAnnouncementDao{
		return wguDatabase.tipAndAnnouncementDao()
	}

	@Provides
	fun provideBookmarkDao(wguDatabase: WGUDatabase) : BookmarkDao{
		return wguDatabase.bookmarkDao()
	}

	@Provides
	fun provideSkipOrCompleteDao(wguDatabase: WGUDatabase) : SkipOrCompleteDao{
		return wguDatabase.skipOrCompleteDao()
	}

	@Provides
	fun provideStudentProfileDao(wguDatabase: WGUDatabase) : StudentProfileDao{
		return wguDatabase.studentProfileDao()
	}

	@Provides
	fun provideCohortDao(wguDatabase: WGUDatabase) : CohortDao{
		return wguDatabase.cohortDao()
	}

	@Provides
	fun provideDegreePlanDao(wguDatabase: WGUDatabase) : DegreePlanDao{
		return wguDatabase.degreePlanDao()
	}

	@Provides
	fun providePersonDao(wguDatabase: WGUDatabase) : PersonDao{
		return wguDatabase.personDao()
	}

	/**
	 * Some provider names here drop the Dao suffix. Dagger binds by return type, so method names
	 * have no effect on which provider satisfies a request.
	 */
	@Provides
	fun provideProgramPlanning(wguDatabase: WGUDatabase) : ProgramPlanningDao{
		return wguDatabase.programPlanningDao()
	}

	@Provides
	fun provideNotifications(wguDatabase: WGUDatabase) : NotificationsDao{
		return wguDatabase.notificationsDao()
	}

	@Provides
	fun provideResources(wguDatabase: WGUDatabase) : ResourceDao {
		return wguDatabase.resourceDao()
	}

	@Provides
	fun provideCourseVideosDao(wguDatabase: WGUDatabase) : CourseVideosDao {
		return wguDatabase.courseVideosDao()
	}

	/**
	 * The accessor is videoCookiesDao while the bound type is VideoCookieDao, and only the type is
	 * used for injection.
	 */
	@Provides
	fun provideVideoCookiesDao(wguDatabase: WGUDatabase) : VideoCookieDao {
		return wguDatabase.videoCookiesDao()
	}

	@Provides
	fun provideCallRecordingStatusDao(wguDatabase: WGUDatabase) : CallRecordingStatusDao {
		return wguDatabase.callRecordingStatusDao()
	}

	@Provides
	fun provideCoachingReportDao(wguDatabase: WGUDatabase) : CoachingReportDao {
		return wguDatabase.coachingReportDao()
	}

	@Provides
	fun providePreAssessmentReportDao(wguDatabase: WGUDatabase) : PreAssessmentReportDao {
		return wguDatabase.preAssessmentReportDao()
	}

	@Provides
	fun provideAcademicActivityEventDao(wguDatabase: WGUDatabase) : AcademicActivityEventDao {
		return wguDatabase.academicActivityEventDao()
	}

	@Provides
	fun provideDtcDao(wguDatabase: WGUDatabase) : DtcDao {
		return wguDatabase.dtcDao()
	}
}
