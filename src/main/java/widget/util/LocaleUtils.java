/*
 * Reads the device-wide locale from system Resources: on API 24 and up, the first entry of the
 * locale list; below that, Configuration.locale.
 */
package widget.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LocaleUtils {
    @NotNull
    public static final Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0)
                : config.locale;
    }
}
