package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import widgets2.WidgetProvider

/** The widget collections a screen places among its rows. */
object WidgetCollectionLayouts {
    /** The widgets of each collection, keyed by the row position it goes to. */
    @JvmStatic
    fun buildCells(layouts: List<WidgetCollectionCellLayoutData>, cellFactory: WidgetProvider): LinkedHashMap<Int, List<WidgetCollectionView.Cell>> =
        LinkedHashMap(layouts.groupWidgetsByCell(cellFactory))
}
