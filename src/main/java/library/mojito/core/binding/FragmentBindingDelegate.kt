/*
 * Creates a fragment's ViewBinding on the first read and caches it in binding, so later reads
 * return the cached one.
 */
package library.mojito.core.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evdavex.mojito.entension.FragmentBindingObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view on first read; the binding is dropped when the view is destroyed. */
class FragmentBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    var binding: T? = null

    /**
     * requireView throws if the view does not exist yet, and the observer is attached only when a
     * new binding is made.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: bind(thisRef.requireView()).also {
        binding = it
        thisRef.viewLifecycleOwner.lifecycle.addObserver(FragmentBindingObserver().apply { delegate = this@FragmentBindingDelegate })
    }
}
