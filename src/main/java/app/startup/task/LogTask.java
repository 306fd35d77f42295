package app.startup.task;

import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import e.a.a.a.g_2;

import e.c.a.a.g.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class LogTask extends b {
    @Inject
    public LogTask() {
        super("LogTask", false);
    }

    @Override
    public void w(@NotNull String name) {
        ToastUtils.m().q(Gravity.CENTER, 0, 0);
        LogUtils.p().y(false).x("Widget");
        // Every event handed to this callback is logged at info level through logEvent.
        g_2.c(t -> LogTask.logEvent(t));
    }

    public static final void logEvent(g_2.b event) {
        // String.valueOf prints "null" for a null event instead of throwing.
        LogUtils.i(String.valueOf((Object) event));
    }
}
