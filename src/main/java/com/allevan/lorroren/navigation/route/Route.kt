/*
 * Describes where navigation goes, as one of four kinds: present or push a feature, execute a
 * command, or open an external url. Encoding and decoding go through RouteSerializers rather than
 * a generated serializer.
 */
package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = RouteSerializers::class)
sealed class Route {

    @Serializable
    data class Present(
        val feature: FeatureInfo,
    ) : Route() {
        // Always encoded so the route serializer can tell the kinds apart.
        @Required
        val mode: String = "present"

        // the name the tab bar reads the feature by
        val featureInfo: FeatureInfo get() = feature
    }

    @Serializable
    data class Push(
        val feature: FeatureInfo,
        val addToBackStack: Boolean = true,
    ) : Route() {
        @Required
        val mode: String = "push"

        val featureInfo: FeatureInfo get() = feature
    }

    @Serializable
    data class Execute(
        val command: CommandInfo,
    ) : Route() {
        @Required
        val mode: String = "execute"
    }

    @Serializable
    data class External(
        val url: String,
        val analytics: Analytics? = null,
    ) : Route() {
        @Required
        val mode: String = "external"

        @Serializable
        data class Analytics(
            val screenName: String,
        )
    }
}
