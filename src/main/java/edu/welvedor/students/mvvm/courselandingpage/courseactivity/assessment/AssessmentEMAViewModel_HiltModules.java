/*
 * Registers AssessmentEMAViewModel in two Dagger map multibindings keyed lazily by its class. One
 * maps the key to the view model, and the other maps the same key to true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentEMAViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the class only groups the nested modules.
   */
  private AssessmentEMAViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssessmentEMAViewModel.class)
    public abstract ViewModel binds(AssessmentEMAViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentEMAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
