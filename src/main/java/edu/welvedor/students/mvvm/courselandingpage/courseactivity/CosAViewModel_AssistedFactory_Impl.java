/*
 * Implements CosAViewModel.AssistedFactory by forwarding the three values the caller supplies
 * (course version ID, course code, SavedStateHandle) to CosAViewModel_Factory, which adds the
 * injected repository and service. Both static methods wrap one new implementation in a constant
 * provider, so every lookup returns that same factory object. They differ only in the Provider
 * type they return.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CosAViewModel_AssistedFactory_Impl implements CosAViewModel.AssistedFactory {
  private final CosAViewModel_Factory delegateFactory;

  CosAViewModel_AssistedFactory_Impl(CosAViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CosAViewModel create(String courseVersionID, String courseCode,
      SavedStateHandle savedStateHandle) {
    return delegateFactory.get(courseVersionID, courseCode, savedStateHandle);
  }

  public static Provider<CosAViewModel.AssistedFactory> create(
      CosAViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CosAViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CosAViewModel.AssistedFactory> createFactoryProvider(
      CosAViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CosAViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
