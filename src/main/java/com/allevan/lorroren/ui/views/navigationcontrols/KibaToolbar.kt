package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The top bar of the app's screens (declared in their layouts), with the screen's title and its
 * buttons on either [Side].
 */
class KibaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    /** The side of the bar a button sits on. */
    enum class Side { LEFT, RIGHT }
}
