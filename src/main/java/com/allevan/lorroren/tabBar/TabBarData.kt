/*
 * Decoded tab bar params. Each Item picks embedded or routing mode and carries the matching
 * FeatureInfo or Route; its display property turns that pair into a sealed Display, and
 * isDisplayed ties the item's conditions to the authorization flows. Neither defaultTabIndex nor
 * the list of items is checked here.
 */
package com.allevan.lorroren.tabBar

import app.conditions.ConditionSetEvaluator
import authorization.AuthorizedFlows
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import conditions.ConditionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tab bar feature's params: its tabs, the one selected first, and whether the current tab is
 * added to the analytics metadata.
 */
@Serializable
data class TabBarData(
    @JvmField val items: List<Item>,
    @JvmField val defaultTabIndex: Int = 0,
    @JvmField val trackMetadata: Boolean? = null,
) {

    /** How a tab opens: its feature embedded below the bar, or a route followed from the bar. */
    @Serializable
    enum class NavigationMode {
        /**
         * Decoded from "embedded"; an item without a mode key also gets this mode.
         */
        @SerialName("embedded")
        Embedded,

        /**
         * Decoded from "routing"; such an item must carry a route.
         */
        @SerialName("routing")
        Routing,
    }

    /**
     * One tab: title (a localization key), icon image name, analytics name, how it opens (the
     * feature for "embedded", the route for "routing") and the conditions under which it shows.
     */
    @Serializable
    data class Item(
        val title: String,
        val icon: String,
        val analytics: Analytics,
        val mode: NavigationMode = NavigationMode.Embedded,
        val feature: FeatureInfo? = null,
        val route: Route? = null,
        val conditionSet: ConditionSet? = null,
    ) : ConditionSource {

        /**
         * A getter with no backing field, so it is rebuilt on every read and never serialized; the
         * field that does not match the mode is ignored.
         */
        val display: Display
            get() = when (mode) {
                // Throws IllegalArgumentException when the feature is null, for example "Embedded
                // tab Home has no feature".
                NavigationMode.Embedded -> Display.Embedded(requireNotNull(feature) { "Embedded tab $title has no feature" })
                // The same rule for routing tabs: a null route throws here, on each read.
                NavigationMode.Routing -> Display.Routing(requireNotNull(route) { "Routing tab $title has no route" })
            }

        /**
         * Returns the decoded set as it is, which is null when the JSON has none.
         */
        override fun getConditions(): ConditionSet? = conditionSet

        /** Whether the tab shows, as its conditions change. */
        fun isDisplayed(conditions: ConditionSetEvaluator): Flow<Boolean> = AuthorizedFlows.observeAuthorized(this, conditions)

        /**
         * The tab's analytics name, kept in its own object as the JSON nests it.
         */
        @Serializable
        data class Analytics(val name: String)
    }

    /**
     * Not serializable; it is only built from an Item through display.
     */
    sealed class Display {
        /**
         * Holds the feature to embed below the bar.
         */
        data class Embedded(val featureInfo: FeatureInfo) : Display()

        /**
         * Holds the route to follow from the bar.
         */
        data class Routing(val route: Route) : Display()
    }
}
