/*
 * Builds the AssessmentTaskRepository through RepositoryModule from an AssessmentTaskApi and a
 * FileUtils: get() resolves both providers, and the static method passes them to the module, then
 * checks that the result is non-null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.assessmentTask.AssessmentTaskRepository;
import edu.welvedor.students.mvvm.utils.FileUtils;
import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssessmentTaskRepositoryFactory implements Factory<AssessmentTaskRepository> {
  /**
   * Providers, not instances, are stored, so the API and FileUtils are looked up on each get()
   * rather than at construction.
   */
  private final Provider<AssessmentTaskApi> assessmentTaskApiProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public RepositoryModule_ProvideAssessmentTaskRepositoryFactory(Provider<AssessmentTaskApi> assessmentTaskApiProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.assessmentTaskApiProvider = assessmentTaskApiProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public AssessmentTaskRepository get() {
    return provideAssessmentTaskRepository(assessmentTaskApiProvider.get(), fileUtilsProvider.get());
  }

  public static RepositoryModule_ProvideAssessmentTaskRepositoryFactory create(Provider<AssessmentTaskApi> assessmentTaskApiProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new RepositoryModule_ProvideAssessmentTaskRepositoryFactory(assessmentTaskApiProvider, fileUtilsProvider);
  }

  /**
   * Static, so callers holding both dependencies can skip the factory; a null from the module
   * throws NullPointerException.
   */
  public static AssessmentTaskRepository provideAssessmentTaskRepository(AssessmentTaskApi assessmentTaskApi, FileUtils fileUtils) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssessmentTaskRepository(assessmentTaskApi, fileUtils));
  }
}
