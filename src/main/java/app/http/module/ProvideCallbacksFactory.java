/*
 * Provider that returns the module's callback list and fails with NullPointerException if the
 * module method returns null.
 */
package app.http.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideCallbacksFactory implements Provider {
  @Override
  public List<FragmentManager.FragmentLifecycleCallbacks> get() {
    return provideCallbacks();
  }

  /**
   * The static form lets callers get the list without a factory instance.
   */
  public static List<FragmentManager.FragmentLifecycleCallbacks> provideCallbacks() {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideCallbacks());
  }
}
