/*
 * Startup task whose run only calls init on the SettingHelper supplied through its constructor.
 */
package app.startup.task;

import app.setting.SettingHelper;

import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class SettingTask extends Task {

    @NotNull
    public final SettingHelper settingHelper;

    @Inject
    public SettingTask(@NotNull SettingHelper settingHelper) {
        super("SettingTask", false);
        // The helper is fixed at construction. The name passed to run does not affect what it
        // does.
        this.settingHelper = settingHelper;
    }

    @Override
    public void run(@NotNull String name) {
        settingHelper.init();
    }
}
