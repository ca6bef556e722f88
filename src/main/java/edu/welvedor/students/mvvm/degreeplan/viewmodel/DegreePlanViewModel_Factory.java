/*
 * Builds DegreePlanViewModel objects for Dagger from three repository providers. The constructor
 * and create() only store the providers. Each get() pulls one object from each provider and passes
 * them to newInstance, which calls the view model constructor directly. A caller that already
 * holds the three repositories can call newInstance and skip the providers.
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault;
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository;
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault;

import javax.inject.Provider;

public final class DegreePlanViewModel_Factory implements Factory<DegreePlanViewModel> {
  /**
   * Supplies the degree plan repository, which is the first constructor argument.
   */
  private final Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider;

  private final Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider;

  private final Provider<DtcRepository> dtcRepositoryProvider;

  public DegreePlanViewModel_Factory(
      Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider,
      Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider,
      Provider<DtcRepository> dtcRepositoryProvider) {
    this.degreePlanRepositoryProvider = degreePlanRepositoryProvider;
    this.planningProgramRepositoryProvider = planningProgramRepositoryProvider;
    this.dtcRepositoryProvider = dtcRepositoryProvider;
  }

  @Override
  public DegreePlanViewModel get() {
    // The providers are read again on every call. Whether two view models share a repository
    // therefore depends on how those providers are scoped, not on this factory. The argument order
    // must match the DegreePlanViewModel constructor: degree plan, then program planning, then the
    // Dtc repository.
    return newInstance(degreePlanRepositoryProvider.get(), planningProgramRepositoryProvider.get(), dtcRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It builds a new factory on each call and does not cache
   * it.
   */
  public static DegreePlanViewModel_Factory create(
      Provider<DegreePlanRepositoryDefault> degreePlanRepositoryProvider,
      Provider<RepositoryProgramPlanningDefault> planningProgramRepositoryProvider,
      Provider<DtcRepository> dtcRepositoryProvider) {
    return new DegreePlanViewModel_Factory(degreePlanRepositoryProvider, planningProgramRepositoryProvider, dtcRepositoryProvider);
  }

  /**
   * Passes the given repositories straight through. It adds no checks, so whatever these arguments
   * hold reaches the view model constructor unchanged.
   */
  public static DegreePlanViewModel newInstance(DegreePlanRepositoryDefault degreePlanRepository,
      RepositoryProgramPlanningDefault planningProgramRepository, DtcRepository dtcRepository) {
    return new DegreePlanViewModel(degreePlanRepository, planningProgramRepository, dtcRepository);
  }
}
