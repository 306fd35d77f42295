/*
 * Crash callback for the CrashReport library. On each handled crash it adds no extra key-value
 * pairs and attaches the fixed text "Extra data." encoded as UTF-8 bytes.
 */
package app.startup.task;

import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuglyCrashCallback extends CrashReport.CrashHandleCallback {


    @Override
    @NotNull
    public Map<String, String> onCrashHandleStart(int crashType, @NotNull String errorType, @NotNull String errorMessage, @NotNull String errorStack) {
        // An empty map, so no custom fields accompany the report.
        return new LinkedHashMap<>();
    }


    @Override
    @Nullable
    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, @NotNull String errorType, @NotNull String errorMessage, @NotNull String errorStack) {
        try {
            Charset charset = Charset.forName("UTF-8");
            String extraData = "Extra data.";
            return extraData.getBytes(charset);
        } catch (Exception e) {
            // Returning null means no extra bytes are attached if encoding fails.
            return null;
        }
    }
}
