/*
 * Builds a CourseActivityViewModel for Dagger from seven providers: the application context, the
 * course, student-engagement and assessment repositories, the SavedStateHandle, the academic
 * activity service and the performance monitoring service. Each get call reads every provider
 * once, in the same order as the constructor's parameters, and passes the values to newInstance.
 * create is the static entry point that captures the providers. newInstance builds the view model
 * directly from values already in hand.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement;
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;

import javax.inject.Provider;

public final class CourseActivityViewModel_Factory implements Factory<CourseActivityViewModel> {
  /**
   * Supplies the Context passed as the constructor's application argument.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<RepositoryCourse> courseRepositoryProvider;

  private final Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider;

  private final Provider<RepositoryAssessments> assessmentRepositoryProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other dependencies, so the view model
   * receives whatever handle the enclosing scope binds when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  public CourseActivityViewModel_Factory(Provider<Context> applicationProvider,
      Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider,
      Provider<RepositoryAssessments> assessmentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.repositoryStudentEngagementProvider = repositoryStudentEngagementProvider;
    this.assessmentRepositoryProvider = assessmentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  @Override
  public CourseActivityViewModel get() {
    // Seven provider reads per call, and a new view model each time; if any provider throws, get
    // fails before the constructor runs.
    return newInstance(applicationProvider.get(), courseRepositoryProvider.get(), repositoryStudentEngagementProvider.get(), assessmentRepositoryProvider.get(), savedStateHandleProvider.get(), academicActivityServiceProvider.get(), performanceMonitoringServiceProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get is called.
   */
  public static CourseActivityViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider,
      Provider<RepositoryAssessments> assessmentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new CourseActivityViewModel_Factory(applicationProvider, courseRepositoryProvider, repositoryStudentEngagementProvider, assessmentRepositoryProvider, savedStateHandleProvider, academicActivityServiceProvider, performanceMonitoringServiceProvider);
  }

  /**
   * Arguments follow the constructor's order, so callers that already hold every dependency can
   * skip the providers entirely.
   */
  public static CourseActivityViewModel newInstance(Context application,
      RepositoryCourse courseRepository, RepositoryStudentEngagement repositoryStudentEngagement,
      RepositoryAssessments assessmentRepository, SavedStateHandle savedStateHandle,
      AcademicActivityService academicActivityService,
      PerformanceMonitoringService performanceMonitoringService) {
    return new CourseActivityViewModel(application, courseRepository, repositoryStudentEngagement, assessmentRepository, savedStateHandle, academicActivityService, performanceMonitoringService);
  }
}
