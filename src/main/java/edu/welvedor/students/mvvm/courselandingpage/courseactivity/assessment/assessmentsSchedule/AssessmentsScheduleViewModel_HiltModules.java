/*
 * Registers AssessmentsScheduleViewModel with Hilt's ViewModel maps: BindsModule adds the view
 * model itself under its class key, and KeyModule adds a true flag under the same key.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentsScheduleViewModel_HiltModules {
  private AssessmentsScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssessmentsScheduleViewModel.class)
    public abstract ViewModel binds(AssessmentsScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentsScheduleViewModel.class)
    public static boolean provide() {
      // The flag is a constant; what matters is that the class key appears in the map.
      return true;
    }
  }
}
