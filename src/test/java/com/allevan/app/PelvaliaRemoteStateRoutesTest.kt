/*
 * Registers the attendee, reads the installation id from the app's local storage, and looks in the
 * backend's remote-state record for that installation's PROJECT entry named pelvalia. Once the
 * entry appears, its answers must hold the first name and the diet sent for the attendee.
 */
package com.allevan.app

import app.installation.LocalStorageResolver
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.FactoryDefinition

/** Once the attendee registered, their state from the backend stand-in reaches the remote state. */
@RunWith(RobolectricTestRunner::class)
class PelvaliaRemoteStateRoutesTest : PelvaliaApp() {
    @Test
    fun theAttendeesStateReachesTheRemoteState() {
        registered()
        // The storage is resolved through the app's resolver and cast to LocalStorageResolver,
        // whose installation id keys the record below.
        val storage = e0_2.g(AppComponent.resolver().resolve(LocalStorageResolver::class, Unit, FactoryDefinition())) as LocalStorageResolver
        // The id is read from the current state value, so it is expected to be set by the time
        // registered() returns.
        val installation = storage.installationIdProvider.getInstallationId().state.value
        val records = File(data, "records/remote-state.json")
        // {installation: {type: {key: value}}}
        val pelvalia = { Json.parseToJsonElement(records.readText()).jsonObject[installation]?.jsonObject?.get("PROJECT")?.jsonObject?.get("pelvalia") }
        waitFor { records.exists() && pelvalia() != null }
        // waitFor does not fail on timeout, so a missing entry shows up here as a
        // NullPointerException from the !!.
        val answers = pelvalia()!!.jsonObject["answers"]!!.jsonObject
        assertEquals(listOf("Ada", "vegan"), listOf("firstName", "diet").map { answers[it]!!.jsonPrimitive.content })
    }
}
