/*
 * Registers CourseVideosViewModel under its class key in two Dagger map bindings. KeyModule
 * contributes a true marker, and BindsModule binds the view model itself into the ViewModel map,
 * so both maps use the same key.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseVideosViewModel_HiltModules {
  private CourseVideosViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CourseVideosViewModel.class)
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
    @LazyClassKey(CourseVideosViewModel.class)
    public abstract ViewModel binds(CourseVideosViewModel vm);
  }
}
