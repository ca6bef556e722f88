/*
 * Sets the viewModelAssistedFactory field of a FragmentCoachingReport, handing the fragment the
 * factory whose create builds CoachingReportViewModel from runtime arguments. injectMembers takes
 * the factory from its provider and assigns it through the static helper.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCoachingReport_MembersInjector implements MembersInjector<FragmentCoachingReport> {
  private final Provider<CoachingReportViewModel.AssistedFactory> viewModelAssistedFactoryProvider;

  public FragmentCoachingReport_MembersInjector(
      Provider<CoachingReportViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<FragmentCoachingReport> create(
      Provider<CoachingReportViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
    return new FragmentCoachingReport_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentCoachingReport instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelAssistedFactory(FragmentCoachingReport instance,
      CoachingReportViewModel.AssistedFactory viewModelAssistedFactory) {
    // This is a direct field write, which requires the field to be non-private. The field holds
    // null until injection has run.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
