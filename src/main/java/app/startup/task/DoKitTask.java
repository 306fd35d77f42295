/*
 * Startup task that builds DoKit for the application when it runs.
 */
package app.startup.task;

import android.app.Application;
import android.content.Context;

import com.didichuxing.doraemonkit.DoKit;

import dagger.hilt.android.qualifiers.ApplicationContext;

import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class DoKitTask extends Task {

    @NotNull
    public final Context context;

    @Inject
    public DoKitTask(@ApplicationContext @NotNull Context app) {
        super("DoKitTask", false);
        this.context = app;
    }

    @Override
    public void run(@NotNull String name) {
        // The cast needs the injected context to be the Application object itself; any other
        // Context type throws ClassCastException.
        new DoKit.Builder((Application) context).build();
    }
}
