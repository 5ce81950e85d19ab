/*
 * Turns a typed inflate function into a read-only fragment property backed by one LazyViewBinding,
 * which works on Any.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding, inflated with [inflate] and kept for its view's lifetime
 * (see [LazyViewBinding]).
 */
@Suppress("UNCHECKED_CAST")
fun <B> viewBinding(inflate: (LayoutInflater) -> B, fragment: Fragment): ReadOnlyProperty<Fragment, B> {
    val binding = LazyViewBinding({ inflater: LayoutInflater -> inflate(inflater) as Any }, fragment)
    // The cast to B is unchecked, so a wrong type surfaces only where the value is used.
    return ReadOnlyProperty { thisRef, property -> binding.getValue(property, thisRef) as B }
}
