/*
 * Registers SubjectViewModel with Hilt's ViewModel lookup through two Dagger modules. One adds the
 * instance to a map keyed by its class name, and the other adds that same name to a string set.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubjectViewModel_HiltModules {
  private SubjectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectViewModel")
    public abstract ViewModel binds(SubjectViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectViewModel";
    }
  }
}
