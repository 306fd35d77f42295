/*
 * Implements PoetryRepository by sending the token request and the poetry request to the injected
 * PoetryApi, and storing the token and the last poetry in key-value storage. The token lives under
 * "poetryToken" as a plain string, and the poetry lives under "poetry" as JSON. A caller is
 * expected to obtain a token with fetchPoetryToken, keep it with setToken, and pass getToken's
 * value to fetchPoetry.
 */
package widget.data.repository;

import com.evdavex.mojito.data.kv.KVHelper;
import com.evdavex.mojito.widget.pkg.model.Poetry;
import com.evdavex.mojito.widget.pkg.model.PoetryToken;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.data.remote.PoetryApi;
import app.widget.core.module.common.poetry.data.PoetryDomain;
import app.widget.core.module.common.poetry.data.PoetryRepository;

public final class PoetryRepositoryImpl implements PoetryRepository {
    @NotNull
    public final PoetryApi service;

    @Inject
    public PoetryRepositoryImpl(@NotNull PoetryApi mService) {
        Intrinsics.checkNotNullParameter(mService, "mService");
        this.service = mService;
    }

    @Override
    @Nullable
    public Object fetchPoetry(@NotNull String token, @NotNull Continuation<? super Poetry> continuation) {
        // Suspend call passed straight through; the token string goes to the API unchanged.
        return getService().fetchPoetry(token, continuation);
    }

    @Override
    @Nullable
    public Object fetchPoetryToken(@NotNull Continuation<? super PoetryToken> continuation) {
        return getService().fetchPoetryToken(continuation);
    }

    @Override
    @NotNull
    public String getToken() {
        // Returns the empty string when no token has been stored yet, so callers test for
        // emptiness rather than null.
        return KVHelper.Companion.getString("poetryToken", "");
    }

    @Override
    public void setToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Overwrites any earlier token under the same key.
        KVHelper.Companion.putString("poetryToken", token);
    }

    @Override
    public void savePoetry(@NotNull PoetryDomain poetryDomain) {
        Intrinsics.checkNotNullParameter(poetryDomain, "poetry");
        KVHelper.Companion.putString("poetry", GsonUtils.toJson(poetryDomain));
    }

    @Override
    @Nullable
    public PoetryDomain getCachedPoetry() {
        String json = KVHelper.Companion.getString("poetry", "");
        // An empty default means nothing is cached, so null is returned instead of parsing empty
        // input.
        if (json.length() == 0) {
            return null;
        }
        return GsonUtils.fromJson(json, PoetryDomain.class);
    }

    @NotNull
    public final PoetryApi getService() {
        return this.service;
    }

}
