/*
 * Builds AssessmentViewModel instances for Dagger from a single PreAssessmentRepository provider.
 * Each get() asks the provider for a repository and hands it to newInstance, which calls the
 * constructor directly.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessmentViewModel_Factory implements Factory<AssessmentViewModel> {
  private final Provider<PreAssessmentRepository> preAssessmentRepositoryProvider;

  public AssessmentViewModel_Factory(
      Provider<PreAssessmentRepository> preAssessmentRepositoryProvider) {
    this.preAssessmentRepositoryProvider = preAssessmentRepositoryProvider;
  }

  @Override
  public AssessmentViewModel get() {
    // A new view model is built per call; the repository is shared only if its provider is scoped.
    return newInstance(preAssessmentRepositoryProvider.get());
  }

  public static AssessmentViewModel_Factory create(
      Provider<PreAssessmentRepository> preAssessmentRepositoryProvider) {
    return new AssessmentViewModel_Factory(preAssessmentRepositoryProvider);
  }

  public static AssessmentViewModel newInstance(
      PreAssessmentRepository preAssessmentRepository) {
    return new AssessmentViewModel(preAssessmentRepository);
  }
}
