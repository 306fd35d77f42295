/*
 * Base activity for widget-related screens. After the superclass's initViews, it colors the status
 * bar from the theme's background attribute, fits content to system windows, and uses dark
 * status-bar icons.
 */
package com.ralnevik.common.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.evdavex.mojito.base.BaseVBActivity
import com.ralnevik.base.R

import app.theme.ThemeAttrs
import com.gyf.immersionbar.ImmersionBar

/**
 * 小部件相关的界面使用的activity
 */
abstract class BaseWidgetActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    override fun initViews(savedInstanceState: Bundle?) {
        // The superclass setup runs first. A subclass that overrides initViews must call super to
        // keep this status bar styling.
        super.initViews(savedInstanceState)

        // status bar tinted with the theme's background attribute
        ImmersionBar.with(this)
            .statusBarColorInt(ThemeAttrs.INSTANCE.resolveColor(this, R.attr.background))
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
}
