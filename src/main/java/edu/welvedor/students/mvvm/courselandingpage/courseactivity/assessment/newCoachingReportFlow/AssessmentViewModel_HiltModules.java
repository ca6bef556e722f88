/*
 * Registers AssessmentViewModel under its class key twice: BindsModule maps the key to the view
 * model and KeyModule maps it to true, so both Hilt ViewModel maps hold the class.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentViewModel_HiltModules {
  private AssessmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger serves this map entry from AssessmentViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AssessmentViewModel.class)
    public abstract ViewModel binds(AssessmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
