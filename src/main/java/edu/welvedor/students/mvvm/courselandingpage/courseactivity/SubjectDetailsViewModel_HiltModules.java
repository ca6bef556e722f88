/*
 * Registers SubjectDetailsViewModel in two Dagger map multibindings under one lazily resolved
 * class key. KeyModule adds a constant true entry, and BindsModule adds the injected view model
 * itself, typed as ViewModel.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubjectDetailsViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubjectDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubjectDetailsViewModel.class)
    public abstract ViewModel binds(SubjectDetailsViewModel vm);
  }

  /**
   * Only the nested modules are used; the outer holder is never instantiated.
   */
  private SubjectDetailsViewModel_HiltModules() {
  }
}
