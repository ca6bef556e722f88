/*
 * Builds AssessmentsViewModel instances for Dagger from one RepositoryAssessments provider. get
 * reads the provider on each call and passes the repository to newInstance, which runs the
 * constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;

import javax.inject.Provider;

public final class AssessmentsViewModel_Factory implements Factory<AssessmentsViewModel> {
  private final Provider<RepositoryAssessments> assessmentRepositoryProvider;

  public AssessmentsViewModel_Factory(
      Provider<RepositoryAssessments> assessmentRepositoryProvider) {
    this.assessmentRepositoryProvider = assessmentRepositoryProvider;
  }

  @Override
  public AssessmentsViewModel get() {
    // This produces a fresh view model per call, and the repository is shared only if its provider
    // is scoped.
    return newInstance(assessmentRepositoryProvider.get());
  }

  public static AssessmentsViewModel_Factory create(
      Provider<RepositoryAssessments> assessmentRepositoryProvider) {
    return new AssessmentsViewModel_Factory(assessmentRepositoryProvider);
  }

  public static AssessmentsViewModel newInstance(RepositoryAssessments assessmentRepository) {
    return new AssessmentsViewModel(assessmentRepository);
  }
}
