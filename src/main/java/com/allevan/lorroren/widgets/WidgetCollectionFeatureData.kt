/*
 * Serializable params of the widget collection feature, decoded by WidgetCollectionResolver.
 * widgetCollectionKey both selects the instance in the configuration and keys the screen's
 * redirection hash. topBar may be absent from the JSON and is then null.
 */
package com.allevan.lorroren.widgets

import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Params of the widget collection feature: the key of the collection instance to show, the name
 * the screen is tracked under and the optional top bar.
 */
@Serializable
data class WidgetCollectionFeatureData(
    val widgetCollectionKey: String,
    val analytics: WidgetCollectionLayoutData.Analytics,
    val topBar: TopBarData? = null,
) : SerializableModel<WidgetCollectionFeatureData> {

    override fun modelSerializer(): KSerializer<WidgetCollectionFeatureData> = Companion.serializer()
}
