/*
 * Wires up the app's data layer for Hilt at application scope, so each provider builds its value
 * at most once and every injection point shares that instance. Leaf providers (Moshi, coroutine
 * dispatchers, Firebase handles, FileUtils and the DataStore instances) feed into repositories.
 * Some repositories also depend on one another: degree plans take the engagement repository, email
 * takes the person repository, sessions take auth and profile, and notifications, DTC and
 * notification settings all take analytics. Building SessionRepository also registers it with
 * SessionManager, so that side effect runs only once something first asks Hilt for a
 * SessionRepository.
 */
package edu.welvedor.students.mvvm.di

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import edu.welvedor.students.Secrets
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao
import edu.welvedor.students.mvvm.db.dao.BookmarkDao
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao
import edu.welvedor.students.mvvm.db.dao.CohortDao
import edu.welvedor.students.mvvm.db.dao.CosBDao
import edu.welvedor.students.mvvm.db.dao.CourseDao
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao
import edu.welvedor.students.mvvm.db.dao.DtcDao
import edu.welvedor.students.mvvm.db.dao.MentorDao
import edu.welvedor.students.mvvm.db.dao.NotificationsDao
import edu.welvedor.students.mvvm.db.dao.PersonDao
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao
import edu.welvedor.students.mvvm.db.dao.ResourceDao
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao
import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.repository.PreferenceStore
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.assessmentTask.AssessmentTaskRepository
import edu.welvedor.students.mvvm.repository.assessments.EmaServiceApi
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import edu.welvedor.students.mvvm.repository.auth.AuthRepository
import edu.welvedor.students.mvvm.repository.auth.AuthRepositoryImpl
import edu.welvedor.students.mvvm.repository.auth.JWTDecoder
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepositoryImpl
import edu.welvedor.students.mvvm.repository.courses.CohortRepository
import edu.welvedor.students.mvvm.repository.courses.CohortRepositoryImpl
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepository
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository
import edu.welvedor.students.mvvm.repository.email.EmailRepository
import edu.welvedor.students.mvvm.repository.faculty.FacultyRepository
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository
import edu.welvedor.students.mvvm.repository.notifications.NotificationsSettingsRepository
import edu.welvedor.students.mvvm.repository.person.PersonRepository
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanning
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepository
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepositoryInterface
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepository
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepositoryImpl
import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepository
import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepositoryImpl
import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.FileUtils
import edu.welvedor.students.mvvm.utils.NotificationDataStore
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.assessment.AssessmentApi
import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.courseVideos.CourseVideosApi
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.degreeplan.DegreePlanApi
import edu.welvedor.students.network.dtc.DtcApi
import edu.welvedor.students.network.faculty.FacultyApi
import edu.welvedor.students.network.notifications.NotificationsApi
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi
import edu.welvedor.students.network.person.PersonApi
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.programplanning.ProgramPlanningApi

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

/**
 * The preferencesDataStore delegate creates one DataStore per process for the "auth_datastore"
 * file and caches it. Keeping it at top level means every access through any Context reuses the
 * same instance. DataStore rejects two live instances on the same file.
 */
val Context.userDataStore by preferencesDataStore(name = "auth_datastore")

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    // The same engagement instance is also handed to the degree plan repository, so both share one
    // object.
    @Provides
    @Singleton
    fun provideStudentEngagementRepository(
        api: CourseApi,
        studentEngagementDao: StudentEngagementDao
    ): RepositoryStudentEngagement = RepositoryStudentEngagement(api, studentEngagementDao)


    // Combines course and faculty APIs with three DAOs. The FileUtils it receives is the single
    // instance also given to the assessment task repository.
    @Provides
    @Singleton
    fun provideCourseRepository(
        api: CourseApi,
        courseDao: CourseDao,
        bookMarkDao: BookmarkDao,
        skipOrCompleteDao: SkipOrCompleteDao,
        facultyApi: FacultyApi,
        fileUtils: FileUtils
    ): RepositoryCourse =
        RepositoryCourse(api, courseDao, bookMarkDao, skipOrCompleteDao, facultyApi, fileUtils)

    // Pairs the course API with the CosB DAO.
    @Provides
    @Singleton
    fun provideCosBRepository(api: CourseApi, cosBDao: CosBDao): RepositoryCosB =
        RepositoryCosB(api, cosBDao)

    // Combines two remote sources and takes no DAO.
    @Provides
    @Singleton
    fun provideAssessmentsRepository(
        assessmentsApi: AssessmentApi,
        emaServiceApi: EmaServiceApi
    ): RepositoryAssessments = RepositoryAssessments(assessmentsApi, emaServiceApi)

    // Only the CohortRepository interface is bound here. Code that injects CohortRepositoryImpl by
    // its concrete type is not served by this provider.
    @Provides
    @Singleton
    fun provideCohortRepository(courseApi: CourseApi, cohortDao: CohortDao): CohortRepository {
        return CohortRepositoryImpl(courseApi, cohortDao)
    }

    // Exposes the implementation under the TipsAndAnnouncementsRepository interface only. Its data
    // comes from the faculty API and the tip DAO.
    @Provides
    @Singleton
    fun provideTipsAndAnnouncementsRepository(
        facultyApi: FacultyApi,
        tipAndAnnouncementDao: TipAndAnnouncementDao
    ): TipsAndAnnouncementsRepository {
        return TipsAndAnnouncementsRepositoryImpl(
            facultyApi,
            tipAndAnnouncementDao
        )
    }

    // Despite the function name, this binds AuthRepository. Its PreferenceStore and JWTDecoder are
    // the singletons below, so both use the same Moshi instance.
    @Provides
    @Singleton
    fun provideAuthStateManager(
        authenticationApi: AuthenticationApi,
        preferenceStore: PreferenceStore,
        jwtDecoder: JWTDecoder
    ): AuthRepository = AuthRepositoryImpl(authenticationApi, preferenceStore, jwtDecoder)

    // Receives the Moshi from provideMoshi.
    @Provides
    @Singleton
    fun provideJWTDecoder(moshi: Moshi): JWTDecoder = JWTDecoder(moshi)

    // The binding key is RepositoryProgramPlanningDefault, while the object built is
    // RepositoryProgramPlanning. Consumers must therefore inject the former type.
    @Provides
    @Singleton
    fun provideProgramPlanningRepository(
        programPlanningApi: ProgramPlanningApi,
        programPlanningDao: ProgramPlanningDao
    ): RepositoryProgramPlanningDefault =
        RepositoryProgramPlanning(programPlanningApi, programPlanningDao)

    // Joins the local event DAO with the sync post call. Both come from outside this module.
    @Provides
    @Singleton
    fun provideAcademicActivityService(
        academicActivityEventDao: AcademicActivityEventDao,
        syncAcademicActivityPostCall: SyncAcademicActivityPostCall
    ): AcademicActivityService =
        AcademicActivityService(academicActivityEventDao, syncAcademicActivityPostCall)

    // Built from the application context rather than an Activity context, so it can outlive
    // screens. It uses the shared Moshi.
    @Provides
    @Singleton
    fun providePreference(
        @ApplicationContext applicationContext: Context,
        moshi: Moshi
    ): PreferenceStore {
        return PreferenceStore(applicationContext, moshi)
    }

    // Within this module, only SessionRepository consumes this storage.
    @Provides
    @Singleton
    fun provideEncryptedAuthStorage(
        @ApplicationContext applicationContext: Context
    ): EncryptedAuthStorage = EncryptedAuthStorage(applicationContext)

    // No custom adapters are registered here, so every consumer gets the same default Moshi
    // configuration.
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    // Returns the top-level delegate's cached instance. Repeated calls yield the same store even
    // apart from @Singleton.
    @Provides
    @Singleton
    fun provideUserDataStorePreferences(
        @ApplicationContext applicationContext: Context
    ): DataStore<Preferences> =
        applicationContext.userDataStore

    // Also passed into SessionRepository, so sessions and profile screens share one profile
    // repository.
    @Provides
    @Singleton
    fun provideStudentProfileRepository(
        profileApi: ProfileApi,
        profileDao: StudentProfileDao,
        callRecordingStatusDao: CallRecordingStatusDao
    ): StudentProfileRepository =
        StudentProfileRepository(profileApi, profileDao, callRecordingStatusDao)

    // Builds the session repository and, as a side effect, publishes it to SessionManager for code
    // that is not injected.
    @Provides
    @Singleton
    fun provideSessionRepository(
        authRepository: AuthRepository,
        studentProfileRepository: StudentProfileRepository,
        encryptedAuthStorage: EncryptedAuthStorage,
        crashlytics: FirebaseCrashlytics
    ): SessionRepository {
        // The constructor order (auth, encrypted storage, profile, crashlytics) differs from this
        // function's parameter order. Since the arguments are positional, keep them in this order.
        val sessionRepository = SessionRepository(
            authRepository,
            encryptedAuthStorage,
            studentProfileRepository,
            crashlytics
        )
        // Runs once, because the provider is @Singleton. Until Hilt first builds
        // SessionRepository, SessionManager has not received it.
        SessionManager.setSessionRepository(sessionRepository)
        return sessionRepository
    }

    @Provides
    @Singleton
    fun providePersonRepository(
        personApi: PersonApi,
        personDao: PersonDao
    ): PersonRepository {
        // Named arguments keep the wiring correct even if the constructor's parameter order
        // changes.
        return PersonRepository(
            personApi = personApi,
            personDao = personDao
        )
    }

    // Gets the person repository built above and the shared dispatcher bundle.
    @Provides
    @Singleton
    fun provideEmailRepository(
        personRepository: PersonRepository,
        profileApi: ProfileApi,
        wguDispatchers: WGUDispatchers
    ): EmailRepository {
        // The dispatchers are passed under the parameter name "dispatcher", so EmailRepository
        // sees one WGUDispatchers object, not a single dispatcher.
        return EmailRepository(
            personRepository = personRepository,
            profileApi = profileApi,
            dispatcher = wguDispatchers
        )
    }

    @Provides
    @Singleton
    fun provideAppDispatchers(): WGUDispatchers {
        // The arguments are positional in the order Default, Main, IO. Swapping them would run
        // work on the wrong thread pool, for example IO calls on Main.
        return WGUDispatchers(Dispatchers.Default, Dispatchers.Main, Dispatchers.IO)
    }

    // Requires the application context to be an Application, because the implementation is
    // constructed with one.
    @Provides
    @Singleton
    fun provideTelemetryRepository(
        @ApplicationContext applicationContext: Context,
        secrets: Secrets,
        crashlytics: FirebaseCrashlytics
    ): TelemetryRepository {

        // Hilt's @ApplicationContext supplies the Application itself, so this cast succeeds. Any
        // other Context here would throw ClassCastException.
        return TelemetryRepositoryImpl(
            application = applicationContext as Application,
            crashlytics = crashlytics,
            secrets = secrets
        )
    }

    // The single AnalyticsRepository built here is shared by the notifications, DTC and
    // notification settings repositories.
    @Provides
    @Singleton
    fun provideAnalyticsRepository(
        @ApplicationContext applicationContext: Context,
        crashlytics: FirebaseCrashlytics,
        secrets: Secrets
    ): AnalyticsRepository {
        // Uses the same Application cast as the telemetry provider, with named arguments in a
        // different order.
        return AnalyticsRepository(
            application = applicationContext as Application,
            crashlytics = crashlytics,
            secrets = secrets
        )
    }

    // Wraps the FirebasePerformance instance from provideTrace.
    @Provides
    @Singleton
    fun providePerformanceMonitoringRepository(
        firebasePerformance: FirebasePerformance
    ): PerformanceMonitoringService {
        return PerformanceMonitoringService(
            firebasePerformance
        )
    }

    // Despite its name, this binds the process-wide FirebasePerformance instance, not a trace.
    // Traces would be created from it elsewhere.
    @Provides
    @Singleton
    fun provideTrace(): FirebasePerformance = FirebasePerformance.getInstance()

    // Shared by the session, telemetry and analytics providers.
    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        // Logs only on first creation, since later injections reuse the cached instance.
        Log.d("Module","init crashlytics")
        return FirebaseCrashlytics.getInstance()
    }

    // The binding key is DegreePlanRepositoryDefault, and the concrete DegreePlanRepository is
    // built with the engagement singleton from provideStudentEngagementRepository.
    @Provides
    @Singleton
    fun provideDegreePlanRepository(
        degreePlanApi: DegreePlanApi,
        degreePlanDao: DegreePlanDao,
        repositoryStudentEngagement: RepositoryStudentEngagement
    ): DegreePlanRepositoryDefault =
        DegreePlanRepository(degreePlanApi, degreePlanDao, repositoryStudentEngagement)

    // Includes the video cookie DAO alongside the video DAO, and exposes only the
    // CourseVideosRepository interface.
    @Provides
    @Singleton
    fun provideCourseVideosRepository(
        courseVideosApi: CourseVideosApi,
        courseVideosDao: CourseVideosDao,
        videoCookieDao: VideoCookieDao
    ): CourseVideosRepository =
        CourseVideosRepositoryImpl(courseVideosApi, courseVideosDao, videoCookieDao)

    // The context is the application context, so the repository does not hold an Activity.
    @Provides
    @Singleton
    fun provideNotificationsRepository(
        notificationsApi: NotificationsApi,
        notificationsDao: NotificationsDao,
        @ApplicationContext context: Context,
        analyticsRepository: AnalyticsRepository,
        notificationDataStore: NotificationDataStore
    ): NotificationsRepository {
        // The constructor order differs from the parameter order: API, DAO, analytics, data store,
        // then context last.
        return NotificationsRepository(
            notificationsApi,
            notificationsDao,
            analyticsRepository,
            notificationDataStore,
            context
        )
    }

    // Shares the single FileUtils with the course repository.
    @Provides
    @Singleton
    fun provideAssessmentTaskRepository(
        assessmentTaskApi: AssessmentTaskApi,
        fileUtils: FileUtils
    ): AssessmentTaskRepository = AssessmentTaskRepository(assessmentTaskApi, fileUtils)

    // Takes no dependencies, and one instance serves every consumer for the app's lifetime.
    @Provides
    @Singleton
    fun providesSaveFileUtils(
    ): FileUtils {
        return FileUtils()
    }

    // Reads resources through ProgramPlanningApi, the same API type used by the program planning
    // repository. The binding is exposed under ResourceRepositoryInterface.
    @Provides
    @Singleton
    fun provideResourceRepository(
        programPlanningApi: ProgramPlanningApi,
        resourceDao: ResourceDao,
    ): ResourceRepositoryInterface {
        return ResourceRepository(programPlanningApi,resourceDao)
    }


    // Binds the process-wide FirebaseMessaging instance so it can be injected rather than looked
    // up.
    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }


    // Consumed by provideNotificationsRepository, so the notifications repository works on this
    // single data store instance.
    @Provides
    @Singleton
    fun provideNotificationDatastoreManager(
        @ApplicationContext context: Context
    ): NotificationDataStore {
        return NotificationDataStore(context)
    }

    // Combines the API, DAO, analytics and remote config.
    @Provides
    @Singleton
    fun provideDtcRepository(
        dtcApi: DtcApi,
        dtcDao: DtcDao,
        analyticsRepository: AnalyticsRepository,
        remoteConfigApi: RemoteConfigApi
    ): DtcRepository = DtcRepository(dtcApi, dtcDao, analyticsRepository, remoteConfigApi)

    // Combines the settings API with ProfileApi, the same API type also used by the profile and
    // email repositories.
    @Provides
    @Singleton
    fun provideNotificationSettingsRepository(
        notificatiinSettingsApi: NotificationSettingsApi,
        profileApi: ProfileApi,
        analyticsRepository: AnalyticsRepository,
        remoteConfigApi: RemoteConfigApi
    ): NotificationsSettingsRepository =
        NotificationsSettingsRepository(notificatiinSettingsApi, profileApi, analyticsRepository, remoteConfigApi)

    // Reads from the faculty API and stores through the mentor DAO.
    @Provides
    @Singleton
    fun provideFacultyRepository(api: FacultyApi, dao: MentorDao): FacultyRepository =
        FacultyRepository(api, dao)


}
