/*
 * Builds a CosAViewModel from two injected dependencies plus three values known only at the call
 * site, which is why get takes arguments and the class does not implement Factory. Each get call
 * asks both providers again and then passes everything to newInstance in constructor order: course
 * repository, activity service, course version ID, course code, SavedStateHandle.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.SavedStateHandle;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;

import javax.inject.Provider;

public final class CosAViewModel_Factory {
  private final Provider<RepositoryCourse> courseRepositoryProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public CosAViewModel_Factory(Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  public CosAViewModel get(String courseVersionID, String courseCode,
      SavedStateHandle savedStateHandle) {
    // The providers are read afresh on each call, while the caller's strings and handle pass
    // straight through, so any null the caller supplies reaches the constructor unchanged.
    return newInstance(courseRepositoryProvider.get(), academicActivityServiceProvider.get(), courseVersionID, courseCode, savedStateHandle);
  }

  public static CosAViewModel_Factory create(
      Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new CosAViewModel_Factory(courseRepositoryProvider, academicActivityServiceProvider);
  }

  public static CosAViewModel newInstance(RepositoryCourse courseRepository,
      AcademicActivityService academicActivityService, String courseVersionID,
      String courseCode, SavedStateHandle savedStateHandle) {
    return new CosAViewModel(courseRepository, academicActivityService, courseVersionID, courseCode, savedStateHandle);
  }
}
