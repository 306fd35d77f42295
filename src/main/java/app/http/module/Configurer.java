/*
 * Hook that mutates a builder of type T, given an Android context.
 */
package app.http.module;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface Configurer<T> {

    void configure(@NotNull Context context, T builder);
}
