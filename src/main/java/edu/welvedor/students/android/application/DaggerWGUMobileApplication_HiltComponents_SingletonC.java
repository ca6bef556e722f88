/*
 * Assembles the app's dependency graph as a tree of Hilt components: a root component of app-wide
 * singletons, with child components for retained activity state, activities, fragments, views,
 * ViewModels and services. Each child is made by a small builder that insists on its one or two
 * required inputs. Children keep references to all their ancestors, so any binding they lack is
 * read from a component above. Within each component a SwitchingProvider maps an integer id to one
 * construction step. initialize() only creates these providers; objects are built on their first
 * get(), and a DoubleCheck, SingleCheck or no wrapper decides whether an instance is reused.
 */
package edu.welvedor.students.android.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import edu.welvedor.students.Secrets;
import edu.welvedor.students.android.controllers.activities.HomeActivity;
import edu.welvedor.students.android.controllers.activities.HomeActivity_MembersInjector;
import edu.welvedor.students.android.controllers.activities.NetworkViewModel;
import edu.welvedor.students.android.controllers.activities.NetworkViewModel_HiltModules;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity_MembersInjector;
import edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel;
import edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel_HiltModules;
import edu.welvedor.students.android.controllers.fragments.FragmentFaculty;
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling;
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileInfo;
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileInfoEdit;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosAViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FragmentTopicDetails;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.announcements.FragmentAnnouncements;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAFragment;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.CoachingReportViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentAssessmentAttempts;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentAssessmentAttempts_MembersInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentAssessments;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentCoachingReport;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentCoachingReport_MembersInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentPreAssessmentRept;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.DialogFragmentAssessmentScheduled;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.FragmentAssessmentsSchedule;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentFragment;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.PreAssessmentRepositoryImpl;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.TaskOverviewFragment;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.FragmentCohorts;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation.FragmentCourseInformation;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseLearning.FragmentCosBCourseLearning;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.FragmentCoursePlanningTool;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosFragment;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVidepPlayerImpl.MainVideoPlayerViewImpl;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosA;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosA_MembersInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosB;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning.FragmentLearning;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.FragmentOverview;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide.FragmentPersonalLearningGuide;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.FragmentTips;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel_HiltModules;
import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;
import edu.welvedor.students.mvvm.db.dao.BookmarkDao;
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao;
import edu.welvedor.students.mvvm.db.dao.CohortDao;
import edu.welvedor.students.mvvm.db.dao.CosBDao;
import edu.welvedor.students.mvvm.db.dao.CourseDao;
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao;
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao;
import edu.welvedor.students.mvvm.db.dao.DtcDao;
import edu.welvedor.students.mvvm.db.dao.MentorDao;
import edu.welvedor.students.mvvm.db.dao.NotificationsDao;
import edu.welvedor.students.mvvm.db.dao.PersonDao;
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao;
import edu.welvedor.students.mvvm.db.dao.ResourceDao;
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao;
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao;
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao;
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao;
import edu.welvedor.students.mvvm.degreeplan.DegreePlanFragment;
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel;
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel_HiltModules;
import edu.welvedor.students.mvvm.di.ActivityScopeModules_ProvideWebLoginFactory;
import edu.welvedor.students.mvvm.di.ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideAcademicActivityEventDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideBookmarkDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideCallRecordingStatusDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideCohortDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideCosBDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideCourseDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideCourseVideosDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideDatabaseFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideDegreePlanDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideDtcDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideMentorDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideNotificationsFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvidePersonDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideProgramPlanningFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideResourcesFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideSkipOrCompleteDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideStudentEngagementDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideStudentProfileDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory;
import edu.welvedor.students.mvvm.di.DatabaseModule_ProvideVideoCookiesDaoFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAcademicActivityApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAcademicActivityClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAssessmentApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAssessmentTaskApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAssessmentsRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAssessmentsTaskRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAuthenticationApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideAuthenticationRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideCoachingReportFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideCourseApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideCourseVideosApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideCourseVideosClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideDegreePlanApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideDegreePlanClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideDtcApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideDtcClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideEmaClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideFacultyApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideFacultyRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideFirebaseRemoteConfigFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideNotificationSettingsApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideNotificationsApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideNotificationsClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvidePersonApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvidePersonProfileClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideProfileApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideProfileRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideProgramPlanningApiFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideProgramPlanningClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideRetrofitClientFactory;
import edu.welvedor.students.mvvm.di.NetworkModule_ProvideSecretManagerFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAcademicActivityServiceFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAnalyticsRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAppDispatchersFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAssessmentTaskRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAssessmentsRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideAuthStateManagerFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideCohortRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideCosBRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideCourseRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideCourseVideosRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideCrashlyticsFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideDegreePlanRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideDtcRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideEmailRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideEncryptedAuthStorageFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideFacultyRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideFirebaseMessagingFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideJWTDecoderFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideMoshiFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideNotificationDatastoreManagerFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideNotificationSettingsRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideNotificationsRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvidePersonRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvidePreferenceFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideProgramPlanningRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideResourceRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideSessionRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideStudentEngagementRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideStudentProfileRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideTelemetryRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvideTraceFactory;
import edu.welvedor.students.mvvm.di.RepositoryModule_ProvidesSaveFileUtilsFactory;
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel;
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel_HiltModules;
import edu.welvedor.students.mvvm.intake.IntakeActivity;
import edu.welvedor.students.mvvm.intake.IntakeViewModel;
import edu.welvedor.students.mvvm.intake.IntakeViewModel_HiltModules;
import edu.welvedor.students.mvvm.landing.LandingFragment;
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel;
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel_HiltModules;
import edu.welvedor.students.mvvm.login.ActivityLogin;
import edu.welvedor.students.mvvm.login.WebLogin;
import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage;
import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel;
import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel_HiltModules;
import edu.welvedor.students.mvvm.network.NetworkConnectivity;
import edu.welvedor.students.mvvm.network.NetworkConnectivityImpl;
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel;
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel_HiltModules;
import edu.welvedor.students.mvvm.notifications.NotificationsFragment;
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel;
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel_HiltModules;
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApiImpl;
import edu.welvedor.students.mvvm.repository.PreferenceStore;
import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker;
import edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker_AssistedFactory;
import edu.welvedor.students.mvvm.repository.assessmentTask.AssessmentTaskRepository;
import edu.welvedor.students.mvvm.repository.assessments.EmaServiceApi;
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport;
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault;
import edu.welvedor.students.mvvm.repository.auth.AuthRepository;
import edu.welvedor.students.mvvm.repository.auth.JWTDecoder;
import edu.welvedor.students.mvvm.repository.auth.SessionRepository;
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository;
import edu.welvedor.students.mvvm.repository.courses.CohortRepository;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement;
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault;
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository;
import edu.welvedor.students.mvvm.repository.email.EmailRepository;
import edu.welvedor.students.mvvm.repository.faculty.FacultyRepository;
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository;
import edu.welvedor.students.mvvm.repository.notifications.NotificationsSettingsRepository;
import edu.welvedor.students.mvvm.repository.person.PersonRepository;
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault;
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepositoryInterface;
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepository;
import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepository;
import edu.welvedor.students.mvvm.resources.ResourceViewModel;
import edu.welvedor.students.mvvm.resources.ResourceViewModel_HiltModules;
import edu.welvedor.students.mvvm.resources.views.ResourceFragment;
import edu.welvedor.students.mvvm.settings.MoreFragment;
import edu.welvedor.students.mvvm.settings.MoreViewModel;
import edu.welvedor.students.mvvm.settings.MoreViewModel_HiltModules;
import edu.welvedor.students.mvvm.settings.StudentInformationViewModel;
import edu.welvedor.students.mvvm.settings.StudentInformationViewModel_HiltModules;
import edu.welvedor.students.mvvm.studentprofile.ChangePasswordFragment;
import edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel;
import edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel_HiltModules;
import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.mvvm.utils.FileUtils;
import edu.welvedor.students.mvvm.utils.NotificationDataStore;
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;
import edu.welvedor.students.network.JsonObjectAdapter;
import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.academicActivity.AcademicActivityApi;
import edu.welvedor.students.network.assessment.AssessmentApi;
import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi;
import edu.welvedor.students.network.authentication.AuthenticationApi;
import edu.welvedor.students.network.courseVideos.CourseVideosApi;
import edu.welvedor.students.network.courseofstudy.CoachingReportApi;
import edu.welvedor.students.network.courseofstudy.CourseApi;
import edu.welvedor.students.network.degreeplan.DegreePlanApi;
import edu.welvedor.students.network.dtc.DtcApi;
import edu.welvedor.students.network.faculty.FacultyApi;
import edu.welvedor.students.network.notifications.NotificationsApi;
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi;
import edu.welvedor.students.network.person.PersonApi;
import edu.welvedor.students.network.profile.ProfileApi;
import edu.welvedor.students.network.programplanning.ProgramPlanningApi;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * A component whose lifetime is the life of the application.
 */
public final class DaggerWGUMobileApplication_HiltComponents_SingletonC {
  /**
   * Private so the class is reached only through the static builder(); the class itself holds no
   * state, because the whole graph lives in SingletonCImpl and the components it creates.
   */
  private DaggerWGUMobileApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with no module set. build() then fails its requirement check
   * unless applicationContextModule was supplied first, so a root component can never exist
   * without an application context to hand to the database, preferences, telemetry and the other
   * Context-taking recipes.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ServiceC}.
   */
  private static final class ServiceCBuilder implements WGUMobileApplication_HiltComponents.ServiceC.Builder {
    /**
     * Root component shared by every ServiceCImpl this builder makes. Service components declare
     * no bindings of their own, so the root is the only place they can resolve anything from.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until service() is called. build() checks it, so a builder used without setting a
     * service throws instead of producing a component with no service behind it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull rejects a null Service right here with a NullPointerException. That leaves
      // build() to catch only the case where the setter was never called at all.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was skipped; the Service is the only required
      // input for a service component.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Builds a new ServiceCImpl on every call, so two build() calls on one builder give two
      // separate service components that still share the same root singletons.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ViewWithFragmentC}.
   */
  private static final class ViewWithFragmentCBuilder implements WGUMobileApplication_HiltComponents.ViewWithFragmentC.Builder {
    /**
     * These four ancestor references come from the FragmentCImpl that created this builder and are
     * copied unchanged into the new component. A view built here therefore reaches the same
     * activity-scoped WebLogin, the same retained coaching report repository and the same fragment
     * factories as the fragment that owns it.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required input; null until view() is called and checked again in build().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View fails immediately with NullPointerException, before any component exists.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, so each view component
      // corresponds to a real View.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() yields a fresh ViewWithFragmentCImpl. Since that class defines no providers
      // of its own, nothing is cached between builds and every binding still comes from the
      // ancestors.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ViewC}.
   */
  private static final class ViewCBuilder implements WGUMobileApplication_HiltComponents.ViewC.Builder {
    /**
     * Unlike ViewWithFragmentCBuilder this takes no fragment, so views built here can reach
     * activity, retained and root bindings but nothing scoped to a fragment, such as the two
     * assisted factories.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Same null handling as the other builders: NullPointerException at once for a null
      // argument, IllegalStateException in build() if the setter is skipped.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // A new ViewCImpl per call, wired to the activity component and retained component that
      // created this builder.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ViewModelC}.
   */
  private static final class ViewModelCBuilder implements WGUMobileApplication_HiltComponents.ViewModelC.Builder {
    /**
     * Only the root and retained components are kept. ViewModels are therefore built outside any
     * activity or fragment component: they can reach app-wide singletons and the retained-scope
     * coaching report repository, but never the activity-scoped WebLogin or the fragment
     * factories.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The SavedStateHandle of the ViewModel being created. ViewModelCImpl stores it and hands it
     * to every ViewModel constructor or helper that asks for a handle.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Second required input; build() refuses to run until both this and the handle are set.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked in turn and the first missing one throws IllegalStateException, so
      // a half-configured builder never produces a component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Builds one ViewModelCImpl per call. Every ViewModel created through that component that
      // takes a handle shares this same SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ActivityRetainedC}.
   */
  private static final class ActivityRetainedCBuilder implements WGUMobileApplication_HiltComponents.ActivityRetainedC.Builder {
    /**
     * The retained component hangs directly off the root, so its only ancestor is the singleton
     * component.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Required holder of saved state for the retained scope; build() will not proceed without it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() creates a separate retained component with its own cached coaching report
      // repository and its own lifecycle object; nothing retained is shared between two such
      // components.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.ActivityC}.
   */
  private static final class ActivityCBuilder implements WGUMobileApplication_HiltComponents.ActivityC.Builder {
    /**
     * Ancestors handed down to ActivityCImpl. The retained reference is what lets the fragments
     * and ViewModels under one activity share retained-scope instances.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required; build() throws IllegalStateException if activity() was never called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each call yields a new ActivityCImpl, and with it a separate cached WebLogin, since that
      // provider is scoped to the activity component rather than to the root.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.FragmentC}.
   */
  private static final class FragmentCBuilder implements WGUMobileApplication_HiltComponents.FragmentC.Builder {
    /**
     * Carries the full chain above a fragment. FragmentCImpl needs the activity component in
     * particular, because it delegates its ViewModel factory lookup to the activity.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required; checked by build().
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null Fragment is rejected here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WGUMobileApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new FragmentCImpl per call, which also means new instances of the two assisted
      // factories, since those are cached per fragment component and not higher up.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a new {@link WGUMobileApplication_HiltComponents.SingletonC}.
   */
  public static final class Builder {
    /**
     * The module that supplies the application Context used throughout SingletonCImpl; it is the
     * only input the root needs.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException and returns this builder so the call can be chained
     * straight into build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public WGUMobileApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was skipped.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl only creates provider objects. No repository, database,
      // Retrofit client or Firebase object is built until something first asks for it through a
      // provider's get().
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Leaf component for a View inside a fragment. It keeps its four ancestors but defines no
   * providers, so any binding a view needs is resolved from the fragment, activity, retained or
   * root component.
   */
  private static final class ViewWithFragmentCImpl extends WGUMobileApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Leaf component for a View attached to an activity without a fragment. Like
   * ViewWithFragmentCImpl it keeps ancestor references and adds no bindings of its own.
   */
  private static final class ViewCImpl extends WGUMobileApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component behind Hilt ViewModel creation. It is built through ViewModelCBuilder with one
   * SavedStateHandle, exposes a class-name keyed map of 28 ViewModel providers, and each provider
   * builds a new ViewModel from root and retained bindings plus that handle.
   */
  private static final class ViewModelCImpl extends WGUMobileApplication_HiltComponents.ViewModelC {
    /**
     * Kept as a field because SwitchingProvider cases 6, 7, 9, 10, 15 and 24 and
     * mainVideoPlayerViewImpl() read it later, when a ViewModel is actually requested, not during
     * construction.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to each SwitchingProvider, so the static nested class can reach the
     * handle and helper methods of the exact component that created it.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these 28 providers is wrapped in DoubleCheck or SingleCheck, so each get()
     * constructs a new ViewModel. Keeping one instance per screen is left to whatever stores the
     * ViewModel after Hilt returns it.
     */
    private Provider<AcademicActivityViewModel> academicActivityViewModelProvider;

    private Provider<AssessmentAttemptsViewModel> assessmentAttemptsViewModelProvider;

    private Provider<AssessmentEMAViewModel> assessmentEMAViewModelProvider;

    private Provider<AssessmentViewModel> assessmentViewModelProvider;

    private Provider<AssessmentsScheduleViewModel> assessmentsScheduleViewModelProvider;

    private Provider<AssessmentsViewModel> assessmentsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<CohortViewModel> cohortViewModelProvider;

    private Provider<CosBViewModel> cosBViewModelProvider;

    private Provider<CourseActivityViewModel> courseActivityViewModelProvider;

    private Provider<CourseVideosViewModel> courseVideosViewModelProvider;

    private Provider<DegreePlanViewModel> degreePlanViewModelProvider;

    private Provider<FacultyViewModel> facultyViewModelProvider;

    private Provider<IntakeViewModel> intakeViewModelProvider;

    private Provider<LandingViewModel> landingViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<NetworkViewModel> networkViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PreAssessmentReportViewModel> preAssessmentReportViewModelProvider;

    private Provider<ResourceViewModel> resourceViewModelProvider;

    private Provider<StudentInformationViewModel> studentInformationViewModelProvider;

    private Provider<SubjectDetailsViewModel> subjectDetailsViewModelProvider;

    private Provider<TasksViewModel> tasksViewModelProvider;

    private Provider<TipsAndAnnouncementsViewModel> tipsAndAnnouncementsViewModelProvider;

    private Provider<TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider<WebViewComponentViewModel> webViewComponentViewModelProvider;

    /**
     * The fields are set before initialize() runs, so every provider created there finds them in
     * place whenever its get() is first called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new MainVideoPlayerViewImpl on each call from this component's handle and the
     * application Context. Only case 10 calls it, so each CourseVideosViewModel receives its own
     * player view built over the same handle the ViewModel also gets directly.
     */
    private MainVideoPlayerViewImpl mainVideoPlayerViewImpl() {
      return new MainVideoPlayerViewImpl(savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Only creates the 28 providers and builds no ViewModel. Ids run from 0 to 27 in alphabetical
     * order of the ViewModel simple names, and each id must match the case with the same number in
     * SwitchingProvider.get(); a mismatch would hand back an object of the wrong class through the
     * unchecked cast.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: this provider has id 0, so calling its get() runs case 0 and returns a new
      // AcademicActivityViewModel built with the root's single AcademicActivityService.
      this.academicActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assessmentAttemptsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.assessmentEMAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.assessmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.assessmentsScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.assessmentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cohortViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cosBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.courseActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.courseVideosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.degreePlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.facultyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.intakeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.landingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.networkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.preAssessmentReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.resourceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.studentInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.subjectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.tasksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.tipsAndAnnouncementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.topicDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.webViewComponentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    /**
     * Returns the map Hilt consults to create a ViewModel. Keys are class-name strings from
     * LazyClassKeyProvider, wrapped by LazyClassKeyMap so that a lookup by Class is matched
     * against the class name. The expected size of 28 equals the number of entries put, and the
     * raw casts only widen each typed provider to Provider<ViewModel>; the stored objects are the
     * provider fields set in initialize().
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Example: a request for LoginViewModel.class is matched by name to loginViewModelProvider,
      // whose id 15 runs case 15 and builds a LoginViewModel from the session repository,
      // dispatchers, analytics repository and this component's SavedStateHandle. The map is
      // rebuilt on every call, but it always holds the same provider objects.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(28).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel, (javax.inject.Provider) academicActivityViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel, (javax.inject.Provider) assessmentAttemptsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel, (javax.inject.Provider) assessmentEMAViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel, (javax.inject.Provider) assessmentViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel, (javax.inject.Provider) assessmentsScheduleViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel, (javax.inject.Provider) assessmentsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel, (javax.inject.Provider) changePasswordViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel, (javax.inject.Provider) cohortViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel, (javax.inject.Provider) cosBViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel, (javax.inject.Provider) courseActivityViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel, (javax.inject.Provider) courseVideosViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel, (javax.inject.Provider) degreePlanViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel, (javax.inject.Provider) facultyViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_intake_IntakeViewModel, (javax.inject.Provider) intakeViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel, (javax.inject.Provider) landingViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel, (javax.inject.Provider) loginViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_settings_MoreViewModel, (javax.inject.Provider) moreViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_android_controllers_activities_NetworkViewModel, (javax.inject.Provider) networkViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel, (javax.inject.Provider) notificationSettingsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_notifications_NotificationsViewModel, (javax.inject.Provider) notificationsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel, (javax.inject.Provider) preAssessmentReportViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_resources_ResourceViewModel, (javax.inject.Provider) resourceViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_settings_StudentInformationViewModel, (javax.inject.Provider) studentInformationViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel, (javax.inject.Provider) subjectDetailsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel, (javax.inject.Provider) tasksViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel, (javax.inject.Provider) tipsAndAnnouncementsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel, (javax.inject.Provider) topicDetailsViewModelProvider).put(LazyClassKeyProvider.edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel, (javax.inject.Provider) webViewComponentViewModelProvider).build());
    }

    /**
     * Empty because no ViewModel here goes through the assisted path of this map.
     * CoachingReportViewModel and CosAViewModel are instead built by factories that FragmentCImpl
     * injects into fragments, and those fragments pass their own arguments to create().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 28 ViewModel bindings: the id chosen in initialize() selects which
     * constructor get() runs. It holds component references instead of built objects, so
     * dependencies are read from the components at the moment get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed, so a given provider instance always builds the
       * same ViewModel type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies through root providers, most of them DoubleCheck.
        // Repeated ViewModels of one type therefore share repositories and APIs, while the
        // ViewModel objects themselves are new each time.
        switch (id) {
          case 0: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel 
          return (T) new AcademicActivityViewModel(singletonCImpl.provideAcademicActivityServiceProvider.get());

          case 1: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel 
          // Attempts and engagement repositories come from separate root singletons. The
          // engagement repository is the same instance that DegreePlanRepositoryDefault receives
          // in root case 39.
          return (T) new AssessmentAttemptsViewModel(singletonCImpl.provideAssessmentsRepositoryProvider.get(), singletonCImpl.provideStudentEngagementRepositoryProvider.get());

          case 2: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel 
          return (T) new AssessmentEMAViewModel(singletonCImpl.provideAssessmentsRepositoryProvider.get());

          case 3: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel 
          // Unlike the other repositories here, preAssessmentRepositoryImpl() is not cached, so
          // each AssessmentViewModel gets a new PreAssessmentRepositoryImpl wrapping a new
          // RepositoryCoachingReport.
          return (T) new AssessmentViewModel(singletonCImpl.preAssessmentRepositoryImpl());

          case 4: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel 
          return (T) new AssessmentsScheduleViewModel(singletonCImpl.provideAssessmentsRepositoryProvider.get(), singletonCImpl.providePerformanceMonitoringRepositoryProvider.get());

          case 5: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel 
          return (T) new AssessmentsViewModel(singletonCImpl.provideAssessmentsRepositoryProvider.get());

          case 6: // edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel 
          // Takes only the handle, so its state is shared solely with other ViewModels built by
          // this same ViewModelCImpl.
          return (T) new ChangePasswordViewModel(viewModelCImpl.savedStateHandle);

          case 7: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel 
          // The cohort repository is a root singleton built from the course API and an uncached
          // cohort DAO.
          return (T) new CohortViewModel(singletonCImpl.provideCohortRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel 
          return (T) new CosBViewModel(singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideCosBRepositoryProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get());

          case 9: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel 
          // The longest dependency list among the course screens. The first get() here can trigger
          // creation of the course, engagement, assessments, academic activity and performance
          // singletons, each of which may in turn build its own Retrofit client or open the
          // database on first use.
          return (T) new CourseActivityViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideStudentEngagementRepositoryProvider.get(), singletonCImpl.provideAssessmentsRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAcademicActivityServiceProvider.get(), singletonCImpl.providePerformanceMonitoringRepositoryProvider.get());

          case 10: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel 
          // Worked trace on a fresh app: provideCourseVideosRepositoryProvider.get() runs root
          // case 35, which pulls case 36, which pulls case 37 to build the Retrofit client, then
          // fetches both DAOs from the database built by case 3. Later CourseVideosViewModels
          // reuse all of those, and only the player view and the ViewModel are new.
          return (T) new CourseVideosViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCourseVideosRepositoryProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.mainVideoPlayerViewImpl(), singletonCImpl.provideAcademicActivityServiceProvider.get(), singletonCImpl.bindNetworkConnectivityProvider.get());

          case 11: // edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel 
          // Three repositories, all root singletons. The degree plan repository also holds the
          // engagement repository, so building it first may create that one too.
          return (T) new DegreePlanViewModel(singletonCImpl.provideDegreePlanRepositoryProvider.get(), singletonCImpl.provideProgramPlanningRepositoryProvider.get(), singletonCImpl.provideDtcRepositoryProvider.get());

          case 12: // edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel 
          return (T) new FacultyViewModel(singletonCImpl.provideSessionRepositoryProvider.get(), singletonCImpl.provideFacultyRepositoryProvider.get());

          case 13: // edu.welvedor.students.mvvm.intake.IntakeViewModel 
          return (T) new IntakeViewModel(singletonCImpl.provideSessionRepositoryProvider.get());

          case 14: // edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel 
          // Needs fourteen root bindings. Because most are DoubleCheck, the first LandingViewModel
          // can construct a large part of the singleton graph, while later ones only look up
          // cached instances.
          return (T) new LandingViewModel(singletonCImpl.provideEmailRepositoryProvider.get(), singletonCImpl.provideSessionRepositoryProvider.get(), singletonCImpl.provideDegreePlanRepositoryProvider.get(), singletonCImpl.provideCosBRepositoryProvider.get(), singletonCImpl.provideProgramPlanningRepositoryProvider.get(), singletonCImpl.provideNotificationsRepositoryProvider.get(), singletonCImpl.provideStudentProfileRepositoryProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get(), singletonCImpl.provideAnalyticsRepositoryProvider.get(), singletonCImpl.providePerformanceMonitoringRepositoryProvider.get(), singletonCImpl.provideDtcRepositoryProvider.get(), singletonCImpl.bindNetworkConnectivityProvider.get(), singletonCImpl.provideCourseVideosRepositoryProvider.get());

          case 15: // edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel 
          // The handle lets this ViewModel keep state across process recreation alongside the
          // session and analytics singletons.
          return (T) new LoginViewModel(singletonCImpl.provideSessionRepositoryProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.provideAnalyticsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 16: // edu.welvedor.students.mvvm.settings.MoreViewModel 
          // remoteConfigApiImpl() returns a new wrapper per call around the single
          // FirebaseRemoteConfig, and the database passed here is the same WGUDatabase every DAO
          // helper reads from.
          return (T) new MoreViewModel(singletonCImpl.provideStudentProfileRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.remoteConfigApiImpl());

          case 17: // edu.welvedor.students.android.controllers.activities.NetworkViewModel 
          // bindNetworkConnectivityProvider is cached, so every NetworkViewModel, and the other
          // ViewModels taking connectivity, share one NetworkConnectivityImpl.
          return (T) new NetworkViewModel(singletonCImpl.bindNetworkConnectivityProvider.get());

          case 18: // edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(singletonCImpl.provideNotificationSettingsRepositoryProvider.get());

          case 19: // edu.welvedor.students.mvvm.notifications.NotificationsViewModel 
          // The application Context is read straight from the module on each call rather than
          // through a provider; the FirebaseMessaging passed with it is a cached root instance.
          return (T) new NotificationsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNotificationsRepositoryProvider.get(), singletonCImpl.provideFirebaseMessagingProvider.get());

          case 20: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel 
          // Receives a fresh RepositoryCoachingReport each time, a different type from the
          // retained-scope RepositoryCoachingReportDefault that CoachingReportViewModel uses.
          return (T) new PreAssessmentReportViewModel(singletonCImpl.repositoryCoachingReport());

          case 21: // edu.welvedor.students.mvvm.resources.ResourceViewModel 
          // The resource repository is built on the program planning API, not on a dedicated
          // resources client.
          return (T) new ResourceViewModel(singletonCImpl.provideResourceRepositoryProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get());

          case 22: // edu.welvedor.students.mvvm.settings.StudentInformationViewModel 
          // Gets the same StudentProfileRepository singleton that SessionRepository receives in
          // root case 48.
          return (T) new StudentInformationViewModel(singletonCImpl.provideStudentProfileRepositoryProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel 
          return (T) new SubjectDetailsViewModel(singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get());

          case 24: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel 
          // The handle is passed first, and the FileUtils singleton here is the one shared with
          // RepositoryCourse and AssessmentTaskRepository.
          return (T) new TasksViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAssessmentTaskRepositoryProvider.get(), singletonCImpl.providesSaveFileUtilsProvider.get(), singletonCImpl.providePerformanceMonitoringRepositoryProvider.get());

          case 25: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel 
          return (T) new TipsAndAnnouncementsViewModel(singletonCImpl.provideTipsAndAnnouncementsRepositoryProvider.get());

          case 26: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel 
          return (T) new TopicDetailsViewModel(singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get());

          case 27: // edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel 
          return (T) new WebViewComponentViewModel(singletonCImpl.provideAcademicActivityServiceProvider.get());

          // Reached only if a provider was created with an id outside 0 to 27; the id is put into
          // the AssertionError to show which one.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Class-name constants used as map keys. LazyClassKeyMap matches a requested Class against
     * these strings, so moving or renaming a ViewModel requires updating its constant here, in the
     * ActivityCImpl copy, and in both maps.
     */
    private static final class LazyClassKeyProvider {
      static String edu_welvedor_students_mvvm_settings_MoreViewModel = "edu.welvedor.students.mvvm.settings.MoreViewModel";

      static String edu_welvedor_students_mvvm_intake_IntakeViewModel = "edu.welvedor.students.mvvm.intake.IntakeViewModel";

      static String edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel = "edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel";

      static String edu_welvedor_students_android_controllers_activities_NetworkViewModel = "edu.welvedor.students.android.controllers.activities.NetworkViewModel";

      static String edu_welvedor_students_mvvm_notifications_NotificationsViewModel = "edu.welvedor.students.mvvm.notifications.NotificationsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel";

      static String edu_welvedor_students_mvvm_resources_ResourceViewModel = "edu.welvedor.students.mvvm.resources.ResourceViewModel";

      static String edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel = "edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel";

      static String edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel = "edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel";

      static String edu_welvedor_students_mvvm_settings_StudentInformationViewModel = "edu.welvedor.students.mvvm.settings.StudentInformationViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel";

      static String edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel = "edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel";

      static String edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel = "edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel";

      static String edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel = "edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel";

      static String edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel = "edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel";

      MoreViewModel edu_welvedor_students_mvvm_settings_MoreViewModel2;

      IntakeViewModel edu_welvedor_students_mvvm_intake_IntakeViewModel2;

      ChangePasswordViewModel edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel2;

      NetworkViewModel edu_welvedor_students_android_controllers_activities_NetworkViewModel2;

      NotificationsViewModel edu_welvedor_students_mvvm_notifications_NotificationsViewModel2;

      AssessmentAttemptsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel2;

      ResourceViewModel edu_welvedor_students_mvvm_resources_ResourceViewModel2;

      WebViewComponentViewModel edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel2;

      NotificationSettingsViewModel edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel2;

      PreAssessmentReportViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel2;

      TipsAndAnnouncementsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel2;

      StudentInformationViewModel edu_welvedor_students_mvvm_settings_StudentInformationViewModel2;

      CohortViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel2;

      TasksViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel2;

      AcademicActivityViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel2;

      CosBViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel2;

      LandingViewModel edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel2;

      FacultyViewModel edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel2;

      DegreePlanViewModel edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel2;

      CourseVideosViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel2;

      TopicDetailsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel2;

      AssessmentsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel2;

      LoginViewModel edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel2;

      AssessmentViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel2;

      AssessmentEMAViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel2;

      AssessmentsScheduleViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel2;

      CourseActivityViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel2;

      SubjectDetailsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel2;
    }
  }

  /**
   * Per-activity component. It owns the activity-scoped WebLogin, supplies the factory Hilt uses
   * for ViewModels under this activity, makes fragment and view components, and sets fields on the
   * two activities that need injection.
   */
  private static final class ActivityCImpl extends WGUMobileApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Wrapped in DoubleCheck, so there is one WebLogin per activity component, created the first
     * time it is requested.
     */
    private Provider<WebLogin> provideWebLoginProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(activityParam);

    }

    private void initialize(final Activity activityParam) {
      // The WebLogin recipe is id 0 of this component's SwitchingProvider; DoubleCheck memoizes it
      // with locking for the lifetime of this component.
      this.provideWebLoginProvider = DoubleCheck.provider(new SwitchingProvider<WebLogin>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key map with a brand-new ViewModelCBuilder, so each ViewModel Hilt
      // creates through this factory gets its own ViewModelCImpl and SavedStateHandle. Fragments
      // call this same method instead of defining their own.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 28 class names as getHiltViewModelMap, with values from each ViewModel's
      // KeyModule. Adding a ViewModel means adding it here, in that map, in both
      // LazyClassKeyProvider copies and as a new SwitchingProvider case.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(28).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel, AcademicActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel, AssessmentAttemptsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel, AssessmentEMAViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel, AssessmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel, AssessmentsScheduleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel, AssessmentsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel, CohortViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel, CosBViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel, CourseActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel, CourseVideosViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel, DegreePlanViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel, FacultyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_intake_IntakeViewModel, IntakeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel, LandingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_settings_MoreViewModel, MoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_android_controllers_activities_NetworkViewModel, NetworkViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel, NotificationSettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_notifications_NotificationsViewModel, NotificationsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel, PreAssessmentReportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_resources_ResourceViewModel, ResourceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_settings_StudentInformationViewModel, StudentInformationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel, SubjectDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel, TasksViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel, TipsAndAnnouncementsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel, TopicDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel, WebViewComponentViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // ViewModel components are parented on the retained component, not on this activity, so a
      // ViewModel never holds a reference to the ActivityCImpl.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down so fragments can reach WebLogin and the ViewModel
      // factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views made here have no fragment in their chain.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      // Delegates to the private method that sets the analytics repository and notification data
      // store fields.
      injectHomeActivity2(homeActivity);
    }

    /**
     * No fields are set on ActivityLogin, so this call has no effect.
     */
    @Override
    public void injectActivityLogin(ActivityLogin activityLogin) {
    }

    /**
     * Same as for ActivityLogin: nothing is set on CourseActivity here, nor on IntakeActivity
     * below.
     */
    @Override
    public void injectCourseActivity(CourseActivity courseActivity) {
    }

    @Override
    public void injectIntakeActivity(IntakeActivity intakeActivity) {
    }

    @Override
    public void injectWebViewComponentActivity(WebViewComponentActivity webViewComponentActivity) {
      // Delegates to the private method that sets the WebLogin field.
      injectWebViewComponentActivity2(webViewComponentActivity);
    }

    /**
     * Sets both fields from root singletons, so every HomeActivity shares the analytics repository
     * and the notification data store instance that NotificationsRepository also holds.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectAnalyticsRepository(instance, singletonCImpl.provideAnalyticsRepositoryProvider.get());
      HomeActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.provideNotificationDatastoreManagerProvider.get());
      return instance;
    }

    private WebViewComponentActivity injectWebViewComponentActivity2(
        WebViewComponentActivity instance) {
      // Reads the activity-scoped WebLogin, so a new activity component gives the activity a new
      // WebLogin while the encrypted storage beneath it stays the same root instance.
      WebViewComponentActivity_MembersInjector.injectWebLogIn(instance, provideWebLoginProvider.get());
      return instance;
    }

    /**
     * Provider for activity-scoped bindings; it has only one recipe, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // edu.welvedor.students.mvvm.login.WebLogin 
          // Builds WebLogin from the root's single EncryptedAuthStorage.
          return (T) ActivityScopeModules_ProvideWebLoginFactory.provideWebLogin(singletonCImpl.provideEncryptedAuthStorageProvider.get());

          // Any id other than 0 is a wiring error and fails with an AssertionError carrying the
          // id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Second copy of the class-name constants. getViewModelKeys reads this one while
     * getHiltViewModelMap reads the copy in ViewModelCImpl, so the two must name the same classes
     * for a key to find its provider.
     */
    private static final class LazyClassKeyProvider {
      static String edu_welvedor_students_mvvm_settings_MoreViewModel = "edu.welvedor.students.mvvm.settings.MoreViewModel";

      static String edu_welvedor_students_mvvm_intake_IntakeViewModel = "edu.welvedor.students.mvvm.intake.IntakeViewModel";

      static String edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel = "edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel";

      static String edu_welvedor_students_android_controllers_activities_NetworkViewModel = "edu.welvedor.students.android.controllers.activities.NetworkViewModel";

      static String edu_welvedor_students_mvvm_notifications_NotificationsViewModel = "edu.welvedor.students.mvvm.notifications.NotificationsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel";

      static String edu_welvedor_students_mvvm_resources_ResourceViewModel = "edu.welvedor.students.mvvm.resources.ResourceViewModel";

      static String edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel = "edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel";

      static String edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel = "edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel";

      static String edu_welvedor_students_mvvm_settings_StudentInformationViewModel = "edu.welvedor.students.mvvm.settings.StudentInformationViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel";

      static String edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel = "edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel";

      static String edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel = "edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel";

      static String edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel = "edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel";

      static String edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel = "edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel";

      static String edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel = "edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel";

      MoreViewModel edu_welvedor_students_mvvm_settings_MoreViewModel2;

      IntakeViewModel edu_welvedor_students_mvvm_intake_IntakeViewModel2;

      ChangePasswordViewModel edu_welvedor_students_mvvm_studentprofile_viewmodels_ChangePasswordViewModel2;

      NetworkViewModel edu_welvedor_students_android_controllers_activities_NetworkViewModel2;

      NotificationsViewModel edu_welvedor_students_mvvm_notifications_NotificationsViewModel2;

      AssessmentAttemptsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentAttemptsViewModel2;

      ResourceViewModel edu_welvedor_students_mvvm_resources_ResourceViewModel2;

      WebViewComponentViewModel edu_welvedor_students_android_controllers_activities_WebViewComponentViewModel2;

      NotificationSettingsViewModel edu_welvedor_students_mvvm_notifications_NotificationSettingsViewModel2;

      PreAssessmentReportViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_PreAssessmentReportViewModel2;

      TipsAndAnnouncementsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_tips_TipsAndAnnouncementsViewModel2;

      StudentInformationViewModel edu_welvedor_students_mvvm_settings_StudentInformationViewModel2;

      CohortViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_cohorts_CohortViewModel2;

      TasksViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_taskoverview_viewmodels_TasksViewModel2;

      AcademicActivityViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_AcademicActivityViewModel2;

      CosBViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_CosBViewModel2;

      LandingViewModel edu_welvedor_students_mvvm_landing_viewmodel_LandingViewModel2;

      FacultyViewModel edu_welvedor_students_mvvm_faculty_viewModel_FacultyViewModel2;

      DegreePlanViewModel edu_welvedor_students_mvvm_degreeplan_viewmodel_DegreePlanViewModel2;

      CourseVideosViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_courseVideos_CourseVideosViewModel2;

      TopicDetailsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_TopicDetailsViewModel2;

      AssessmentsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentsViewModel2;

      LoginViewModel edu_welvedor_students_mvvm_login_viewmodel_LoginViewModel2;

      AssessmentViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_newCoachingReportFlow_AssessmentViewModel2;

      AssessmentEMAViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_AssessmentEMAViewModel2;

      AssessmentsScheduleViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_assessment_assessmentsSchedule_AssessmentsScheduleViewModel2;

      CourseActivityViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_CourseActivityViewModel2;

      SubjectDetailsViewModel edu_welvedor_students_mvvm_courselandingpage_courseactivity_SubjectDetailsViewModel2;
    }
  }

  /**
   * Component that outlives configuration changes of one activity and is parented directly on the
   * root. It caches a RepositoryCoachingReportDefault and an ActivityRetainedLifecycle, and builds
   * the activity components beneath it.
   */
  private static final class ActivityRetainedCImpl extends WGUMobileApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Shared by every CoachingReportViewModel created under this retained component, through the
     * assisted factory in FragmentCImpl.
     */
    private Provider<RepositoryCoachingReportDefault> provideCoachingReportRepositoryProvider;

    /**
     * Returned by getActivityRetainedLifecycle(); cached so callers always get the same lifecycle
     * object for this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Registered with id 1 before id 0; the order does not matter, because neither provider is
      // called during initialize().
      this.provideCoachingReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryCoachingReportDefault>(singletonCImpl, activityRetainedCImpl, 1));
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component made here shares this retained component, and with it the cached
      // coaching report repository.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object through case 0; later calls return that same
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider for retained-scope bindings: id 0 is the lifecycle, id 1 the coaching report
     * repository.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only two ids exist here, so any other value falls to the default and throws.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault 
          // Combines the root's single CoachingReportApi and dispatchers, so a new retained
          // component gets a new repository object over the same API client.
          return (T) ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory.provideCoachingReportRepository(singletonCImpl.provideCoachingReportProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. It caches two assisted factories, reuses the activity's ViewModel
   * factory, and sets fields on the three fragments that need injection; the rest of its inject
   * methods have nothing to set.
   */
  private static final class FragmentCImpl extends WGUMobileApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Factory that fragments call with report arguments to make a CoachingReportViewModel.
     */
    private Provider<CoachingReportViewModel.AssistedFactory> assistedFactoryProvider;

    /**
     * Factory for CosAViewModel, taking course identifiers and a SavedStateHandle from the caller.
     */
    private Provider<CosAViewModel.AssistedFactory> assistedFactoryProvider2;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // SingleCheck caches the factory without locking, so a race between threads could build two
      // factory objects; both would behave alike, since each only closes over the component
      // references.
      this.assistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CoachingReportViewModel.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.assistedFactoryProvider2 = SingleCheck.provider(new SwitchingProvider<CosAViewModel.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments have no ViewModel factory of their own and use the activity's, so a fragment's
      // ViewModels get their own ViewModelCImpl but the same retained parent as the activity's
      // ViewModels.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views built here keep this fragment in their ancestor chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Like most fragment inject methods here, this one has an empty body because nothing is set on
     * ChangePasswordFragment by this component.
     */
    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectDegreePlanFragment(DegreePlanFragment degreePlanFragment) {
    }

    @Override
    public void injectFragmentFaculty(FragmentFaculty fragmentFaculty) {
    }

    @Override
    public void injectFragmentFacultyScheduling(FragmentFacultyScheduling fragmentFacultyScheduling) {
    }

    @Override
    public void injectFragmentStudentProfileInfoEdit(
        FragmentStudentProfileInfoEdit fragmentStudentProfileInfoEdit) {
    }

    @Override
    public void injectFragmentStudentProfileInfo(
        FragmentStudentProfileInfo fragmentStudentProfileInfo) {
    }

    @Override
    public void injectResourceFragment(ResourceFragment resourceFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
    }

    @Override
    public void injectFragmentAnnouncements(FragmentAnnouncements fragmentAnnouncements) {
    }

    @Override
    public void injectFragmentAssessments(FragmentAssessments fragmentAssessments) {
    }

    @Override
    public void injectFragmentAssessmentAttempts(FragmentAssessmentAttempts fragmentAssessmentAttempts) {
      // Delegates to the method that sets the AcademicActivityService field.
      injectFragmentAssessmentAttempts2(fragmentAssessmentAttempts);
    }

    @Override
    public void injectFragmentCoachingReport(FragmentCoachingReport fragmentCoachingReport) {
      // Delegates to the method that sets the assisted factory field.
      injectFragmentCoachingReport2(fragmentCoachingReport);
    }

    @Override
    public void injectFragmentCohorts(FragmentCohorts fragmentCohorts) {
    }

    @Override
    public void injectFragmentCosA(FragmentCosA fragmentCosA) {
      // Delegates to the method that sets the CosAViewModel factory field.
      injectFragmentCosA2(fragmentCosA);
    }

    @Override
    public void injectFragmentCosB(FragmentCosB fragmentCosB) {
    }

    @Override
    public void injectFragmentCosBCourseLearning(FragmentCosBCourseLearning fragmentCosBCourseLearning) {
    }

    @Override
    public void injectFragmentCourseInformation(FragmentCourseInformation fragmentCourseInformation) {
    }

    @Override
    public void injectFragmentCoursePlanningTool(FragmentCoursePlanningTool fragmentCoursePlanningTool) {
    }

    @Override
    public void injectFragmentLearning(FragmentLearning fragmentLearning) {
    }

    @Override
    public void injectFragmentOverview(FragmentOverview fragmentOverview) {
    }

    @Override
    public void injectFragmentPersonalLearningGuide(FragmentPersonalLearningGuide fragmentPersonalLearningGuide) {
    }

    @Override
    public void injectFragmentPreAssessmentRept(FragmentPreAssessmentRept fragmentPreAssessmentRept) {
    }

    @Override
    public void injectCourseVideosFragment(CourseVideosFragment courseVideosFragment) {
    }

    @Override
    public void injectFragmentTips(FragmentTips fragmentTips) {
    }

    @Override
    public void injectFragmentTopicDetails(FragmentTopicDetails fragmentTopicDetails) {
    }

    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
    }

    @Override
    public void injectFragmentAssessmentsSchedule(FragmentAssessmentsSchedule fragmentAssessmentsSchedule) {
    }

    @Override
    public void injectDialogFragmentAssessmentScheduled(DialogFragmentAssessmentScheduled dialogFragmentAssessmentScheduled) {
    }

    @Override
    public void injectAssessmentEMAFragment(AssessmentEMAFragment assessmentEMAFragment) {
    }

    @Override
    public void injectAssessmentFragment(AssessmentFragment assessmentFragment) {
    }

    @Override
    public void injectTaskOverviewFragment(TaskOverviewFragment taskOverviewFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    private FragmentAssessmentAttempts injectFragmentAssessmentAttempts2(
        FragmentAssessmentAttempts instance) {
      // FragmentAssessmentAttempts gets the root's single AcademicActivityService directly, the
      // same instance nine ViewModel cases receive.
      FragmentAssessmentAttempts_MembersInjector.injectAcademicActivityService(instance, singletonCImpl.provideAcademicActivityServiceProvider.get());
      return instance;
    }

    private FragmentCoachingReport injectFragmentCoachingReport2(FragmentCoachingReport instance) {
      // The factory is cached per fragment component, so repeat injections through the same
      // fragment component get the same factory object.
      FragmentCoachingReport_MembersInjector.injectViewModelAssistedFactory(instance, assistedFactoryProvider.get());
      return instance;
    }

    private FragmentCosA injectFragmentCosA2(FragmentCosA instance) {
      // Same pattern for FragmentCosA, with the CosAViewModel factory.
      FragmentCosA_MembersInjector.injectViewModelAssistedFactory(instance, assistedFactoryProvider2.get());
      return instance;
    }

    /**
     * Provider for fragment-scoped bindings. Both ids return an anonymous factory rather than a
     * ViewModel, so the ViewModel is built only when fragment code calls create().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the coaching report factory and id 1 the CosA factory, matching the two
        // SingleCheck registrations in initialize().
        switch (id) {
          case 0: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.CoachingReportViewModel.AssistedFactory 
          return (T) new CoachingReportViewModel.AssistedFactory() {
            @Override
            public CoachingReportViewModel create(boolean isPreassessment, String assessmentId,
                String assessmentCode, String assessmentResultDate, String courseVersionId) {
              // The repository is read from the retained component on each create(), so all
              // CoachingReportViewModels under one retained component share one repository; the
              // five other arguments pass straight through from the caller.
              return new CoachingReportViewModel(activityRetainedCImpl.provideCoachingReportRepositoryProvider.get(), isPreassessment, assessmentId, assessmentCode, assessmentResultDate, courseVersionId);
            }
          };

          case 1: // edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosAViewModel.AssistedFactory 
          return (T) new CosAViewModel.AssistedFactory() {
            @Override
            public CosAViewModel create(String courseVersionID, String courseCode,
                SavedStateHandle savedStateHandle) {
              // Combines two root singletons with the three caller-supplied values. The
              // SavedStateHandle here is the caller's, not one from a ViewModelCImpl.
              return new CosAViewModel(singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideAcademicActivityServiceProvider.get(), courseVersionID, courseCode, savedStateHandle);
            }
          };

          // Ids other than 0 and 1 fail with an AssertionError naming the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component: it keeps only the root reference and defines no bindings, so services
   * resolve everything from app-wide singletons.
   */
  private static final class ServiceCImpl extends WGUMobileApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component that lives as long as the application. It owns every app-wide provider:
   * Retrofit clients and the APIs built on them, the database and DAO helpers, repositories,
   * Firebase objects and the worker factory. It also hands out builders for retained and service
   * components and exposes two repositories directly.
   */
  private static final class SingletonCImpl extends WGUMobileApplication_HiltComponents.SingletonC {
    /**
     * Source of the application Context; ApplicationContextModule_ProvideContextFactory reads it
     * whenever a recipe needs a Context.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The binding callers use for network connectivity; it is a cached view over
     * networkConnectivityImplProvider.
     */
    private Provider<NetworkConnectivity> bindNetworkConnectivityProvider;

    /**
     * Factory for EventSyncWorker, looked up by worker class name through the map in
     * mapOfStringAndProviderOfWorkerAssistedFactoryOf.
     */
    private Provider<EventSyncWorker_AssistedFactory> eventSyncWorker_AssistedFactoryProvider;

    /**
     * Unscoped: calling it directly would build a new NetworkConnectivityImpl each time. All shown
     * consumers go through bindNetworkConnectivityProvider instead.
     */
    private Provider<NetworkConnectivityImpl> networkConnectivityImplProvider;

    private Provider<AcademicActivityApi> provideAcademicActivityApiProvider;

    /**
     * Several fields share the Retrofit type. They are distinct clients, each built by its own
     * case with its own JsonObjectAdapter, and must not be swapped for one another.
     */
    private Provider<Retrofit> provideAcademicActivityClientProvider;

    /**
     * The most widely shared binding: nine ViewModel cases, FragmentAssessmentAttempts and the
     * CosAViewModel factory all receive this one instance.
     */
    private Provider<AcademicActivityService> provideAcademicActivityServiceProvider;

    private Provider<AnalyticsRepository> provideAnalyticsRepositoryProvider;

    private Provider<WGUDispatchers> provideAppDispatchersProvider;

    private Provider<AssessmentApi> provideAssessmentApiProvider;

    private Provider<AssessmentTaskApi> provideAssessmentTaskApiProvider;

    private Provider<AssessmentTaskRepository> provideAssessmentTaskRepositoryProvider;

    private Provider<RepositoryAssessments> provideAssessmentsRepositoryProvider;

    private Provider<Retrofit> provideAssessmentsRetrofitClientProvider;

    private Provider<Retrofit> provideAssessmentsTaskRetrofitClientProvider;

    private Provider<AuthRepository> provideAuthStateManagerProvider;

    private Provider<AuthenticationApi> provideAuthenticationApiProvider;

    private Provider<Retrofit> provideAuthenticationRetrofitClientProvider;

    private Provider<CoachingReportApi> provideCoachingReportProvider;

    private Provider<CohortRepository> provideCohortRepositoryProvider;

    private Provider<RepositoryCosB> provideCosBRepositoryProvider;

    private Provider<CourseApi> provideCourseApiProvider;

    /**
     * Used by ViewModel cases 8, 9, 23 and 26 and by the CosAViewModel factory; all get the same
     * repository.
     */
    private Provider<RepositoryCourse> provideCourseRepositoryProvider;

    private Provider<CourseVideosApi> provideCourseVideosApiProvider;

    private Provider<Retrofit> provideCourseVideosClientProvider;

    private Provider<CourseVideosRepository> provideCourseVideosRepositoryProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    /**
     * The single database instance; every DAO helper below fetches its DAO from it.
     */
    private Provider<WGUDatabase> provideDatabaseProvider;

    private Provider<DegreePlanApi> provideDegreePlanApiProvider;

    private Provider<Retrofit> provideDegreePlanClientProvider;

    private Provider<DegreePlanRepositoryDefault> provideDegreePlanRepositoryProvider;

    private Provider<DtcApi> provideDtcApiProvider;

    private Provider<Retrofit> provideDtcClientProvider;

    private Provider<DtcRepository> provideDtcRepositoryProvider;

    private Provider<EmaServiceApi> provideEmaClientProvider;

    private Provider<EmailRepository> provideEmailRepositoryProvider;

    private Provider<EncryptedAuthStorage> provideEncryptedAuthStorageProvider;

    private Provider<FacultyApi> provideFacultyApiProvider;

    private Provider<FacultyRepository> provideFacultyRepositoryProvider;

    private Provider<Retrofit> provideFacultyRetrofitClientProvider;

    private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<JWTDecoder> provideJWTDecoderProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<NotificationDataStore> provideNotificationDatastoreManagerProvider;

    private Provider<NotificationSettingsApi> provideNotificationSettingsApiProvider;

    private Provider<NotificationsSettingsRepository> provideNotificationSettingsRepositoryProvider;

    private Provider<NotificationsApi> provideNotificationsApiProvider;

    private Provider<Retrofit> provideNotificationsClientProvider;

    private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

    /**
     * Shared by the assessments schedule, course activity, landing and tasks ViewModels; built
     * over the FirebasePerformance object from case 32.
     */
    private Provider<PerformanceMonitoringService> providePerformanceMonitoringRepositoryProvider;

    private Provider<PersonApi> providePersonApiProvider;

    private Provider<Retrofit> providePersonProfileClientProvider;

    private Provider<PersonRepository> providePersonRepositoryProvider;

    private Provider<PreferenceStore> providePreferenceProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    private Provider<Retrofit> provideProfileRetrofitClientProvider;

    private Provider<ProgramPlanningApi> provideProgramPlanningApiProvider;

    private Provider<Retrofit> provideProgramPlanningClientProvider;

    private Provider<RepositoryProgramPlanningDefault> provideProgramPlanningRepositoryProvider;

    private Provider<ResourceRepositoryInterface> provideResourceRepositoryProvider;

    private Provider<Retrofit> provideRetrofitClientProvider;

    /**
     * One Secrets object, used by the authentication client, the telemetry repository and the
     * analytics repository.
     */
    private Provider<Secrets> provideSecretManagerProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<RepositoryStudentEngagement> provideStudentEngagementRepositoryProvider;

    private Provider<StudentProfileRepository> provideStudentProfileRepositoryProvider;

    private Provider<TelemetryRepository> provideTelemetryRepositoryProvider;

    private Provider<TipsAndAnnouncementsRepository> provideTipsAndAnnouncementsRepositoryProvider;

    private Provider<FirebasePerformance> provideTraceProvider;

    private Provider<FileUtils> providesSaveFileUtilsProvider;

    /**
     * Stores the module before initialize() so the recipes that need a Context find it when first
     * called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call asks the database for the DAO again, while the database itself is
     * built only once.
     */
    private AcademicActivityEventDao academicActivityEventDao() {
      return DatabaseModule_ProvideAcademicActivityEventDaoFactory.provideAcademicActivityEventDao(provideDatabaseProvider.get());
    }

    /**
     * A new SyncAcademicActivityPostCall per call. The AcademicActivityService singleton gets one
     * when it is first built, and each EventSyncWorker gets another, all over the same API and
     * database.
     */
    private SyncAcademicActivityPostCall syncAcademicActivityPostCall() {
      return new SyncAcademicActivityPostCall(provideAcademicActivityApiProvider.get(), academicActivityEventDao());
    }

    /**
     * A one-entry map from the EventSyncWorker class name to its assisted factory provider, which
     * is the form HiltWorkerFactory expects; a new worker type needs an entry here under its full
     * class name.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // The raw cast widens the typed factory provider to the map's value type; the stored object
      // is the SingleCheck provider itself.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker", (javax.inject.Provider) eventSyncWorker_AssistedFactoryProvider);
    }

    /**
     * Wraps that map in a HiltWorkerFactory. A new factory object is built on each call, and the
     * only shown caller is the application injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Same pattern as academicActivityEventDao(): an uncached helper over the single database.
     */
    private CourseDao courseDao() {
      return DatabaseModule_ProvideCourseDaoFactory.provideCourseDao(provideDatabaseProvider.get());
    }

    private BookmarkDao bookmarkDao() {
      return DatabaseModule_ProvideBookmarkDaoFactory.provideBookmarkDao(provideDatabaseProvider.get());
    }

    private SkipOrCompleteDao skipOrCompleteDao() {
      return DatabaseModule_ProvideSkipOrCompleteDaoFactory.provideSkipOrCompleteDao(provideDatabaseProvider.get());
    }

    private StudentEngagementDao studentEngagementDao() {
      return DatabaseModule_ProvideStudentEngagementDaoFactory.provideStudentEngagementDao(provideDatabaseProvider.get());
    }

    /**
     * Uncached: a new RepositoryCoachingReport per call, sharing the single CoachingReportApi and
     * dispatchers.
     */
    private RepositoryCoachingReport repositoryCoachingReport() {
      return new RepositoryCoachingReport(provideCoachingReportProvider.get(), provideAppDispatchersProvider.get());
    }

    /**
     * Wraps a fresh RepositoryCoachingReport, so AssessmentViewModels never share a repository
     * object.
     */
    private PreAssessmentRepositoryImpl preAssessmentRepositoryImpl() {
      return new PreAssessmentRepositoryImpl(repositoryCoachingReport());
    }

    private CohortDao cohortDao() {
      return DatabaseModule_ProvideCohortDaoFactory.provideCohortDao(provideDatabaseProvider.get());
    }

    private CosBDao cosBDao() {
      return DatabaseModule_ProvideCosBDaoFactory.provideCosBDao(provideDatabaseProvider.get());
    }

    private CourseVideosDao courseVideosDao() {
      return DatabaseModule_ProvideCourseVideosDaoFactory.provideCourseVideosDao(provideDatabaseProvider.get());
    }

    private VideoCookieDao videoCookieDao() {
      return DatabaseModule_ProvideVideoCookiesDaoFactory.provideVideoCookiesDao(provideDatabaseProvider.get());
    }

    private DegreePlanDao degreePlanDao() {
      return DatabaseModule_ProvideDegreePlanDaoFactory.provideDegreePlanDao(provideDatabaseProvider.get());
    }

    private ProgramPlanningDao programPlanningDao() {
      return DatabaseModule_ProvideProgramPlanningFactory.provideProgramPlanning(provideDatabaseProvider.get());
    }

    private DtcDao dtcDao() {
      return DatabaseModule_ProvideDtcDaoFactory.provideDtcDao(provideDatabaseProvider.get());
    }

    /**
     * A new wrapper per call around the one FirebaseRemoteConfig; MoreViewModel, DtcRepository and
     * NotificationsSettingsRepository each get their own wrapper.
     */
    private RemoteConfigApiImpl remoteConfigApiImpl() {
      return new RemoteConfigApiImpl(provideFirebaseRemoteConfigProvider.get());
    }

    private StudentProfileDao studentProfileDao() {
      return DatabaseModule_ProvideStudentProfileDaoFactory.provideStudentProfileDao(provideDatabaseProvider.get());
    }

    private CallRecordingStatusDao callRecordingStatusDao() {
      return DatabaseModule_ProvideCallRecordingStatusDaoFactory.provideCallRecordingStatusDao(provideDatabaseProvider.get());
    }

    private MentorDao mentorDao() {
      return DatabaseModule_ProvideMentorDaoFactory.provideMentorDao(provideDatabaseProvider.get());
    }

    private PersonDao personDao() {
      return DatabaseModule_ProvidePersonDaoFactory.providePersonDao(provideDatabaseProvider.get());
    }

    private NotificationsDao notificationsDao() {
      return DatabaseModule_ProvideNotificationsFactory.provideNotifications(provideDatabaseProvider.get());
    }

    private ResourceDao resourceDao() {
      return DatabaseModule_ProvideResourcesFactory.provideResources(provideDatabaseProvider.get());
    }

    private TipAndAnnouncementDao tipAndAnnouncementDao() {
      return DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory.provideTipsAndAnnouncementsDao(provideDatabaseProvider.get());
    }

    /**
     * Only creates providers; nothing is built yet. Each SwitchingProvider reads sibling fields
     * when its get() runs, not now, so all fields just need to be assigned before the first get(),
     * which holds because this runs inside the constructor. Ids 0 to 67 must match the cases in
     * SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck memoizes with locking, so each wrapped binding is built once for the
      // application even if threads ask for it at the same moment.
      this.provideAcademicActivityClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideAcademicActivityApiProvider = DoubleCheck.provider(new SwitchingProvider<AcademicActivityApi>(singletonCImpl, 1));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WGUDatabase>(singletonCImpl, 3));
      // SingleCheck rather than DoubleCheck: the worker factory is cached without locking, and a
      // race could at most build two equivalent factories.
      this.eventSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<EventSyncWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideSecretManagerProvider = DoubleCheck.provider(new SwitchingProvider<Secrets>(singletonCImpl, 7));
      this.provideAuthenticationRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideAppDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<WGUDispatchers>(singletonCImpl, 8));
      this.provideAuthenticationApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationApi>(singletonCImpl, 5));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 10));
      this.providePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(singletonCImpl, 9));
      this.provideJWTDecoderProvider = DoubleCheck.provider(new SwitchingProvider<JWTDecoder>(singletonCImpl, 11));
      // Example of id order: AuthRepository is id 4 while its inputs are ids 5, 9 and 11, so ids
      // follow neither field order nor dependency order and must be looked up in the switch.
      this.provideAuthStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 4));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 13));
      this.provideTelemetryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TelemetryRepository>(singletonCImpl, 12));
      this.provideAnalyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonCImpl, 14));
      this.provideNotificationDatastoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDataStore>(singletonCImpl, 15));
      this.provideEncryptedAuthStorageProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedAuthStorage>(singletonCImpl, 16));
      this.provideAcademicActivityServiceProvider = DoubleCheck.provider(new SwitchingProvider<AcademicActivityService>(singletonCImpl, 17));
      // This general client is shared by CoachingReportApi in case 18 and CourseApi in case 21.
      this.provideRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideCoachingReportProvider = DoubleCheck.provider(new SwitchingProvider<CoachingReportApi>(singletonCImpl, 18));
      this.provideCourseApiProvider = DoubleCheck.provider(new SwitchingProvider<CourseApi>(singletonCImpl, 21));
      this.provideFacultyRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 23));
      this.provideFacultyApiProvider = DoubleCheck.provider(new SwitchingProvider<FacultyApi>(singletonCImpl, 22));
      this.providesSaveFileUtilsProvider = DoubleCheck.provider(new SwitchingProvider<FileUtils>(singletonCImpl, 24));
      this.provideCourseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryCourse>(singletonCImpl, 20));
      this.provideAssessmentsRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 27));
      this.provideAssessmentApiProvider = DoubleCheck.provider(new SwitchingProvider<AssessmentApi>(singletonCImpl, 26));
      this.provideProgramPlanningClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 29));
      this.provideEmaClientProvider = DoubleCheck.provider(new SwitchingProvider<EmaServiceApi>(singletonCImpl, 28));
      this.provideAssessmentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryAssessments>(singletonCImpl, 25));
      this.provideStudentEngagementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryStudentEngagement>(singletonCImpl, 30));
      this.provideTraceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonCImpl, 32));
      this.providePerformanceMonitoringRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceMonitoringService>(singletonCImpl, 31));
      this.provideCohortRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CohortRepository>(singletonCImpl, 33));
      this.provideCosBRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryCosB>(singletonCImpl, 34));
      this.provideCourseVideosClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 37));
      this.provideCourseVideosApiProvider = DoubleCheck.provider(new SwitchingProvider<CourseVideosApi>(singletonCImpl, 36));
      this.provideCourseVideosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CourseVideosRepository>(singletonCImpl, 35));
      // Plain SwitchingProvider with no caching; the next line adds the caching for the interface
      // binding.
      this.networkConnectivityImplProvider = new SwitchingProvider<NetworkConnectivityImpl>(singletonCImpl, 38);
      // The raw cast lets the NetworkConnectivityImpl provider serve the NetworkConnectivity type,
      // and wrapping it in DoubleCheck makes that binding one shared instance.
      this.bindNetworkConnectivityProvider = DoubleCheck.provider((Provider) networkConnectivityImplProvider);
      this.provideDegreePlanClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 41));
      this.provideDegreePlanApiProvider = DoubleCheck.provider(new SwitchingProvider<DegreePlanApi>(singletonCImpl, 40));
      this.provideDegreePlanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DegreePlanRepositoryDefault>(singletonCImpl, 39));
      this.provideProgramPlanningApiProvider = DoubleCheck.provider(new SwitchingProvider<ProgramPlanningApi>(singletonCImpl, 43));
      this.provideProgramPlanningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryProgramPlanningDefault>(singletonCImpl, 42));
      this.provideDtcClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 46));
      this.provideDtcApiProvider = DoubleCheck.provider(new SwitchingProvider<DtcApi>(singletonCImpl, 45));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 47));
      this.provideDtcRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DtcRepository>(singletonCImpl, 44));
      this.provideProfileRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 51));
      this.provideProfileApiProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(singletonCImpl, 50));
      this.provideStudentProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StudentProfileRepository>(singletonCImpl, 49));
      this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(singletonCImpl, 48));
      this.provideFacultyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FacultyRepository>(singletonCImpl, 52));
      this.providePersonProfileClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 56));
      this.providePersonApiProvider = DoubleCheck.provider(new SwitchingProvider<PersonApi>(singletonCImpl, 55));
      this.providePersonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PersonRepository>(singletonCImpl, 54));
      this.provideEmailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmailRepository>(singletonCImpl, 53));
      this.provideNotificationsClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 59));
      this.provideNotificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(singletonCImpl, 58));
      this.provideNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepository>(singletonCImpl, 57));
      this.provideNotificationSettingsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsApi>(singletonCImpl, 61));
      this.provideNotificationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsSettingsRepository>(singletonCImpl, 60));
      this.provideFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(singletonCImpl, 62));
      this.provideResourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResourceRepositoryInterface>(singletonCImpl, 63));
      this.provideAssessmentsTaskRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 66));
      this.provideAssessmentTaskApiProvider = DoubleCheck.provider(new SwitchingProvider<AssessmentTaskApi>(singletonCImpl, 65));
      this.provideAssessmentTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssessmentTaskRepository>(singletonCImpl, 64));
      this.provideTipsAndAnnouncementsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TipsAndAnnouncementsRepository>(singletonCImpl, 67));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no module contributes to this multibinding, so Hilt keeps its default handling
      // of fragment contexts.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each activity gets a retained component whose only ancestor is this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder tied to this root and nothing else.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectWGUMobileApplication(WGUMobileApplication application) {
      // Delegates to the method that sets the application's worker factory.
      injectWGUMobileApplication2(application);
    }

    @Override
    public AuthRepository getAuthRepository() {
      // Exposed for callers outside injection; returns the same cached instance that
      // SessionRepository receives in case 48.
      return provideAuthStateManagerProvider.get();
    }

    @Override
    public TelemetryRepository getTelemetryRepository() {
      // Builds the telemetry repository on first call, which also creates Secrets and
      // FirebaseCrashlytics if nothing has yet.
      return provideTelemetryRepositoryProvider.get();
    }

    private WGUMobileApplication injectWGUMobileApplication2(WGUMobileApplication instance) {
      // Gives the application a HiltWorkerFactory, so worker creation can be routed through the
      // assisted factory map and EventSyncWorker receives its SyncAcademicActivityPostCall.
      WGUMobileApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Single provider class for all 68 root bindings; the id picks the recipe. Case numbers are
     * not in field order, so find a binding by the id passed to it in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads its inputs through other root providers, so one get() can cascade into
        // several first-time constructions.
        switch (id) {
          case 0:
          // Returns a factory object, not a worker: every create() builds a new EventSyncWorker
          // with a new SyncAcademicActivityPostCall.
          return (T) new EventSyncWorker_AssistedFactory() {
            @Override
            public EventSyncWorker create(Context appContext, WorkerParameters workerParams) {
              return new EventSyncWorker(appContext, workerParams, singletonCImpl.syncAcademicActivityPostCall());
            }
          };

          case 1:
          // The first get() also builds the client from case 2 if it is not cached yet.
          return (T) NetworkModule_ProvideAcademicActivityApiFactory.provideAcademicActivityApi(singletonCImpl.provideAcademicActivityClientProvider.get());

          case 2:
          // A JsonObjectAdapter is created per client, so clients never share an adapter instance.
          return (T) NetworkModule_ProvideAcademicActivityClientFactory.provideAcademicActivityClient(new JsonObjectAdapter());

          case 3:
          // Opens the database from the application Context; cached by DoubleCheck, so this runs
          // at most once.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4:
          // Pulls three singletons. On a fresh graph the first get() can build up to seven other
          // objects first: the authentication API, its client, Secrets, dispatchers, the
          // preference store, Moshi and the JWT decoder.
          return (T) RepositoryModule_ProvideAuthStateManagerFactory.provideAuthStateManager(singletonCImpl.provideAuthenticationApiProvider.get(), singletonCImpl.providePreferenceProvider.get(), singletonCImpl.provideJWTDecoderProvider.get());

          case 5:
          return (T) NetworkModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(singletonCImpl.provideAuthenticationRetrofitClientProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 6:
          // The authentication client is the only Retrofit client built from Secrets instead of a
          // JsonObjectAdapter.
          return (T) NetworkModule_ProvideAuthenticationRetrofitClientFactory.provideAuthenticationRetrofitClient(singletonCImpl.provideSecretManagerProvider.get());

          case 7:
          return (T) NetworkModule_ProvideSecretManagerFactory.provideSecretManager();

          case 8:
          return (T) RepositoryModule_ProvideAppDispatchersFactory.provideAppDispatchers();

          case 9:
          // The preference store and the JWTDecoder from case 11 share the single Moshi instance.
          return (T) RepositoryModule_ProvidePreferenceFactory.providePreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMoshiProvider.get());

          case 10:
          return (T) RepositoryModule_ProvideMoshiFactory.provideMoshi();

          case 11:
          return (T) RepositoryModule_ProvideJWTDecoderFactory.provideJWTDecoder(singletonCImpl.provideMoshiProvider.get());

          case 12:
          // Secrets and Crashlytics are shared with the analytics repository in case 14.
          return (T) RepositoryModule_ProvideTelemetryRepositoryFactory.provideTelemetryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSecretManagerProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());

          case 13:
          return (T) RepositoryModule_ProvideCrashlyticsFactory.provideCrashlytics();

          case 14:
          return (T) RepositoryModule_ProvideAnalyticsRepositoryFactory.provideAnalyticsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.provideSecretManagerProvider.get());

          case 15:
          return (T) RepositoryModule_ProvideNotificationDatastoreManagerFactory.provideNotificationDatastoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16:
          return (T) RepositoryModule_ProvideEncryptedAuthStorageFactory.provideEncryptedAuthStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17:
          // Trace: the first get() opens the database through case 3 if needed, takes the academic
          // activity DAO, then builds a SyncAcademicActivityPostCall whose API comes from case 1
          // and client from case 2. After that every consumer gets this same service.
          return (T) RepositoryModule_ProvideAcademicActivityServiceFactory.provideAcademicActivityService(singletonCImpl.academicActivityEventDao(), singletonCImpl.syncAcademicActivityPostCall());

          case 18:
          // Same general client as CourseApi in case 21.
          return (T) NetworkModule_ProvideCoachingReportFactory.provideCoachingReport(singletonCImpl.provideRetrofitClientProvider.get());

          case 19:
          return (T) NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(new JsonObjectAdapter());

          case 20:
          // Combines the course API, three uncached DAOs over the one database, the faculty API
          // and FileUtils.
          return (T) RepositoryModule_ProvideCourseRepositoryFactory.provideCourseRepository(singletonCImpl.provideCourseApiProvider.get(), singletonCImpl.courseDao(), singletonCImpl.bookmarkDao(), singletonCImpl.skipOrCompleteDao(), singletonCImpl.provideFacultyApiProvider.get(), singletonCImpl.providesSaveFileUtilsProvider.get());

          case 21:
          return (T) NetworkModule_ProvideCourseApiFactory.provideCourseApi(singletonCImpl.provideRetrofitClientProvider.get());

          case 22:
          return (T) NetworkModule_ProvideFacultyApiFactory.provideFacultyApi(singletonCImpl.provideFacultyRetrofitClientProvider.get());

          case 23:
          return (T) NetworkModule_ProvideFacultyRetrofitClientFactory.provideFacultyRetrofitClient(new JsonObjectAdapter());

          case 24:
          return (T) RepositoryModule_ProvidesSaveFileUtilsFactory.providesSaveFileUtils();

          case 25:
          // The EMA client from case 28 is built on the program planning Retrofit client, not on
          // the assessments client.
          return (T) RepositoryModule_ProvideAssessmentsRepositoryFactory.provideAssessmentsRepository(singletonCImpl.provideAssessmentApiProvider.get(), singletonCImpl.provideEmaClientProvider.get());

          case 26:
          return (T) NetworkModule_ProvideAssessmentApiFactory.provideAssessmentApi(singletonCImpl.provideAssessmentsRetrofitClientProvider.get());

          case 27:
          return (T) NetworkModule_ProvideAssessmentsRetrofitClientFactory.provideAssessmentsRetrofitClient(new JsonObjectAdapter());

          case 28:
          // Shares provideProgramPlanningClientProvider with ProgramPlanningApi in case 43.
          return (T) NetworkModule_ProvideEmaClientFactory.provideEmaClient(singletonCImpl.provideProgramPlanningClientProvider.get());

          case 29:
          return (T) NetworkModule_ProvideProgramPlanningClientFactory.provideProgramPlanningClient(new JsonObjectAdapter());

          case 30:
          return (T) RepositoryModule_ProvideStudentEngagementRepositoryFactory.provideStudentEngagementRepository(singletonCImpl.provideCourseApiProvider.get(), singletonCImpl.studentEngagementDao());

          case 31:
          return (T) RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory.providePerformanceMonitoringRepository(singletonCImpl.provideTraceProvider.get());

          case 32:
          return (T) RepositoryModule_ProvideTraceFactory.provideTrace();

          case 33:
          return (T) RepositoryModule_ProvideCohortRepositoryFactory.provideCohortRepository(singletonCImpl.provideCourseApiProvider.get(), singletonCImpl.cohortDao());

          case 34:
          return (T) RepositoryModule_ProvideCosBRepositoryFactory.provideCosBRepository(singletonCImpl.provideCourseApiProvider.get(), singletonCImpl.cosBDao());

          case 35:
          return (T) RepositoryModule_ProvideCourseVideosRepositoryFactory.provideCourseVideosRepository(singletonCImpl.provideCourseVideosApiProvider.get(), singletonCImpl.courseVideosDao(), singletonCImpl.videoCookieDao());

          case 36:
          return (T) NetworkModule_ProvideCourseVideosApiFactory.provideCourseVideosApi(singletonCImpl.provideCourseVideosClientProvider.get());

          case 37:
          return (T) NetworkModule_ProvideCourseVideosClientFactory.provideCourseVideosClient(new JsonObjectAdapter());

          case 38:
          // Built only through the unscoped provider; the caching comes from
          // bindNetworkConnectivityProvider.
          return (T) new NetworkConnectivityImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39:
          // The engagement repository passed here is the same singleton that
          // AssessmentAttemptsViewModel and CourseActivityViewModel receive.
          return (T) RepositoryModule_ProvideDegreePlanRepositoryFactory.provideDegreePlanRepository(singletonCImpl.provideDegreePlanApiProvider.get(), singletonCImpl.degreePlanDao(), singletonCImpl.provideStudentEngagementRepositoryProvider.get());

          case 40:
          return (T) NetworkModule_ProvideDegreePlanApiFactory.provideDegreePlanApi(singletonCImpl.provideDegreePlanClientProvider.get());

          case 41:
          return (T) NetworkModule_ProvideDegreePlanClientFactory.provideDegreePlanClient(new JsonObjectAdapter());

          case 42:
          return (T) RepositoryModule_ProvideProgramPlanningRepositoryFactory.provideProgramPlanningRepository(singletonCImpl.provideProgramPlanningApiProvider.get(), singletonCImpl.programPlanningDao());

          case 43:
          return (T) NetworkModule_ProvideProgramPlanningApiFactory.provideProgramPlanningApi(singletonCImpl.provideProgramPlanningClientProvider.get());

          case 44:
          // Gets its own RemoteConfigApiImpl wrapper over the shared FirebaseRemoteConfig.
          return (T) RepositoryModule_ProvideDtcRepositoryFactory.provideDtcRepository(singletonCImpl.provideDtcApiProvider.get(), singletonCImpl.dtcDao(), singletonCImpl.provideAnalyticsRepositoryProvider.get(), singletonCImpl.remoteConfigApiImpl());

          case 45:
          return (T) NetworkModule_ProvideDtcApiFactory.provideDtcApi(singletonCImpl.provideDtcClientProvider.get());

          case 46:
          return (T) NetworkModule_ProvideDtcClientFactory.provideDtcClient(new JsonObjectAdapter());

          case 47:
          return (T) NetworkModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          case 48:
          // Session sits on top of auth, student profile, encrypted storage and Crashlytics, so
          // its first get() can also create the authentication chain and the profile client.
          return (T) RepositoryModule_ProvideSessionRepositoryFactory.provideSessionRepository(singletonCImpl.provideAuthStateManagerProvider.get(), singletonCImpl.provideStudentProfileRepositoryProvider.get(), singletonCImpl.provideEncryptedAuthStorageProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());

          case 49:
          return (T) RepositoryModule_ProvideStudentProfileRepositoryFactory.provideStudentProfileRepository(singletonCImpl.provideProfileApiProvider.get(), singletonCImpl.studentProfileDao(), singletonCImpl.callRecordingStatusDao());

          case 50:
          return (T) NetworkModule_ProvideProfileApiFactory.provideProfileApi(singletonCImpl.provideProfileRetrofitClientProvider.get());

          case 51:
          return (T) NetworkModule_ProvideProfileRetrofitClientFactory.provideProfileRetrofitClient(new JsonObjectAdapter());

          case 52:
          return (T) RepositoryModule_ProvideFacultyRepositoryFactory.provideFacultyRepository(singletonCImpl.provideFacultyApiProvider.get(), singletonCImpl.mentorDao());

          case 53:
          // The profile API is shared by StudentProfileRepository in case 49, this email
          // repository and NotificationsSettingsRepository in case 60.
          return (T) RepositoryModule_ProvideEmailRepositoryFactory.provideEmailRepository(singletonCImpl.providePersonRepositoryProvider.get(), singletonCImpl.provideProfileApiProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 54:
          return (T) RepositoryModule_ProvidePersonRepositoryFactory.providePersonRepository(singletonCImpl.providePersonApiProvider.get(), singletonCImpl.personDao());

          case 55:
          return (T) NetworkModule_ProvidePersonApiFactory.providePersonApi(singletonCImpl.providePersonProfileClientProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 56:
          return (T) NetworkModule_ProvidePersonProfileClientFactory.providePersonProfileClient(new JsonObjectAdapter());

          case 57:
          // The notification data store passed here is the same instance HomeActivity receives.
          return (T) RepositoryModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.notificationsDao(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsRepositoryProvider.get(), singletonCImpl.provideNotificationDatastoreManagerProvider.get());

          case 58:
          return (T) NetworkModule_ProvideNotificationsApiFactory.provideNotificationsApi(singletonCImpl.provideNotificationsClientProvider.get());

          case 59:
          return (T) NetworkModule_ProvideNotificationsClientFactory.provideNotificationsClient(new JsonObjectAdapter());

          case 60:
          return (T) RepositoryModule_ProvideNotificationSettingsRepositoryFactory.provideNotificationSettingsRepository(singletonCImpl.provideNotificationSettingsApiProvider.get(), singletonCImpl.provideProfileApiProvider.get(), singletonCImpl.provideAnalyticsRepositoryProvider.get(), singletonCImpl.remoteConfigApiImpl());

          case 61:
          // The notification settings API reuses the notifications Retrofit client from case 59.
          return (T) NetworkModule_ProvideNotificationSettingsApiFactory.provideNotificationSettingsApi(singletonCImpl.provideNotificationsClientProvider.get());

          case 62:
          return (T) RepositoryModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging();

          case 63:
          // Resources come from the program planning API, the same object the program planning
          // repository holds.
          return (T) RepositoryModule_ProvideResourceRepositoryFactory.provideResourceRepository(singletonCImpl.provideProgramPlanningApiProvider.get(), singletonCImpl.resourceDao());

          case 64:
          // Shares FileUtils with RepositoryCourse.
          return (T) RepositoryModule_ProvideAssessmentTaskRepositoryFactory.provideAssessmentTaskRepository(singletonCImpl.provideAssessmentTaskApiProvider.get(), singletonCImpl.providesSaveFileUtilsProvider.get());

          case 65:
          return (T) NetworkModule_ProvideAssessmentTaskApiFactory.provideAssessmentTaskApi(singletonCImpl.provideAssessmentsTaskRetrofitClientProvider.get());

          case 66:
          return (T) NetworkModule_ProvideAssessmentsTaskRetrofitClientFactory.provideAssessmentsTaskRetrofitClient(new JsonObjectAdapter());

          case 67:
          // Tips and announcements are read through the faculty API.
          return (T) RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory.provideTipsAndAnnouncementsRepository(singletonCImpl.provideFacultyApiProvider.get(), singletonCImpl.tipAndAnnouncementDao());

          // Ids outside 0 to 67 fail with an AssertionError naming the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
