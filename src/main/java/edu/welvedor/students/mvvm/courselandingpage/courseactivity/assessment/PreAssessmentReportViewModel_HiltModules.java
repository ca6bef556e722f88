/*
 * Registers PreAssessmentReportViewModel in two Dagger map multibindings keyed lazily by its
 * class. BindsModule maps the key to the view model, and KeyModule maps the same key to true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreAssessmentReportViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the class only groups the two nested
   * modules.
   */
  private PreAssessmentReportViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreAssessmentReportViewModel.class)
    public abstract ViewModel binds(PreAssessmentReportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreAssessmentReportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
