/*
 * Serializable screen data that WidgetCollectionResolver.createLayout builds for
 * WidgetCollectionFragment. It combines the params' analytics and top bar, the redirection hash,
 * and the header and widget list of the looked-up instance. headerInfo and topBar default to null,
 * so JSON without them still decodes; the other three fields must be present.
 */
package com.allevan.lorroren.widgets

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the widget collection screen shows: the header and widgets of one collection instance, and
 * the optional top bar.
 */
@Serializable
data class WidgetCollectionLayoutData(
    val analytics: Analytics,
    val redirectionHash: RedirectionHash,
    val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo? = null,
    val widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    val topBar: TopBarData? = null,
) : SerializableModel<WidgetCollectionLayoutData> {

    override fun modelSerializer(): KSerializer<WidgetCollectionLayoutData> = Companion.serializer()

    /** The name the screen is tracked under. */
    @Serializable
    data class Analytics(val name: String)
}
