/*
 * Builds StudentInformationViewModel instances for Dagger from providers of a student profile
 * repository, a dispatchers holder and an Android Context. Dagger gets the factory through create
 * and calls get for each view model it needs. get resolves the three providers and passes them to
 * newInstance, which runs the constructor.
 */
package edu.welvedor.students.mvvm.settings;

import android.content.Context;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

public final class StudentInformationViewModel_Factory implements Factory<StudentInformationViewModel> {
  private final Provider<StudentProfileRepository> studentProfileRepositoryProvider;

  private final Provider<WGUDispatchers> wguDispatchersProvider;

  private final Provider<Context> contextProvider;

  public StudentInformationViewModel_Factory(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDispatchers> wguDispatchersProvider, Provider<Context> contextProvider) {
    this.studentProfileRepositoryProvider = studentProfileRepositoryProvider;
    this.wguDispatchersProvider = wguDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentInformationViewModel get() {
    // The Context is resolved at each call like the other two dependencies. Which Context arrives
    // depends on the provider's binding, not on this factory.
    return newInstance(studentProfileRepositoryProvider.get(), wguDispatchersProvider.get(), contextProvider.get());
  }

  public static StudentInformationViewModel_Factory create(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDispatchers> wguDispatchersProvider, Provider<Context> contextProvider) {
    return new StudentInformationViewModel_Factory(studentProfileRepositoryProvider, wguDispatchersProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly. The order of
   * the arguments must follow the constructor.
   */
  public static StudentInformationViewModel newInstance(
      StudentProfileRepository studentProfileRepository, WGUDispatchers wguDispatchers,
      Context context) {
    return new StudentInformationViewModel(studentProfileRepository, wguDispatchers, context);
  }
}
