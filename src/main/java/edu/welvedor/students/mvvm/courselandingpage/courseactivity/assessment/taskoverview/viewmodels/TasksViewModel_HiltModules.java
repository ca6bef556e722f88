/*
 * Registers TasksViewModel with Hilt: BindsModule maps its class key to the view model, and
 * KeyModule maps the same key to true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TasksViewModel_HiltModules {
  private TasksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger routes this map entry to TasksViewModel's own
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TasksViewModel.class)
    public abstract ViewModel binds(TasksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TasksViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
