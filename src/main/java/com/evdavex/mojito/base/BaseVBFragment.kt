/*
 * Fragment base that creates its view from the VB type argument by reflection and exposes it as
 * binding while a view exists.
 */
package com.evdavex.mojito.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment{

    constructor() : super(0)

    private var _binding: VB? = null

    /**
     * Throws if read while no view exists, before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBindingClass = (javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB?>
        // With no cached root, the static inflate(LayoutInflater, ViewGroup, boolean) is called
        // with false, because the fragment manager adds the view itself.
        if (rootView == null) {
            val viewBindingMethod = viewBindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            _binding = viewBindingMethod.invoke(
                null,
                layoutInflater,
                container,
                false
            ) as VB
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
            // A cached root is rebound with bind(View), so binding points at the existing views
            // rather than new ones.
            val viewBindingMethod = viewBindingClass.getDeclaredMethod("bind", View::class.java)
            _binding = viewBindingMethod.invoke(null, rootView) as VB
        }
        // Only a freshly inflated root is cached and passed to initRootView.
        if (rootView == null) {
            _binding?.let {
                rootView = it.root
                _binding?.let { binding -> initRootView(binding.root) }
            }
        }
        return rootView
    }

    override fun onDestroyView() {
         // Clearing _binding before super drops the view references. binding then throws until the
         // next onCreateView.
         _binding = null
        super.onDestroyView()
    }


}
