package app.startup.task;

import android.app.Application;
import android.content.Context;

import com.didichuxing.doraemonkit.DoKit;

import dagger.hilt.android.qualifiers.ApplicationContext;

import e.c.a.a.g.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class DoKitTask extends b {

    @NotNull
    public final Context context;

    @Inject
    public DoKitTask(@ApplicationContext @NotNull Context app) {
        super("DoKitTask", false);
        this.context = app;
    }

    @Override
    public void w(@NotNull String name) {
        // Hilt's @ApplicationContext binding supplies the Application object itself, which is what
        // makes this cast hold.
        new DoKit.Builder((Application) context).build();
    }
}
