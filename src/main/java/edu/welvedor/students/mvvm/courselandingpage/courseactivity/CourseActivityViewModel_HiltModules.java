/*
 * Holds two Hilt modules that register CourseActivityViewModel under its class key. KeyModule adds
 * a true entry to a class-keyed Boolean map so the type appears among the keys, and BindsModule
 * adds the view model itself to a class-keyed ViewModel map. The private constructors keep these
 * holder classes from being instantiated.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseActivityViewModel_HiltModules {
  private CourseActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CourseActivityViewModel.class)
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
    @LazyClassKey(CourseActivityViewModel.class)
    public abstract ViewModel binds(CourseActivityViewModel vm);
  }
}
