package app.startup.task;

import android.content.Context;

import app.util.DimensionUtils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import e.c.a.a.g.b;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class RefreshTask extends b {

    @Inject
    public RefreshTask() {
        super("RefreshTask", false);
    }

    @Override
    public void w(@NotNull String name) {
        // Sets static default creators. Each one is called with a context and the layout it
        // serves.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createFooter(context, layout));
    }

    /**
     * Besides returning the header view, this changes a setting on the layout itself.
     */
    public static final RefreshHeader createHeader(Context context, RefreshLayout layout) {
        layout.b(true);
        return new ClassicsHeader(context);
    }

    public static final RefreshFooter createFooter(Context context, RefreshLayout layout) {
        layout.d(true);
        layout.a(false);
        layout.b(true);
        // 56 dp converted to pixels, for example 112 px at density 2.0.
        layout.c(DimensionUtils.dpToPx(56));
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.t(20f);
        return footer;
    }
}
