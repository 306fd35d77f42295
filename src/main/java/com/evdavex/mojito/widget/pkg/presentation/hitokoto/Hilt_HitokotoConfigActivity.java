package com.evdavex.mojito.widget.pkg.presentation.hitokoto;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity;

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoConfigActivity_GeneratedInjector;

import f.a.c.b;
import f.a.c.d_2;

/**
 * Hilt base activity that injects its dependencies once a context is available.
 */
public abstract class Hilt_HitokotoConfigActivity<VB extends ViewBinding>
        extends BaseWidgetConfigActivity<VB>
        implements b {
  /**
   * volatile so the double-checked lock in componentManager() hands other threads a fully
   * constructed instance.
   */
  public volatile f.a.b.e.e.a component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HitokotoConfigActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity first gets a
    // context.
    registerContextListener();
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  // Lazily creates the component manager with double-checked locking.
  public final f.a.b.e.e.a componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * componentManager() calls this at most once per instance.
   */
  public f.a.b.e.e.a createComponentManager() {
    return new f.a.b.e.e.a(this);
  }

  public void inject() {
    if (!injected) {
      // Flag set before injecting, so repeated context callbacks inject only once; it stays set if
      // injection throws.
      injected = true;
      ((HitokotoConfigActivity_GeneratedInjector) d()).injectHitokotoConfigActivity(
          (HitokotoConfigActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f.a.b.e.d.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects dependencies as soon as a context becomes available.
  public final void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
