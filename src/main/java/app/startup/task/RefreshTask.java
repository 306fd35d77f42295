/*
 * Startup task that registers the default header and footer builders for SmartRefreshLayout. Each
 * builder also adjusts the layout it receives before returning its view.
 */
package app.startup.task;

import android.content.Context;

import app.util.DimensionUtils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.effective.android.anchors.Task;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class RefreshTask extends Task {

    @Inject
    public RefreshTask() {
        super("RefreshTask", false);
    }

    @Override
    public void run(@NotNull String name) {
        // The builders are stored statically, so they reach only the layouts that ask for a
        // default header or footer after this runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createFooter(context, layout));
    }

    public static final RefreshHeader createHeader(Context context, RefreshLayout layout) {
        layout.setEnableOverScrollBounce(true);
        return new ClassicsHeader(context);
    }

    /**
     * Besides building a ClassicsFooter with drawable size 20, it sets up the layout: the footer
     * follows the content once no more data exists, load-more never starts automatically, and the
     * footer is 56 dp tall, converted to pixels by DimensionUtils.dp.
     */
    public static final RefreshFooter createFooter(Context context, RefreshLayout layout) {
        layout.setEnableFooterFollowWhenNoMoreData(true);
        layout.setEnableAutoLoadMore(false);
        layout.setEnableOverScrollBounce(true);
        layout.setFooterHeightPx(DimensionUtils.dp(56));
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setDrawableSize(20f);
        return footer;
    }
}
