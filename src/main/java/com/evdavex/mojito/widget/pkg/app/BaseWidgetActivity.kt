package com.evdavex.mojito.widget.pkg.app

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.evdavex.mojito.base.BaseVBActivity
import com.evdavex.mojito.widget.pkg.R

import ext.systembar.style.SystemBarStyler
import ext.ui.base.common.AttrResolver

abstract class BaseWidgetActivity<VB : ViewBinding> : BaseVBActivity<VB>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The status bar takes the theme's background colour with dark icons, and content is kept
        // clear of the system bars.
        SystemBarStyler.with(this)
            .statusBarColor(AttrResolver.resolveColor(R.attr.background))
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
}
