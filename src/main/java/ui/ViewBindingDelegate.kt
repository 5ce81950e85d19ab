package ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The view binding [inflate] makes, kept for the view's lifetime (app.ui.binding's). */
fun <B> viewBinding(inflate: (LayoutInflater) -> B, fragment: Fragment): ReadOnlyProperty<Fragment, B> =
    app.ui.binding.viewBinding(inflate, fragment)
