/*
 * Startup task whose run calls init on the UserSession singleton. It has no injected state of its
 * own.
 */
package app.startup.task;

import app.user.UserSession;

import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class UserTask extends Task {

    @Inject
    public UserTask() {
        super("UserTask", false);
    }

    @Override
    public void run(@NotNull String name) {
        UserSession.INSTANCE.init();
    }
}
