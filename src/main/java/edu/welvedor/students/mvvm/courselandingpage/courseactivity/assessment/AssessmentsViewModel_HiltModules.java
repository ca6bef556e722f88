/*
 * Registers AssessmentsViewModel under its class key in two Dagger map multibindings. One entry
 * holds the view model, and the other holds the constant true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentsViewModel_HiltModules {
  /**
   * The private constructor prevents instances because the class only holds modules.
   */
  private AssessmentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssessmentsViewModel.class)
    public abstract ViewModel binds(AssessmentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
