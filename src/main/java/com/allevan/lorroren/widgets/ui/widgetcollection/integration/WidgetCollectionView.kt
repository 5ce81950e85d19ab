package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical list of a widget collection (declared in the layouts of the screens and cells that
 * show one).
 */
class WidgetCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
