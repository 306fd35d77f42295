package app.startup.task;

import app.user.UserSession;

import e.c.a.a.g.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class UserTask extends b {

    @Inject
    public UserTask() {
        super("UserTask", false);
    }

    @Override
    public void w(@NotNull String name) {
        // Unlike SettingTask, this uses a static singleton rather than an injected one.
        UserSession.INSTANCE.init();
    }
}
