/*
 * Registers StudentInformationViewModel in two Dagger map multibindings keyed by its class.
 * KeyModule puts a constant true into a map of booleans, and BindsModule binds the view model
 * under the same key as a ViewModel.
 */
package edu.welvedor.students.mvvm.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentInformationViewModel_HiltModules {
  private StudentInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudentInformationViewModel.class)
    public static boolean provide() {
      // Constant true, so only the presence of the key matters to anything reading the map.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudentInformationViewModel.class)
    public abstract ViewModel binds(StudentInformationViewModel vm);
  }
}
