/*
 * Specializes the Today widget update for TodayWidgetProviderTwoToTwo. It reuses the base class's
 * data loading and click intent, but lays out a square card centred in the widget and shows the
 * short answer text without changing its size.
 */
package com.evdavex.mojito.widget.pkg.update.today

import android.widget.RemoteViews
import app.util.DimensionUtils
import app.widget.content.TodayHelper.mainColor
import app.widget.content.TodayHelper.questionText
import app.widget.content.TodayHelper.shortAnswerText
import app.widget.content.TodayHelper.todayDate
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.presentation.today.TodayWidgetProviderTwoToTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DrawableUtils.createRoundedColorBitmap

object TodayWidgetUpdateTwoToTwo : BaseTodayWidgetUpdate() {
    override fun getProviders(): ArrayList<Class<*>> {
        return arrayListOf(TodayWidgetProviderTwoToTwo::class.java)
    }

    override suspend fun initUIInfo(
        data: Today,
        appWidgetViews: RemoteViews,
        maxHeight: Int,
        minWidth: Int
    ) {
        appWidgetViews.setTextColor(R.id.tv_date, data.textColor)
        appWidgetViews.setTextColor(R.id.tv_friday_q, data.textColor)
        appWidgetViews.setTextColor(R.id.tv_friday_a, data.textColor)

        //宽比高大，增加宽
        val size = minWidth.coerceAtMost(maxHeight)
        val horMargin = DimensionUtils.dp((minWidth - size) / 2)
        val vertMargin = DimensionUtils.dp((maxHeight - size) / 2)
        appWidgetViews.setViewPadding(R.id.rl_container, horMargin, vertMargin, horMargin, vertMargin)

        // The background bitmap is square, size by size, with corner radius 16, and it is built
        // off the main thread.
        val bitmap = withContext(Dispatchers.Default) {
            createRoundedColorBitmap(
                mainColor(data),
                DimensionUtils.dp(size),
                DimensionUtils.dp(size),
                DimensionUtils.dp(16).toFloat(),
            )
        }

        appWidgetViews.setImageViewBitmap(R.id.iv_bg, bitmap)
        appWidgetViews.setTextViewText(R.id.tv_date, todayDate(data))
        appWidgetViews.setTextViewText(R.id.tv_friday_q, questionText(data))
        appWidgetViews.setTextViewText(R.id.tv_friday_a, shortAnswerText(data))
    }
}
