/*
 * Fills FragmentCosA's viewModelAssistedFactory field by pulling a value from a provider each time
 * injectMembers runs. The static setter lets callers assign a factory they have already resolved
 * directly.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCosA_MembersInjector implements MembersInjector<FragmentCosA> {
  /**
   * Resolved lazily: nothing is fetched from this provider until injectMembers is called.
   */
  private final Provider<CosAViewModel.AssistedFactory> viewModelAssistedFactoryProvider;

  public FragmentCosA_MembersInjector(
      Provider<CosAViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<FragmentCosA> create(
      Provider<CosAViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
    return new FragmentCosA_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentCosA instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelAssistedFactory(FragmentCosA instance,
      CosAViewModel.AssistedFactory viewModelAssistedFactory) {
    // Writes the field directly, so the field must be visible to this package, and it is set only
    // after the fragment has been constructed.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
