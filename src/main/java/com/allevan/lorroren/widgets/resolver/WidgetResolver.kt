/*
 * ViewModel that parses a screen's widget infos into widget items once and reuses that list
 * afterwards. Parsing goes to WidgetCollectionCellFactoryKt.parseWidgets with the WidgetProvider,
 * and only WidgetItem entries are kept.
 */
package com.allevan.lorroren.widgets.resolver

import androidx.lifecycle.ViewModel
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellFactoryKt
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import widgets2.WidgetProvider

/**
 * Keeps a screen's parsed widgets across configuration changes: they are parsed once, through the
 * widget provider, the first time they are asked for.
 */
class WidgetResolver(val widgetResolver: WidgetProvider) : ViewModel() {

    /**
     * Null until the first parsedWidgets call. An empty result is cached too, and setting this
     * back to null makes the next call parse again.
     */
    var cachedWidgets: List<WidgetCollectionView.WidgetItem>? = null

    /**
     * Once a list is cached, widgetInfos is not read, so a later call with different infos still
     * gets the first list.
     */
    fun parsedWidgets(widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>): List<WidgetCollectionView.WidgetItem> =
        cachedWidgets ?: WidgetCollectionCellFactoryKt.parseWidgets(widgetInfos, widgetResolver)
            .filterIsInstance<WidgetCollectionView.WidgetItem>()
            .also { cachedWidgets = it }
}
