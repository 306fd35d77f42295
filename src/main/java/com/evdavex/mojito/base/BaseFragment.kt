/*
 * Fragment base that caches its root view, keeps a reference to a BaseActivity host while
 * attached, and splits view setup into hooks. onViewCreated calls observeViewLifecycle each time.
 * It calls onFirstViewCreated and loadData only for the first view of this instance, then calls
 * initViews.
 */
package com.evdavex.mojito.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    var hostActivity: BaseActivity? = null
        private set

    protected  var rootView: View? = null
    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivity stays null when the host is not a BaseActivity.
        if (context is BaseActivity){
            hostActivity = context
        }
        // Arguments are parsed on attach, before any view is created.
        parseArguments(arguments)
    }

    open fun parseArguments(bundle: Bundle?) {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //复用缓存的rootView
        if (rootView == null) {
            //没有复用就创建一个新的
            val view = super.onCreateView(inflater, container, savedInstanceState)
            // A null view, as with layout id 0, is still stored, and initRootView is skipped.
            rootView = view
            if (view != null) {
                initRootView(view)
            }
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)

        }

        return rootView
    }

    open fun initRootView(view: View) {}

    override fun onDestroyView() {
        rootView = null

        super.onDestroyView()
    }

    override fun onDetach() {
        hostActivity = null
        super.onDetach()
    }

    protected open fun observeViewLifecycle(viewLifecycleOwner: LifecycleOwner) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewLifecycle(viewLifecycleOwner)
        // isFirstLoad is not reset when the view is destroyed. When the fragment comes back from
        // the back stack, loadData is not repeated, but initViews runs again.
        if (isFirstLoad) {
            //初始化数据
            onFirstViewCreated(this)
            isFirstLoad = false
            loadData()
        }
        initViews(savedInstanceState)
    }

    protected open fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {}

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun loadData() {
        //请求
    }


}
