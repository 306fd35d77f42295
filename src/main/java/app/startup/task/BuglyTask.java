/*
 * Startup task that sets up crash reporting. It builds a UserStrategy that uploads from the main
 * process, marks the device as not a development device and attaches a BuglyCrashCallback. It then
 * initialises CrashReport with that strategy.
 */
package app.startup.task;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import dagger.hilt.android.qualifiers.ApplicationContext;

import com.blankj.utilcode.util.ProcessUtils;
import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class BuglyTask extends Task {

    @NotNull
    public final Context context;

    @Inject
    public BuglyTask(@ApplicationContext @NotNull Context context) {
        // The true flag sets this task apart from the other tasks here, which all pass false.
        super("bugly_task", true);
        this.context = context;
    }

    @Override
    public void run(@NotNull String name) {
        // Nothing is set up unless ProcessUtils.isMainProcess() is true. The value is read again for setUploadProcess.
        if (!ProcessUtils.isMainProcess()) return;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(ProcessUtils.isMainProcess());
        CrashReport.setIsDevelopmentDevice(context, false);
        BuglyCrashCallback crashCallback = new BuglyCrashCallback();
        strategy.setCrashHandleCallback(crashCallback);

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
