/*
 * Template activity whose onCreate runs a fixed sequence: the pre-create hook, the platform
 * onCreate, the argument check and layout setup, then the view, listener and data hooks.
 * Subclasses override the open hooks. If initContentView returns false, the remaining steps are
 * skipped.
 */
package com.evdavex.mojito.base

import android.os.Bundle
import android.view.InflateException
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import common.kit.base.ui.host.ActivityHost

abstract class BaseActivity : AppCompatActivity(), ActivityHost {
    lateinit var activity: BaseActivity
    override fun canSwipeBack(): Boolean {
        return super.canSwipeBack()
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}
    /**
     * Returns false only when checkArguments rejects the extras, and the activity then finishes
     * itself. Other exceptions are logged and swallowed, except InflateException, which is
     * rethrown so a broken layout still crashes.
     */
    open fun initContentView(savedInstanceState: Bundle?): Boolean {
        try {
            //检查 Activity 间跳转参数
            if (!checkArguments(intent.extras, savedInstanceState)) {
                // invalid intent params
                LogUtils.e("Args error when to " + this.javaClass.name)
                finish()
                return false
            }
            val layoutResId = layoutId(savedInstanceState)
            // A layout id of 0 skips setContentView, so a subclass can set its content some other
            // way.
            if (layoutResId != 0) {
                setContentView(layoutResId)
            }
        } catch (e: Exception) {
            LogUtils.e("error when to $e")
            if (e is InflateException) {
                throw e
            }
        }
        return true
    }

    open fun checkArguments(bundle: Bundle?, savedInstanceState: Bundle?): Boolean {
        return true
    }

    open fun initViews(savedInstanceState: Bundle?) {
        //初始化views
    }

    open fun initListeners() {}
    open fun initData(savedInstanceState: Bundle?) {
        // 加载数据
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity = this
        // This hook runs before super.onCreate, so the platform has not yet applied saved state
        // when it is called.
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        if (!initContentView(savedInstanceState)) return
        initViews(savedInstanceState)
        initListeners()
        initData(savedInstanceState)
    }



}
