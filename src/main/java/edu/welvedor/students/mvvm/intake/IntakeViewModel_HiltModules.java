/*
 * Registers IntakeViewModel under its class key in two Dagger map multibindings. KeyModule
 * contributes a boolean entry, and BindsModule maps the same key to the instance as a ViewModel.
 */
package edu.welvedor.students.mvvm.intake;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntakeViewModel_HiltModules {
  private IntakeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntakeViewModel.class)
    public static boolean provide() {
      // The constant is the same for every key, so the entry's only information is its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntakeViewModel.class)
    public abstract ViewModel binds(IntakeViewModel vm);
  }
}
