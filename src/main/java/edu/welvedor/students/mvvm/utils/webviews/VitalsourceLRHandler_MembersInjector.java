/*
 * Performs field injection on VitalsourceLRHandler objects that already exist. injectMembers()
 * asks the stored provider for an AcademicActivityService and writes it into the handler's
 * academicActivityService field. Because injection happens after construction, that field is not
 * set while the handler's constructor runs.
 */
package edu.welvedor.students.mvvm.utils.webviews;

import dagger.MembersInjector;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;

import javax.inject.Provider;

public final class VitalsourceLRHandler_MembersInjector implements MembersInjector<VitalsourceLRHandler> {
  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public VitalsourceLRHandler_MembersInjector(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  public static MembersInjector<VitalsourceLRHandler> create(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new VitalsourceLRHandler_MembersInjector(academicActivityServiceProvider);
  }

  @Override
  public void injectMembers(VitalsourceLRHandler instance) {
    injectAcademicActivityService(instance, academicActivityServiceProvider.get());
  }

  public static void injectAcademicActivityService(VitalsourceLRHandler instance,
      AcademicActivityService academicActivityService) {
    // This is a direct field write, so the field must be visible to this package, and calling it
    // again replaces the previous service.
    instance.academicActivityService = academicActivityService;
  }
}
