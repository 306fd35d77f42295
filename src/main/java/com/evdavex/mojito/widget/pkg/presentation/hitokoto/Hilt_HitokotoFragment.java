package com.evdavex.mojito.widget.pkg.presentation.hitokoto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoFragment_GeneratedInjector;

import f.a.b.e.d.a;
import f.a.b.e.e.f_2;
import f.a.c.b;
import f.a.c.c_2;
import f.a.c.d_2;

/**
 * Hilt base fragment that injects its dependencies when attached.
 */
public abstract class Hilt_HitokotoFragment<V extends ViewBinding> extends BaseWidgetFragment<V>
    implements b {
  public ContextWrapper contextWrapper;

  /**
   * Captured once with the wrapper; while true, getContext() returns the wrapper even after
   * super.getContext() becomes null.
   */
  public boolean contextFixApplied;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HitokotoFragment() {
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  // Returns the component context wrapper, or null while the fragment has no context.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may itself call onAttach(Activity), so both paths reach inject();
    // the injected flag keeps it to one injection.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(f_2.c(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when no wrapper exists yet; afterwards the kept wrapper must relate
    // to this same activity, because it is never rebuilt.
    c_2.c(contextWrapper == null
        || f_2.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    // The wrapper and fix flag are set once per instance and reused by every later attach.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Flag set before injecting, so re-entry skips it; it stays set if injection throws.
      injected = true;
      ((HitokotoFragment_GeneratedInjector) d()).injectHitokotoFragment((HitokotoFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
