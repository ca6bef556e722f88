/*
 * Holds two Dagger modules that register DegreePlanViewModel in maps keyed by its class.
 * BindsModule maps the class to the view model, typed as a ViewModel. KeyModule maps the same
 * class key to the value true.
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DegreePlanViewModel_HiltModules {
  /**
   * A private constructor stops anyone from creating this holder, which exists only to group the
   * two modules.
   */
  private DegreePlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DegreePlanViewModel.class)
    public abstract ViewModel binds(DegreePlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DegreePlanViewModel.class)
    public static boolean provide() {
      // The value is a constant, so the class key only marks DegreePlanViewModel as present in
      // this map.
      return true;
    }
  }
}
