/*
 * Task factory for the startup project that draws all its tasks from the injected
 * StartupTaskCreator, passed straight to Project.TaskFactory.
 */
package app.startup.task;

import com.effective.android.anchors.Project;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TaskRunner extends Project.TaskFactory {
    @Inject
    public TaskRunner(@NotNull StartupTaskCreator taskCreator) {
        super(taskCreator);
    }
}
