/*
 * Builds ChangePasswordViewModel instances for Dagger from a single SavedStateHandle provider.
 * Dagger gets the factory through create, and each get call resolves the handle and passes it to
 * newInstance.
 */
package edu.welvedor.students.mvvm.studentprofile.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChangePasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // A new view model is built on every call, each with whatever handle the provider returns at
    // that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChangePasswordViewModel_Factory(savedStateHandleProvider);
  }

  public static ChangePasswordViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ChangePasswordViewModel(savedStateHandle);
  }
}
