/*
 * Activity base that builds its content from the ViewBinding type argument by reflection instead
 * of a layout id. initContentView reads VB from the direct generic superclass and calls its static
 * inflate(LayoutInflater). It then sets the root as content and stores the result in binding.
 */
package com.evdavex.mojito.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.ParameterizedType

/**
 * 采用ViewBinding作为View层
 */
abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB
    override fun layoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Boolean {
        try {
            //检查 Activity 间跳转参数
            if (!checkArguments(intent.extras, savedInstanceState)) {
                // invalid intent params
                LogUtils.i("Activity 间跳转的参数不对，" + this.javaClass.name);
                finish()
                return false
            }
            // The subclass must extend this class directly with a concrete type, for example A :
            // BaseVBActivity<ActivityABinding>(). Otherwise the cast throws, and the catch block
            // finishes the activity.
            val viewBindingClass = (javaClass
                .genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<VB?>
            val viewBindingMethod = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            val viewBinding = viewBindingMethod.invoke(null, layoutInflater) as VB?
                ?: throw NullPointerException()

            setContentView(viewBinding.root)
            binding = viewBinding
        } catch (e: Exception) {
            LogUtils.e("$e \n${e.printStackTrace()}")
            finish()
            return false
        }
        return true
    }

}
