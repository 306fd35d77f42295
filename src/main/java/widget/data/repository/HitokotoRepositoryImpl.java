/*
 * Implements HitokotoRepository by forwarding network fetches to the injected HitokotoApi and
 * keeping one HitokotoDomain in key-value storage as JSON under the key "hitokoto". saveHitokoto
 * overwrites that single entry each time, and loadHitokoto reads it back, giving null until
 * something has been saved.
 */
package widget.data.repository;

import com.evdavex.mojito.data.kv.KVHelper;
import com.evdavex.mojito.widget.pkg.model.Hitokoto;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.data.remote.HitokotoApi;
import widget.domain.hitokoto.HitokotoDomain;
import widget.domain.hitokoto.HitokotoRepository;

public final class HitokotoRepositoryImpl implements HitokotoRepository {
    @NotNull
    public final HitokotoApi service;
    @Inject
    public HitokotoRepositoryImpl(@NotNull HitokotoApi mService) {
        Intrinsics.checkNotNullParameter(mService, "mService");
        this.service = mService;
    }
    @Override
    @Nullable
    public Object fetchHitokoto(@NotNull Map<String, String> params, int maxLength, @NotNull Continuation<? super Hitokoto> continuation) {
        // Suspend call passed straight through: the API's return value, including a suspension
        // marker, goes back unchanged to the caller's coroutine.
        return getService().fetchHitokoto(params, maxLength, continuation);
    }

    @Override
    public void saveHitokoto(@NotNull HitokotoDomain hitokoto) {
        Intrinsics.checkNotNullParameter(hitokoto, "hitokoto");
        KVHelper.Companion.putString("hitokoto", GsonUtils.toJson(hitokoto));
    }

    @Override
    @Nullable
    public HitokotoDomain loadHitokoto() {
        String json = KVHelper.Companion.getString("hitokoto", "");
        // An empty string is the default handed to getString, so it means nothing has been saved;
        // returning early keeps fromJson from being given empty input.
        if (json.length() == 0) {
            return null;
        }
        return GsonUtils.fromJson(json, HitokotoDomain.class);
    }

    @NotNull
    public final HitokotoApi getService() {
        return this.service;
    }

}
