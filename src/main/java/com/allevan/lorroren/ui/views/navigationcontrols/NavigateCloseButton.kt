package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The close button a screen's layout declares (the map screen's, hidden). */
class NavigateCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs)
