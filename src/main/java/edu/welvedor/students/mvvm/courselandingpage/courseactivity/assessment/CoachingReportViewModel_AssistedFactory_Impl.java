/*
 * Implements the view model's AssistedFactory by forwarding the five runtime arguments, in
 * unchanged order, to CoachingReportViewModel_Factory, which adds the repository from its
 * provider. Both static methods wrap one new implementation in an InstanceFactory that returns
 * that same object on every get. One is typed as a javax.inject Provider and the other as Dagger's
 * internal Provider.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CoachingReportViewModel_AssistedFactory_Impl implements CoachingReportViewModel.AssistedFactory {
  private final CoachingReportViewModel_Factory delegateFactory;

  CoachingReportViewModel_AssistedFactory_Impl(CoachingReportViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoachingReportViewModel create(boolean isPreassessment, String assessmentId,
      String assessmentCode, String assessmentResultDate, String courseVersionId) {
    // Each create call builds a new view model, because the delegate reads its provider every
    // time.
    return delegateFactory.get(isPreassessment, assessmentId, assessmentCode, assessmentResultDate, courseVersionId);
  }

  public static Provider<CoachingReportViewModel.AssistedFactory> create(
      CoachingReportViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoachingReportViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CoachingReportViewModel.AssistedFactory> createFactoryProvider(
      CoachingReportViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoachingReportViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
