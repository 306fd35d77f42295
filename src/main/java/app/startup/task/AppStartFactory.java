/*
 * Provides AppStart instances in two steps: it builds one with the no-argument constructor, then
 * assigns its taskFactory field a TaskRunner taken from the held provider.
 */
package app.startup.task;

import com.ralnevik.common.app.tasks.AppStart;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AppStartFactory implements Provider<AppStart> {
  private final Provider<TaskRunner> factory;

  public AppStartFactory(Provider<TaskRunner> factory) {
    this.factory = factory;
  }

  @Override
  public AppStart get() {
    AppStart instance = newInstance();
    AppStartMembersInjector.injectTaskFactory(instance, factory.get());
    return instance;
  }

  public static AppStart newInstance() {
    return new AppStart();
  }
}
