package app.startup.task;

import e.c.a.a.g.g.a;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the injected StartupTaskCreator to the superclass constructor.
 */
public final class TaskRunner extends a.a_2 {
    @Inject
    public TaskRunner(@NotNull StartupTaskCreator taskCreator) {
        super(taskCreator);
    }
}
