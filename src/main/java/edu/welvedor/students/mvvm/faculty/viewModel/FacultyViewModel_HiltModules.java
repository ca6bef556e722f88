/*
 * Registers FacultyViewModel under its class key in two Dagger map multibindings. KeyModule adds a
 * boolean entry, and BindsModule maps the same lazy key to the ViewModel instance, stored as the
 * ViewModel supertype.
 */
package edu.welvedor.students.mvvm.faculty.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FacultyViewModel_HiltModules {
  private FacultyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FacultyViewModel.class)
    public static boolean provide() {
      // Every key gets the same constant, so the entry carries information only through its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FacultyViewModel.class)
    public abstract ViewModel binds(FacultyViewModel vm);
  }
}
