package app.ui

import androidx.fragment.app.Fragment

/**
 * The name of the back stack entry a fragment is added under: its class and arguments, so that
 * two screens of the same feature with the same params share it.
 */
fun Fragment.backStackName(): String = "${this::class.java.simpleName}{$arguments}"
