/*
 * Hooks fragment lifecycle callbacks into every activity that has a support fragment manager. When
 * such an activity is created, MojitoFragmentLifecycle is registered first and then each callback
 * in the injected list. All of them are registered recursively, so nested child fragments are
 * reported too. MojitoAppMembersInjector writes both fields, and they must be set before the first
 * activity is created. Every other activity event is ignored.
 */
package app.framework.lib.integration.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evdavex.mojito.integration.lifecycle.MojitoFragmentLifecycle;

import java.util.List;

/**
 * Registered by the Application: gives every FragmentActivity's fragments the app's fragment
 * lifecycle callbacks (MojitoFragmentLifecycle first, then the injected list).
 */
public class MojitoApp implements Application.ActivityLifecycleCallbacks {
  MojitoFragmentLifecycle mojitoFragmentLifecycle;

  List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleCallbacks;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // A plain Activity has no support FragmentManager, so it gets no fragment callbacks.
    if (activity instanceof FragmentActivity) {
      FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
      manager.registerFragmentLifecycleCallbacks(mojitoFragmentLifecycle, true);
      // An empty list leaves only MojitoFragmentLifecycle registered; a null list would throw
      // here.
      for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycleCallbacks) {
        manager.registerFragmentLifecycleCallbacks(callbacks, true);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
