/*
 * An abstract view-binding fragment that forwards its lifecycle callbacks to an ImmersionProxy
 * from the ImmersionBar library, which handles the immersive status bar. Each override calls super
 * first and then the proxy, so the base fragment finishes its own work before the proxy reacts.
 * Immersion is enabled by default, and subclasses may override the empty visibility and lazy-load
 * hooks.
 */
package com.ralnevik.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.evdavex.mojito.base.BaseVBFragment
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

/**
 * 在这里处理沉浸式布局
 */
abstract class BaseImmersionVBFragment<VB : ViewBinding> : BaseVBFragment<VB>(), ImmersionOwner {
    /**
     * The proxy is built with this fragment as owner, so it calls back into the ImmersionOwner
     * hooks declared below.
     */
    val immersionHelper = ImmersionProxy(this)

    open override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        immersionHelper.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionHelper.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        immersionHelper.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionHelper.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        immersionHelper.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        immersionHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        immersionHelper.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        immersionHelper.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Returning true lets the proxy apply immersion; a subclass can override this to opt out.
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onInvisible() {

    }

    override fun onLazyAfterView() {

    }

    override fun onLazyBeforeView() {

    }

    override fun onVisible() {

    }

}
