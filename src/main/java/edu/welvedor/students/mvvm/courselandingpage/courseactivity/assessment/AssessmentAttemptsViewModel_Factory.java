/*
 * Builds AssessmentAttemptsViewModel instances for Dagger from two repository providers. create
 * wraps the providers in one factory. Each get call then asks both providers for a repository and
 * passes the pair to newInstance, which calls the view model constructor. Code that already holds
 * both repositories can call newInstance directly and skip the providers.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement;

import javax.inject.Provider;

public final class AssessmentAttemptsViewModel_Factory implements Factory<AssessmentAttemptsViewModel> {
  private final Provider<RepositoryAssessments> repositoryAssessmentsProvider;

  private final Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider;

  public AssessmentAttemptsViewModel_Factory(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider) {
    this.repositoryAssessmentsProvider = repositoryAssessmentsProvider;
    this.repositoryStudentEngagementProvider = repositoryStudentEngagementProvider;
  }

  @Override
  public AssessmentAttemptsViewModel get() {
    // The providers are read on every call, so each get returns a new view model. Whether the
    // repositories inside are shared instances depends on how the providers are scoped.
    return newInstance(repositoryAssessmentsProvider.get(), repositoryStudentEngagementProvider.get());
  }

  public static AssessmentAttemptsViewModel_Factory create(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider) {
    return new AssessmentAttemptsViewModel_Factory(repositoryAssessmentsProvider, repositoryStudentEngagementProvider);
  }

  public static AssessmentAttemptsViewModel newInstance(RepositoryAssessments repositoryAssessments,
      RepositoryStudentEngagement repositoryStudentEngagement) {
    return new AssessmentAttemptsViewModel(repositoryAssessments, repositoryStudentEngagement);
  }
}
