/*
 * Registers WebViewComponentViewModel in Hilt's class-keyed view model maps. BindsModule maps the
 * class key to the instance, typed as ViewModel, and KeyModule maps the same key to true, so the
 * class is listed among the known keys.
 */
package edu.welvedor.students.android.controllers.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewComponentViewModel_HiltModules {
  // The private constructor leaves the outer class as a holder for its nested modules only.
  private WebViewComponentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WebViewComponentViewModel.class)
    public abstract ViewModel binds(WebViewComponentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebViewComponentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
