/*
 * Builds AssessmentEMAViewModel instances for Dagger from a single RepositoryAssessments provider.
 * get asks the provider for a repository on each call and hands it to newInstance, which invokes
 * the constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;

import javax.inject.Provider;

public final class AssessmentEMAViewModel_Factory implements Factory<AssessmentEMAViewModel> {
  private final Provider<RepositoryAssessments> repositoryAssessmentsProvider;

  public AssessmentEMAViewModel_Factory(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider) {
    this.repositoryAssessmentsProvider = repositoryAssessmentsProvider;
  }

  @Override
  public AssessmentEMAViewModel get() {
    // Each call yields a new view model, while the repository's identity depends on the provider's
    // scope.
    return newInstance(repositoryAssessmentsProvider.get());
  }

  public static AssessmentEMAViewModel_Factory create(
      Provider<RepositoryAssessments> repositoryAssessmentsProvider) {
    return new AssessmentEMAViewModel_Factory(repositoryAssessmentsProvider);
  }

  public static AssessmentEMAViewModel newInstance(RepositoryAssessments repositoryAssessments) {
    return new AssessmentEMAViewModel(repositoryAssessments);
  }
}
