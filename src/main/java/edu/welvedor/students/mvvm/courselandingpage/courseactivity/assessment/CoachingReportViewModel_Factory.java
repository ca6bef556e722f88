/*
 * Constructs CoachingReportViewModel from one injected repository plus five values known only at
 * call time: a preassessment flag, assessment id, code, result date and course version id. It does
 * not implement Factory, since get needs those arguments. Instead the assisted factory
 * implementation calls get, which reads the provider and passes everything on to newInstance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault;

import javax.inject.Provider;

public final class CoachingReportViewModel_Factory {
  private final Provider<RepositoryCoachingReportDefault> repositoryAssessmentsProvider;

  public CoachingReportViewModel_Factory(
      Provider<RepositoryCoachingReportDefault> repositoryAssessmentsProvider) {
    this.repositoryAssessmentsProvider = repositoryAssessmentsProvider;
  }

  public CoachingReportViewModel get(boolean isPreassessment, String assessmentId,
      String assessmentCode, String assessmentResultDate, String courseVersionId) {
    // The repository goes first, followed by the caller's arguments in the order received. The
    // provider is read on every call.
    return newInstance(repositoryAssessmentsProvider.get(), isPreassessment, assessmentId, assessmentCode, assessmentResultDate, courseVersionId);
  }

  public static CoachingReportViewModel_Factory create(
      Provider<RepositoryCoachingReportDefault> repositoryAssessmentsProvider) {
    return new CoachingReportViewModel_Factory(repositoryAssessmentsProvider);
  }

  /**
   * Callers can use this directly when they already hold a repository and want to bypass the
   * provider.
   */
  public static CoachingReportViewModel newInstance(
      RepositoryCoachingReportDefault repositoryAssessments, boolean isPreassessment,
      String assessmentId, String assessmentCode, String assessmentResultDate,
      String courseVersionId) {
    return new CoachingReportViewModel(repositoryAssessments, isPreassessment, assessmentId, assessmentCode, assessmentResultDate, courseVersionId);
  }
}
