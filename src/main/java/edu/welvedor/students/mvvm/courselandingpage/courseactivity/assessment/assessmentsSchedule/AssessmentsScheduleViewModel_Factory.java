/*
 * Builds AssessmentsScheduleViewModel instances for Dagger by keeping one Provider for each
 * constructor dependency. Each get() call pulls a fresh value from both providers and passes them
 * to newInstance, which calls the constructor. A component wires the providers in through
 * create(), while newInstance serves callers that already hold the dependencies.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;

import javax.inject.Provider;

public final class AssessmentsScheduleViewModel_Factory implements Factory<AssessmentsScheduleViewModel> {
  private final Provider<RepositoryAssessments> repositoryAssessmentsProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  public AssessmentsScheduleViewModel_Factory(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    this.repositoryAssessmentsProvider = repositoryAssessmentsProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  @Override
  public AssessmentsScheduleViewModel get() {
    // Both providers are queried on every call, so each get() builds a new view model. Whether the
    // repository or monitoring service is shared depends on how those providers are bound.
    return newInstance(repositoryAssessmentsProvider.get(), performanceMonitoringServiceProvider.get());
  }

  public static AssessmentsScheduleViewModel_Factory create(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new AssessmentsScheduleViewModel_Factory(repositoryAssessmentsProvider, performanceMonitoringServiceProvider);
  }

  public static AssessmentsScheduleViewModel newInstance(
      RepositoryAssessments repositoryAssessments,
      PerformanceMonitoringService performanceMonitoringService) {
    return new AssessmentsScheduleViewModel(repositoryAssessments, performanceMonitoringService);
  }
}
