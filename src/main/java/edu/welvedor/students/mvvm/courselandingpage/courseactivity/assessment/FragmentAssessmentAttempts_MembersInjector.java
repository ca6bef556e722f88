/*
 * Fills the academicActivityService field of a FragmentAssessmentAttempts. injectMembers reads the
 * provider once per call and assigns the result through the static injectAcademicActivityService.
 * Other code can also call that static method directly with a service it already holds.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.MembersInjector;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;

import javax.inject.Provider;

public final class FragmentAssessmentAttempts_MembersInjector implements MembersInjector<FragmentAssessmentAttempts> {
  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public FragmentAssessmentAttempts_MembersInjector(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  public static MembersInjector<FragmentAssessmentAttempts> create(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new FragmentAssessmentAttempts_MembersInjector(academicActivityServiceProvider);
  }

  @Override
  public void injectMembers(FragmentAssessmentAttempts instance) {
    injectAcademicActivityService(instance, academicActivityServiceProvider.get());
  }

  public static void injectAcademicActivityService(FragmentAssessmentAttempts instance,
      AcademicActivityService academicActivityService) {
    // This is a direct field write, so the field cannot be private. The field is set only after
    // the fragment exists and stays unset until injection runs.
    instance.academicActivityService = academicActivityService;
  }
}
