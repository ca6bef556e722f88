package edu.welvedor.students.android.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp WGUMobileApplication. It owns the singleton component
 * (DaggerWGUMobileApplication_HiltComponents_SingletonC), built on first use, and injects the
 * application's fields when WGUMobileApplication.onCreate calls super.onCreate().
 */
public abstract class Hilt_WGUMobileApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWGUMobileApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WGUMobileApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because WGUMobileApplication is the one class that extends this base.
      ((WGUMobileApplication_GeneratedInjector) generatedComponent()).injectWGUMobileApplication(UnsafeCasts.<WGUMobileApplication>unsafeCast(this));
    }
  }
}
