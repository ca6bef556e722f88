/*
 * Registers CohortViewModel under its class key in two Dagger map bindings. KeyModule adds a true
 * marker under that key, and BindsModule binds the view model itself as a ViewModel under the same
 * key.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CohortViewModel_HiltModules {
  /**
   * The private constructor stops anyone from instantiating the outer holder, which only groups
   * the two modules.
   */
  private CohortViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CohortViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CohortViewModel.class)
    public abstract ViewModel binds(CohortViewModel vm);
  }
}
