package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import widgets2.WidgetProvider

/** The widgets of each cell of the collection, by cell index (WidgetCollectionCellLayoutsKt's grouping). */
fun List<WidgetCollectionCellLayoutData>.groupWidgetsByCell(widgetResolver: WidgetProvider): LinkedHashMap<Int, List<WidgetCollectionView.WidgetEntry>> =
    WidgetCollectionCellLayoutsKt.groupWidgetsByCell(this, widgetResolver)
