/*
 * Contract for obtaining poems. The two methods taking a Continuation are Kotlin suspend calls
 * that fetch a token and then a poem with that token. The remaining methods read and write a
 * cached poem and the stored token synchronously.
 */
package app.widget.core.module.common.poetry.data;

import com.evdavex.mojito.widget.pkg.model.Poetry;
import com.evdavex.mojito.widget.pkg.model.PoetryToken;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PoetryRepository {
    Object fetchPoetry(@NotNull String token, @NotNull Continuation<? super Poetry> continuation);

    Object fetchPoetryToken(@NotNull Continuation<? super PoetryToken> continuation);

    /**
     * Null when no poem has been cached.
     */
    @Nullable
    PoetryDomain getCachedPoetry();

    @NotNull
    String getToken();

    void savePoetry(@NotNull PoetryDomain poetryDomain);

    void setToken(@NotNull String token);
}
