package com.ralnevik.common.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.evdavex.mojito.base.BaseVBActivity
import com.ralnevik.base.R

import e.g.a.g_2
import e.l.a.c.f_2

/**
 * 小部件相关的界面使用的activity
 */
abstract class BaseWidgetActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    /**
     * Runs the base setup first, then applies the status bar styling below, for every
     * widget-related screen.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // status bar tinted with the theme's background attribute
        g_2.f0(this)
            .Z(f_2.a_4.a(R.attr.background))
            .i(true)
            .a0(true)
            .C()
    }
}
