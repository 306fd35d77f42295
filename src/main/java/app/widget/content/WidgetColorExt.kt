package app.widget.content

import com.evdavex.mojito.widget.pkg.model.WidgetMainColor

/** Kotlin form of [WidgetColorKt.isEmptyColor]. */
val WidgetMainColor.isEmptyColor: Boolean
    get() = WidgetColorKt.isEmptyColor(this)
