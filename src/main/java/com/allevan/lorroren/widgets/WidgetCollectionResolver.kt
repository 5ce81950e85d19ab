/*
 * Turns widget collection params into a WidgetCollectionFragment. decodeParams rejects missing
 * params. createLayout looks the key up through WidgetCollectionLookup and merges that instance
 * with the params. getRedirectionHash keys the screen by the collection key. Both later methods
 * cast their params to WidgetCollectionFeatureData, so they expect what decodeParams returned.
 */
package com.allevan.lorroren.widgets

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.Feature
import featurekit.FeatureErrors
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import widgetcollection.WidgetCollectionFragment
import widgets2.WidgetCollectionLookup

/**
 * The widget collection feature (the home screen): it opens the screen of the collection instance
 * its params name, as the current widget collection configuration has it.
 */
class WidgetCollectionResolver(
    private val lookup: WidgetCollectionLookup,
) : Feature() {
    override val featureKey: FeatureKey = Companion.featureKey

    override fun decodeParams(params: JsonElement?): WidgetCollectionFeatureData =
        SerializableModel.decode(requireNotNull(params) { "The widget collection feature needs params" })

    /**
     * The screen of the instance; an instance the configuration does not have opens nothing.
     */
    override fun createLayout(params: Any?): Fragment {
        val data = params as WidgetCollectionFeatureData
        // An unknown key throws FeatureException carrying the params re-encoded as JSON, so the
        // error holds the key and analytics that were asked for.
        val instance = lookup.getInstance(data.widgetCollectionKey)
            ?: throw FeatureErrors.FeatureException(SerializableModel.ModelDefaults.json().encodeToJsonElement(WidgetCollectionFeatureData.serializer(), data))
        return WidgetCollectionFragment(
            WidgetCollectionLayoutData(
                analytics = data.analytics,
                redirectionHash = getRedirectionHash(data),
                headerInfo = instance.header,
                widgetInfos = instance.widgets,
                topBar = data.topBar,
            )
        )
    }

    /**
     * For key "home" the hash is this feature's key with "home"; the analytics and top bar never
     * enter it, so they don't make two screens distinct.
     */
    override fun getRedirectionHash(params: Any?): RedirectionHash =
        RedirectionHash(featureKey, (params as WidgetCollectionFeatureData).widgetCollectionKey)

    companion object {
        @JvmField
        val featureKey = FeatureKey("LorroRen.WidgetCollection", 1)
    }
}
