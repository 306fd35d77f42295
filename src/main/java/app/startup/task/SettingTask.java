package app.startup.task;

import app.setting.SettingHelper;

import e.c.a.a.g.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class SettingTask extends b {

    @NotNull
    public final SettingHelper settingHelper;

    @Inject
    public SettingTask(@NotNull SettingHelper settingHelper) {
        super("SettingTask", false);
        this.settingHelper = settingHelper;
    }

    @Override
    public void w(@NotNull String name) {
        // Initialisation runs on the injected SettingHelper instance, not on a static one.
        settingHelper.init();
    }
}
