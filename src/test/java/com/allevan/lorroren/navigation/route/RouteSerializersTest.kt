/*
 * Checks that routes decode to the subtype named by their mode field: present and push carry a
 * feature, external carries a URL with optional analytics, and an unknown mode fails with
 * SerializationException.
 */
package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.links.LinksConfiguration
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteSerializersTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun routeLinksDecodeToTheSubtypeTheirModeNames() {
        val links = json.decodeFromString(
            LinksConfiguration.serializer(),
            """{"routeLinks": {
                "inbox": {"mode": "present", "feature": {"key": {"name": "LorroRen.Inbox", "version": 1}}},
                "badges": {"mode": "push", "addToBackStack": false, "feature": {"key": {"name": "Pelvalia.Badges", "version": 1}}},
                "site": {"mode": "external", "url": "https://example.org/", "analytics": {"screenName": "site"}}
            }, "featureLinks": {}}""",
        )

        assertEquals("LorroRen.Inbox", (links.routeLinks["inbox"] as Route.Present).feature.key.name)
        // addToBackStack is read from the link when it is given.
        assertEquals(false, (links.routeLinks["badges"] as Route.Push).addToBackStack)
        // The external route is compared as a whole value, so both url and analytics must match.
        assertEquals(Route.External("https://example.org/", Route.External.Analytics("site")), links.routeLinks["site"])
    }

    @Test
    fun anUnknownModeIsRejected() {
        // ignoreUnknownKeys does not cover an unknown discriminator value, so this still fails.
        val error = runCatching { json.decodeFromString(Route.serializer(), """{"mode": "teleport"}""") }.exceptionOrNull()
        assertTrue(error is SerializationException)
    }
}
