/*
 * Keeps one process-wide HttpConfig behind the INSTANCE singleton; readers get whatever was set
 * before their first getConfig call, or a stored default.
 */
package app.http.factory;

import app.http.module.HttpConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpConfigHolder {

    /**
     * Static, so every holder reference sees one value; it stays null until setConfig or the first
     * getConfig.
     */
    @Nullable
    public static HttpConfig config;
    @NotNull
    public static final HttpConfigHolder INSTANCE = new HttpConfigHolder();

    private HttpConfigHolder() {}

    // Falls back to a default configuration when none was set
    @NotNull
    public final HttpConfig getConfig() {
        if (config == null) {
            config = new HttpConfig.Builder().build();
        }
        return config;
    }

    public final void setConfig(@NotNull HttpConfig config) {
        HttpConfigHolder.config = config;
    }
}
