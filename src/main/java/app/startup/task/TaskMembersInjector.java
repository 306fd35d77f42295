/*
 * Fills the seven task fields of a StartupTaskCreator, one per startup task type, with a task from
 * each held provider. injectMembers calls the static inject methods in a fixed order: log, crash
 * reporting, DoKit, key-value, refresh, setting, user. Each static method writes one field
 * directly, so those fields must be visible in this package. Each static method can also be called
 * alone to set a single field.
 */
package app.startup.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TaskMembersInjector implements MembersInjector<StartupTaskCreator> {
  private final Provider<LogTask> logTaskProvider;

  private final Provider<BuglyTask> buglyTaskProvider;

  private final Provider<DoKitTask> doKitTaskProvider;

  private final Provider<KVTask> kvTaskProvider;

  private final Provider<RefreshTask> refreshTaskProvider;

  private final Provider<SettingTask> settingTaskProvider;

  private final Provider<UserTask> userTaskProvider;

  /**
   * Each provider is stored unchanged; nothing is requested from it until injectMembers runs.
   */
  public TaskMembersInjector(Provider<LogTask> logTaskProvider,
      Provider<BuglyTask> buglyTaskProvider, Provider<DoKitTask> doKitTaskProvider,
      Provider<KVTask> kvTaskProvider, Provider<RefreshTask> refreshTaskProvider,
      Provider<SettingTask> settingTaskProvider, Provider<UserTask> userTaskProvider) {
    this.logTaskProvider = logTaskProvider;
    this.buglyTaskProvider = buglyTaskProvider;
    this.doKitTaskProvider = doKitTaskProvider;
    this.kvTaskProvider = kvTaskProvider;
    this.refreshTaskProvider = refreshTaskProvider;
    this.settingTaskProvider = settingTaskProvider;
    this.userTaskProvider = userTaskProvider;
  }

  /**
   * Each call asks every provider for a task once. Injecting the same creator twice replaces all
   * seven fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(StartupTaskCreator instance) {
    // Tasks are fetched in this order, so if a provider throws, the call stops there and the later
    // fields are left unset.
    injectLogTask(instance, logTaskProvider.get());
    injectBuglyTask(instance, buglyTaskProvider.get());
    injectDoKitTask(instance, doKitTaskProvider.get());
    injectKVTask(instance, kvTaskProvider.get());
    injectRefreshTask(instance, refreshTaskProvider.get());
    injectSettingTask(instance, settingTaskProvider.get());
    injectUserTask(instance, userTaskProvider.get());
  }

  /**
   * A plain field write with no null check; whatever task is passed is stored as is.
   */
  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.logTask")
  public static void injectLogTask(StartupTaskCreator instance, LogTask logTask) {
    instance.logTask = logTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.buglyTask")
  public static void injectBuglyTask(StartupTaskCreator instance, BuglyTask buglyTask) {
    instance.buglyTask = buglyTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.doKitTask")
  public static void injectDoKitTask(StartupTaskCreator instance, DoKitTask doKitTask) {
    instance.doKitTask = doKitTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.kvTask")
  public static void injectKVTask(StartupTaskCreator instance, KVTask kvTask) {
    instance.kvTask = kvTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.refreshTask")
  public static void injectRefreshTask(StartupTaskCreator instance, RefreshTask refreshTask) {
    instance.refreshTask = refreshTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.settingTask")
  public static void injectSettingTask(StartupTaskCreator instance, SettingTask settingTask) {
    instance.settingTask = settingTask;
  }

  @InjectedFieldSignature("app.startup.task.StartupTaskCreator.userTask")
  public static void injectUserTask(StartupTaskCreator instance, UserTask userTask) {
    instance.userTask = userTask;
  }
}
