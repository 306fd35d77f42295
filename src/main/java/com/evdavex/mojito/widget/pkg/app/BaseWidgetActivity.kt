/*
 * Base for the widget module's view-binding screens that, after the base setup, tints the status
 * bar with the theme's background attribute, fits content to system windows and uses dark
 * status-bar icons.
 */
package com.evdavex.mojito.widget.pkg.app

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.evdavex.mojito.base.BaseVBActivity
import com.evdavex.mojito.widget.pkg.R

import app.theme.ThemeAttrs
import com.gyf.immersionbar.ImmersionBar

abstract class BaseWidgetActivity<VB : ViewBinding> : BaseVBActivity<VB>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorInt(ThemeAttrs.INSTANCE.resolveColor(this, R.attr.background))
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
}
