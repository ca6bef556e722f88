/*
 * Builds PreAssessmentRepositoryImpl for Dagger: the factory keeps a RepositoryCoachingReport
 * provider, and get() fetches from it and calls newInstance, which runs the implementation's
 * constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport;

import javax.inject.Provider;

public final class PreAssessmentRepositoryImpl_Factory implements Factory<PreAssessmentRepositoryImpl> {
  private final Provider<RepositoryCoachingReport> assessmentServiceProvider;

  public PreAssessmentRepositoryImpl_Factory(
      Provider<RepositoryCoachingReport> assessmentServiceProvider) {
    this.assessmentServiceProvider = assessmentServiceProvider;
  }

  @Override
  public PreAssessmentRepositoryImpl get() {
    // Each call constructs a new PreAssessmentRepositoryImpl; sharing one instance would have to
    // come from the component wrapping this factory.
    return newInstance(assessmentServiceProvider.get());
  }

  public static PreAssessmentRepositoryImpl_Factory create(
      Provider<RepositoryCoachingReport> assessmentServiceProvider) {
    return new PreAssessmentRepositoryImpl_Factory(assessmentServiceProvider);
  }

  public static PreAssessmentRepositoryImpl newInstance(
      RepositoryCoachingReport assessmentService) {
    return new PreAssessmentRepositoryImpl(assessmentService);
  }
}
