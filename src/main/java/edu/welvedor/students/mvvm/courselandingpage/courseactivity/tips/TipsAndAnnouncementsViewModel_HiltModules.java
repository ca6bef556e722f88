/*
 * Registers TipsAndAnnouncementsViewModel in Hilt's view model maps through two Dagger modules
 * that share one lazy class key. One module puts the instance into a map of ViewModel, and the
 * other puts a true flag into a map of booleans.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TipsAndAnnouncementsViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested modules are used.
   */
  private TipsAndAnnouncementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TipsAndAnnouncementsViewModel.class)
    public abstract ViewModel binds(TipsAndAnnouncementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TipsAndAnnouncementsViewModel.class)
    public static boolean provide() {
      // The value only marks that the key is present; the entry in the map is what counts.
      return true;
    }
  }
}
