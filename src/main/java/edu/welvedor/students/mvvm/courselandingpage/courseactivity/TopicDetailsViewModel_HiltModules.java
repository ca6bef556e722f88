/*
 * Adds TopicDetailsViewModel to two Dagger map multibindings keyed by the same lazily resolved
 * class key. KeyModule contributes the constant true, while BindsModule contributes the injected
 * view model typed as ViewModel.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicDetailsViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicDetailsViewModel.class)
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
    @LazyClassKey(TopicDetailsViewModel.class)
    public abstract ViewModel binds(TopicDetailsViewModel vm);
  }

  /**
   * The outer class only groups the two modules and cannot be instantiated.
   */
  private TopicDetailsViewModel_HiltModules() {
  }
}
