/*
 * Holds two Hilt modules that register CosBViewModel under its class key. KeyModule adds a true
 * entry to a class-keyed Boolean map, and BindsModule adds the view model itself to a class-keyed
 * ViewModel map. The private constructors keep the holder classes from being instantiated.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CosBViewModel_HiltModules {
  private CosBViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CosBViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CosBViewModel.class)
    public abstract ViewModel binds(CosBViewModel vm);
  }
}
