/*
 * Builds LandingViewModel instances for Dagger from fourteen dependencies, each held as its own
 * Provider. Building the factory through create() or the constructor only stores the providers,
 * and nothing is fetched until get(). get() calls every provider once and passes the results to
 * newInstance, which runs the LandingViewModel constructor. The same fourteen-item order runs
 * through the fields, the constructor, create(), get() and newInstance(), and it must match the
 * order of the LandingViewModel constructor's parameters. newInstance() also serves callers that
 * already hold every dependency and need no providers.
 */
package edu.welvedor.students.mvvm.landing.viewmodel;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.network.NetworkConnectivity;
import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.auth.SessionRepository;
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB;
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault;
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository;
import edu.welvedor.students.mvvm.repository.email.EmailRepository;
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository;
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;
import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  /**
   * The field keeps a Provider rather than a value, so each get() obtains its dependencies at
   * request time. All fourteen fields are final and are set once by the constructor.
   */
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The field is typed to DegreePlanRepositoryDefault, so Dagger must resolve a binding for
   * exactly that class. Changing the type means changing this field, both parameter lists and the
   * LandingViewModel constructor together.
   */
  private final Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider;

  private final Provider<RepositoryCosB> cosBRepositoryProvider;

  /**
   * The name puts "planning" first but the type is RepositoryProgramPlanningDefault. Match by
   * type, not by name, when reordering or editing.
   */
  private final Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<StudentProfileRepository> studentProfileRepositoryProvider;

  /**
   * Supplies the eighth argument, which newInstance receives as dispatcher.
   */
  private final Provider<WGUDispatchers> dispatcherProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  private final Provider<DtcRepository> dtcRepositoryProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  private final Provider<CourseVideosRepository> courseVideosRepositoryProvider;

  /**
   * The constructor only stores references. A null Provider is not rejected here; it surfaces as a
   * NullPointerException at the first get().
   */
  public LandingViewModel_Factory(Provider<EmailRepository> emailRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider,
      Provider<RepositoryCosB> cosBRepositoryProvider,
      Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDispatchers> dispatcherProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider,
      Provider<DtcRepository> dtcRepositoryProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<CourseVideosRepository> courseVideosRepositoryProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.degreePlanRepositoryProvider = degreePlanRepositoryProvider;
    this.cosBRepositoryProvider = cosBRepositoryProvider;
    this.planningProgramRepositoryProvider = planningProgramRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.studentProfileRepositoryProvider = studentProfileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
    this.dtcRepositoryProvider = dtcRepositoryProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.courseVideosRepositoryProvider = courseVideosRepositoryProvider;
  }

  @Override
  public LandingViewModel get() {
    // Values are fetched left to right. If one provider throws, for example the eleventh, the ten
    // values already fetched are dropped and no ViewModel is built. Whether the dependency objects
    // are shared between calls depends on the providers, not on this method. Since all fourteen
    // types are distinct, swapping two arguments fails to compile instead of wiring the wrong
    // dependency.
    return newInstance(emailRepositoryProvider.get(), sessionRepositoryProvider.get(), degreePlanRepositoryProvider.get(), cosBRepositoryProvider.get(), planningProgramRepositoryProvider.get(), notificationsRepositoryProvider.get(), studentProfileRepositoryProvider.get(), dispatcherProvider.get(), academicActivityServiceProvider.get(), analyticsRepositoryProvider.get(), performanceMonitoringServiceProvider.get(), dtcRepositoryProvider.get(), networkConnectivityProvider.get(), courseVideosRepositoryProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. It keeps no cache, so each
   * call returns a new factory.
   */
  public static LandingViewModel_Factory create(Provider<EmailRepository> emailRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider,
      Provider<RepositoryCosB> cosBRepositoryProvider,
      Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDispatchers> dispatcherProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider,
      Provider<DtcRepository> dtcRepositoryProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<CourseVideosRepository> courseVideosRepositoryProvider) {
    return new LandingViewModel_Factory(emailRepositoryProvider, sessionRepositoryProvider, degreePlanRepositoryProvider, cosBRepositoryProvider, planningProgramRepositoryProvider, notificationsRepositoryProvider, studentProfileRepositoryProvider, dispatcherProvider, academicActivityServiceProvider, analyticsRepositoryProvider, performanceMonitoringServiceProvider, dtcRepositoryProvider, networkConnectivityProvider, courseVideosRepositoryProvider);
  }

  /**
   * Every argument goes straight to the LandingViewModel constructor in the order it arrives. This
   * method checks nothing, so any null passed in reaches the constructor as is.
   */
  public static LandingViewModel newInstance(EmailRepository emailRepository,
      SessionRepository sessionRepository, DegreePlanRepositoryDefault degreePlanRepository,
      RepositoryCosB cosBRepository, RepositoryProgramPlanningDefault planningProgramRepository,
      NotificationsRepository notificationsRepository,
      StudentProfileRepository studentProfileRepository, WGUDispatchers dispatcher,
      AcademicActivityService academicActivityService, AnalyticsRepository analyticsRepository,
      PerformanceMonitoringService performanceMonitoringService, DtcRepository dtcRepository,
      NetworkConnectivity networkConnectivity, CourseVideosRepository courseVideosRepository) {
    return new LandingViewModel(emailRepository, sessionRepository, degreePlanRepository, cosBRepository, planningProgramRepository, notificationsRepository, studentProfileRepository, dispatcher, academicActivityService, analyticsRepository, performanceMonitoringService, dtcRepository, networkConnectivity, courseVideosRepository);
  }
}
