/*
 * Startup task that configures logging and toasts. Toasts are centred, log headers are switched
 * off and the global log tag is Widget. Crash info caught by CrashUtils is written to the info log
 * through logEvent.
 */
package app.startup.task;

import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.CrashUtils;
import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class LogTask extends Task {
    @Inject
    public LogTask() {
        super("LogTask", false);
    }

    @Override
    public void run(@NotNull String name) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        LogUtils.getConfig().setLogHeadSwitch(false).setGlobalTag("Widget");
        CrashUtils.init(t -> LogTask.logEvent(t));
    }

    /**
     * String.valueOf turns a null event into the text "null" instead of throwing.
     */
    public static final void logEvent(CrashUtils.CrashInfo event) {
        LogUtils.i(String.valueOf(event));
    }
}
