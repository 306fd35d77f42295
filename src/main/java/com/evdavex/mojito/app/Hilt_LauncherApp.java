/*
 * Base Application that builds the app's AppComponent lazily, with this Application as its
 * context, and hands it out through componentManager and generatedComponent. onCreate injects the
 * LauncherApp through the component before the base class's own start-up runs.
 */
package com.evdavex.mojito.app;

import androidx.annotation.CallSuper;

import app.di.AppComponent;
import app.di.AppComponentBase;

import common.kit.base.app.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The class Hilt generates for @HiltAndroidApp: it holds the app's AppComponent, built on first
 * use with this Application as its context, where Hilt's runtime looks it up.
 */
public abstract class Hilt_LauncherApp extends BaseApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so the app is injected at most once.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder().applicationModule(new ApplicationContextModule(Hilt_LauncherApp.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are ready when BaseApplication.onCreate and
    // subclass code use them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppComponentBase) generatedComponent()).onCreateApp(UnsafeCasts.<LauncherApp>unsafeCast(this));
    }
  }
}
