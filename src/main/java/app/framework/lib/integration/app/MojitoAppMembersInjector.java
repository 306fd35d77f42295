/*
 * Writes MojitoApp's two package-private fields, which is why this class sits in the same package.
 * Each static method sets one field and keeps no reference of its own.
 */
package app.framework.lib.integration.app;

import androidx.fragment.app.FragmentManager;

import com.evdavex.mojito.integration.lifecycle.MojitoFragmentLifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

@DaggerGenerated
public final class MojitoAppMembersInjector {
  /**
   * The value passed is stored as is; MojitoApp dereferences both fields once an activity is
   * created.
   */
  @InjectedFieldSignature("app.framework.lib.integration.app.MojitoApp.mojitoFragmentLifecycle")
  public static void injectMojitoFragmentLifecycle(MojitoApp instance,
      MojitoFragmentLifecycle mojitoFragmentLifecycle) {
    instance.mojitoFragmentLifecycle = mojitoFragmentLifecycle;
  }

  @InjectedFieldSignature("app.framework.lib.integration.app.MojitoApp.fragmentLifecycleCallbacks")
  public static void injectFragmentLifecycleCallbacks(MojitoApp instance,
      List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleCallbacks) {
    instance.fragmentLifecycleCallbacks = fragmentLifecycleCallbacks;
  }
}
