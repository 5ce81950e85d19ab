package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/**
 * Data object for a widget collection
 */
@Serializable
data class WidgetCollectionData(
    @JvmField
    val index: Int,
    @JvmField
    val collection: WidgetCollectionConfiguration.Instance,
)
