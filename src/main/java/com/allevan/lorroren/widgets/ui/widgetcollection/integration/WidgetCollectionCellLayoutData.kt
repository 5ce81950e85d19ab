package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data object for a widget collection cell
 */
@Serializable
data class WidgetCollectionCellLayoutData(
    @JvmField
    val index: Int,
    @JvmField
    val collection: WidgetCollectionConfiguration.Instance,
) {
    /** The cell's index and its collection under the names the list reads them by. */
    @Transient
    @JvmField
    val id: Int = index

    @Transient
    @JvmField
    val configuration: WidgetCollectionConfiguration.Instance = collection
}
