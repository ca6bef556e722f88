/*
 * Registers MoreViewModel with Hilt. BindsModule puts the instance into a ViewModel map under its
 * fully qualified class name, and KeyModule adds that name to a string set.
 */
package edu.welvedor.students.mvvm.more.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("edu.welvedor.students.mvvm.more.viewmodel.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds so that both multibindings refer to the
      // same entry.
      return "edu.welvedor.students.mvvm.more.viewmodel.MoreViewModel";
    }
  }
}
