@file:JvmName("ArgsViewModels")

package factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import di.viewModelFactory

/**
 * The fragment's view model [VM], built from its binding in the root graph (bound as a ViewModel
 * under VM's class) with [args] as the binding's parameters.
 */
inline fun <reified VM : ViewModel> Fragment.argsViewModels(vararg args: Any?): Lazy<VM> =
    viewModels { viewModelFactory(*args) }
