/*
 * Fills the taskFactory field of an existing AppStart with a TaskRunner from its provider. The
 * static injectTaskFactory does the assignment, and AppStartFactory also calls it right after
 * construction.
 */
package app.startup.task;

import com.ralnevik.common.app.tasks.AppStart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppStartMembersInjector implements MembersInjector<AppStart> {
  private final Provider<TaskRunner> factory;

  public AppStartMembersInjector(Provider<TaskRunner> factory) {
    this.factory = factory;
  }

  @Override
  public void injectMembers(AppStart instance) {
    injectTaskFactory(instance, factory.get());
  }

  @InjectedFieldSignature("com.ralnevik.common.app.tasks.AppStart.taskFactory")
  public static void injectTaskFactory(AppStart instance, TaskRunner taskFactory) {
    instance.taskFactory = taskFactory;
  }
}
