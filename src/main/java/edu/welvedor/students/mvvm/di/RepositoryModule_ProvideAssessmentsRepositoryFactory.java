/*
 * Produces RepositoryAssessments through RepositoryModule from an AssessmentApi and an
 * EmaServiceApi: get() resolves both providers, AssessmentApi first, and the static method hands
 * them to the module and rejects a null result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.assessments.EmaServiceApi;
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments;
import edu.welvedor.students.network.assessment.AssessmentApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssessmentsRepositoryFactory implements Factory<RepositoryAssessments> {
  /**
   * Both providers are set once and read only in get(); this class keeps no other state or cached
   * instance.
   */
  private final Provider<AssessmentApi> assessmentsApiProvider;

  private final Provider<EmaServiceApi> emaServiceApiProvider;

  public RepositoryModule_ProvideAssessmentsRepositoryFactory(Provider<AssessmentApi> assessmentsApiProvider,
      Provider<EmaServiceApi> emaServiceApiProvider) {
    this.assessmentsApiProvider = assessmentsApiProvider;
    this.emaServiceApiProvider = emaServiceApiProvider;
  }

  @Override
  public RepositoryAssessments get() {
    return provideAssessmentsRepository(assessmentsApiProvider.get(), emaServiceApiProvider.get());
  }

  /**
   * Returns a new factory per call; the arguments must follow the constructor's order, assessments
   * API and then EMA API.
   */
  public static RepositoryModule_ProvideAssessmentsRepositoryFactory create(Provider<AssessmentApi> assessmentsApiProvider,
      Provider<EmaServiceApi> emaServiceApiProvider) {
    return new RepositoryModule_ProvideAssessmentsRepositoryFactory(assessmentsApiProvider, emaServiceApiProvider);
  }

  public static RepositoryAssessments provideAssessmentsRepository(AssessmentApi assessmentsApi, EmaServiceApi emaServiceApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssessmentsRepository(assessmentsApi, emaServiceApi));
  }
}
