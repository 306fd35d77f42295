/*
 * Startup task whose run hands the injected application context to KVHelper.Companion.init. It
 * holds no other state.
 */
package app.startup.task;

import android.content.Context;

import com.evdavex.mojito.data.kv.KVHelper;

import dagger.hilt.android.qualifiers.ApplicationContext;

import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class KVTask extends Task {

    @NotNull
    public final Context context;

    @Inject
    public KVTask(@ApplicationContext @NotNull Context context) {
        super("KVTask", false);
        this.context = context;
    }

    @Override
    public void run(@NotNull String name) {
        KVHelper.Companion.init(context);
    }
}
