/*
 * Reuses PerformersListFeature for parsing and building, then adjusts its output. Favourites are
 * forced active on load, and the returned fragment carries a hash built from this feature's key.
 */
package com.allevan.event.performers

import androidx.fragment.app.Fragment
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.Feature
import kotlinx.serialization.json.JsonElement
import performerlist.PerformersListFragment

/**
 * Feature "Event.MyPerformers", version 1: the performers list with the same params, opened on the
 * user's favourites ("MyPerformers") only, whatever its favourites configuration says on load.
 */
class MyPerformersFeature : Feature() {
    override val featureKey: FeatureKey = FEATURE_KEY

    private val list = PerformersListFeature()

    override fun decodeParams(params: JsonElement?): Any? = list.parseParams(params)

    @Throws(NoSuchMethodException::class)
    override fun createLayout(params: Any?): Fragment {
        val data = params as PerformersListData
        // A missing config becomes a default FavoriteConfig, so the override applies either way;
        // the config's other fields are kept.
        val favorites = (data.favoriteConfig ?: FavoriteConfig()).copy(activeOnLoad = true)
        val fragment = list.createFragment(data.copy(favoriteConfig = favorites)) as PerformersListFragment
        // The list's fragment is only read for its layout data; a new fragment is built on a copy
        // whose hash is replaced.
        return PerformersListFragment((fragment.layoutData as PerformersListLayoutData).copy(hash = getRedirectionHash(params)))
    }

    override fun getRedirectionHash(params: Any?): RedirectionHash =
        RedirectionHash(FEATURE_KEY, (params as PerformersListData).analytics.name)

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("Event.MyPerformers", 1)
    }
}
