package app.widget.core.module.common.poetry.data;

import com.evdavex.mojito.widget.pkg.model.Poetry;
import com.evdavex.mojito.widget.pkg.model.PoetryToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PoetryRepository {
    /**
     * The token is passed in by the caller. getToken and setToken hold it between fetches.
     */
    @Nullable
    Object fetchPoetry(@NotNull String token, @NotNull g.m.c_2<? super Poetry> continuation);

    @Nullable
    Object fetchPoetryToken(@NotNull g.m.c_2<? super PoetryToken> continuation);

    /**
     * Null when nothing has been cached.
     */
    @Nullable
    PoetryDomain getCachedPoetry();

    @NotNull
    String getToken();

    void savePoetry(@NotNull PoetryDomain poetryDomain);

    void setToken(@NotNull String token);
}
