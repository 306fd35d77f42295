/*
 * Fragment that calls lazyLoad once, and only when it is resumed, marked user-visible through
 * setUserVisibleHint, and has either no parent or a visible BaseLazyLoadFragment parent. After
 * loading, it retries visible lazy child fragments, so nested pages load from the top down.
 */
package com.evdavex.mojito.base

import androidx.fragment.app.Fragment

/**
 * 1.支持多层懒加载
 * 2.无法被外部实例化
 */
abstract class BaseLazyLoadFragment
protected constructor() : BaseFragment(0) {
    private var resumed = false
    private var userVisible = false
    private var loaded = false
    override fun onResume() {
        super.onResume()
        resumed = true
        tryLazyLoad()
    }

    /**
     * lazy load from parent
     */
    fun loadChildFragments() {
        val fragments: List<Fragment> = childFragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }
        for (fragment in fragments) {
            if (fragment is BaseLazyLoadFragment) {
                if (fragment.userVisible) {
                    fragment.tryLazyLoad()
                }
            }
        }
    }

    protected val isParentVisible: Boolean
        // A parent that is not a BaseLazyLoadFragment counts as invisible, so such a child never
        // loads.
        protected get() = if (parentFragment == null) {
            true
        } else parentFragment is BaseLazyLoadFragment && (parentFragment as BaseLazyLoadFragment).isUserVisible()

    protected fun isUserVisible(): Boolean {
        return userVisible
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        tryLazyLoad()
    }

    protected open fun tryLazyLoad() {
        if (resumed && userVisible && isParentVisible && !loaded) {
            lazyLoad()
            // loaded is set only after lazyLoad returns. If lazyLoad throws, the flag stays false
            // and a later resume or visibility change tries again.
            loaded = true
            loadChildFragments()
        }
    }

    protected abstract fun lazyLoad()
}
