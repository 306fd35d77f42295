/*
 * Base for MainActivity that ties Hilt field injection to the activity's lifecycle. The
 * constructor registers a listener, so injection happens once a Context is available. Injection
 * fetches the activity component through a lazily built, lock-guarded ActivityComponentManager and
 * hands the activity to MainActivityInjector. The same component backs the default ViewModel
 * factory, so ViewModels obtained through it can be given injected dependencies.
 */
package com.evdavex.mojito.widget.pkg;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.note.widget.main.core.MainActivityInjector;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseWidgetActivity<VB> implements GeneratedComponentManager {
   /**
    * Volatile so that the unlocked null check in componentManager sees a manager that another
    * thread published under componentLock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_MainActivity() {
      this.addContextListener();
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Called from the constructor so the listener is in place before the activity's Context becomes
    * available. The callback then performs injection.
    */
   public final void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            Hilt_MainActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * The injected flag turns repeat calls into no-ops, so the activity is injected at most once.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MainActivityInjector) this.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
