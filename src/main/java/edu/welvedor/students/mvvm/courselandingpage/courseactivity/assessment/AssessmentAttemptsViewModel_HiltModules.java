/*
 * Registers AssessmentAttemptsViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule maps that key to the view model itself, and KeyModule maps the same key to
 * the constant true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentAttemptsViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the class only groups the two nested
   * modules.
   */
  private AssessmentAttemptsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssessmentAttemptsViewModel.class)
    public abstract ViewModel binds(AssessmentAttemptsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentAttemptsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
