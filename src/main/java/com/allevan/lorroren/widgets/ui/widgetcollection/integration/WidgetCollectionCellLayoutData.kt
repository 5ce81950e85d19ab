package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/**
 * Data object for a widget collection cell
 */
@Serializable
data class WidgetCollectionCellLayoutData(
    val index: Int,
    val collection: WidgetCollectionConfiguration.Instance,
)
