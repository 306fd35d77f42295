/*
 * Provides StartupTaskCreator instances in two steps: it constructs one with the no-argument
 * constructor, then hands it to the held MembersInjector, which fills its task fields. The order
 * matters because those fields stay empty until injectMembers runs.
 */
package app.startup.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class TaskCreatorFactory implements Provider<StartupTaskCreator> {
  private final MembersInjector<StartupTaskCreator> startupTaskCreatorMembersInjector;

  public TaskCreatorFactory(
      MembersInjector<StartupTaskCreator> startupTaskCreatorMembersInjector) {
    this.startupTaskCreatorMembersInjector = startupTaskCreatorMembersInjector;
  }

  @Override
  public StartupTaskCreator get() {
    StartupTaskCreator instance = newInstance();
    startupTaskCreatorMembersInjector.injectMembers(instance);
    return instance;
  }

  public static StartupTaskCreator newInstance() {
    return new StartupTaskCreator();
  }
}
