/*
 * Builds PreAssessmentReportViewModel instances for Dagger from a RepositoryCoachingReport
 * provider. get reads the provider on each call and passes the repository to newInstance, which
 * calls the constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport;

import javax.inject.Provider;

public final class PreAssessmentReportViewModel_Factory implements Factory<PreAssessmentReportViewModel> {
  private final Provider<RepositoryCoachingReport> repositoryCoachingReportProvider;

  public PreAssessmentReportViewModel_Factory(
      Provider<RepositoryCoachingReport> repositoryCoachingReportProvider) {
    this.repositoryCoachingReportProvider = repositoryCoachingReportProvider;
  }

  @Override
  public PreAssessmentReportViewModel get() {
    // This yields a new view model per call, and repository sharing follows the provider's scope.
    return newInstance(repositoryCoachingReportProvider.get());
  }

  public static PreAssessmentReportViewModel_Factory create(
      Provider<RepositoryCoachingReport> repositoryCoachingReportProvider) {
    return new PreAssessmentReportViewModel_Factory(repositoryCoachingReportProvider);
  }

  /**
   * Callers can use this directly when they already have a repository, skipping the provider.
   */
  public static PreAssessmentReportViewModel newInstance(
      RepositoryCoachingReport repositoryCoachingReport) {
    return new PreAssessmentReportViewModel(repositoryCoachingReport);
  }
}
