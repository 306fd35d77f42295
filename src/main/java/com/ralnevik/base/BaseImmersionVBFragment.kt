package com.ralnevik.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.evdavex.mojito.base.BaseVBFragment
import e.g.a.s.a
import e.g.a.s.b

/**
 * 在这里处理沉浸式布局
 */
abstract class BaseImmersionVBFragment<VB : ViewBinding> : BaseVBFragment<VB>(), a {
    /**
     * Built with this fragment as soon as the fragment is constructed, so it already exists when
     * the first lifecycle callback forwards to it.
     */
    val immersionHelper = b(this)

    /**
     * Each lifecycle override calls super first and only then passes the same event and arguments
     * to immersionHelper.
     */
    open override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        immersionHelper.a(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionHelper.c(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        immersionHelper.b(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionHelper.d()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        immersionHelper.e(hidden)
    }

    override fun onPause() {
        super.onPause()
        immersionHelper.f()
    }

    override fun onResume() {
        super.onResume()
        immersionHelper.g()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        immersionHelper.h(isVisibleToUser)
    }

    override fun b(): Boolean {
        return true
    }

    override fun c() {

    }

    override fun e() {

    }

    override fun f() {

    }

    override fun g() {

    }

}
