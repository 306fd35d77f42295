/*
 * Resolves each task name from the start-up graph to a task object that the anchors library then
 * runs. An injected task is returned as the same instance on every call. The root gets a new no-op
 * task each time.
 */
package app.startup.task;

import com.effective.android.anchors.Task;
import com.effective.android.anchors.TaskCreator;

import org.jetbrains.annotations.NotNull;

/**
 * Maps the task ids of AppStart's graph to the injected tasks. "ui_thread_task" is the graph's
 * root: it does nothing itself and runs on the main thread.
 */
public final class StartupTaskCreator implements TaskCreator {
    LogTask logTask;
    BuglyTask buglyTask;
    DoKitTask doKitTask;
    KVTask kvTask;
    RefreshTask refreshTask;
    SettingTask settingTask;
    UserTask userTask;

    @NotNull
    @Override
    public Task createTask(@NotNull String taskName) {
        // Names must match the graph exactly, case included. Any name not listed throws instead of
        // returning a task.
        switch (taskName) {
            case "LogTask": return logTask;
            case "bugly_task": return buglyTask;
            case "DoKitTask": return doKitTask;
            case "KVTask": return kvTask;
            case "RefreshTask": return refreshTask;
            case "SettingTask": return settingTask;
            case "UserTask": return userTask;
            case "ui_thread_task": return new Task(taskName, false) {
                @Override
                public void run(@NotNull String name) {
                }
            };
            default: throw new IllegalArgumentException("Unknown start-up task: " + taskName);
        }
    }
}
