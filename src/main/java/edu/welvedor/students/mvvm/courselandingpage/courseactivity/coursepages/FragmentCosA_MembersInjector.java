/*
 * Fills FragmentCosA's viewModelAssistedFactory field with a CosAViewModel.AssistedFactory taken
 * from a provider. injectMembers resolves the provider once per call and delegates to the static
 * injectViewModelAssistedFactory, which writes the field directly. This is why the field cannot be
 * private, and why the fragment must be injected before it reads the field.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages;

import dagger.MembersInjector;

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosAViewModel;

import javax.inject.Provider;

public final class FragmentCosA_MembersInjector implements MembersInjector<FragmentCosA> {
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
    // This is a plain field assignment: injecting again overwrites the earlier factory, and a null
    // argument leaves the field null.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
