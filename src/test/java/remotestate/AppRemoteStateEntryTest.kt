/*
 * Checks that registering AppRemoteStateEntry with fixed device facts dispatches one entry per
 * fact, all of type APP. An inline dispatcher collects every entry in order, and the test compares
 * them as a key-to-text map.
 */
package remotestate

import android.app.Application
import app.device.DeviceInfo
import app.remotestate.RemoteStateDispatcher
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRemoteStateEntryTest {
    @Test
    fun theDeviceFactsAreAddedAsAppRemoteState() {
        val entries = mutableListOf<RemoteStateEntry>()
        val dispatcher = object : RemoteStateDispatcher {
            override fun dispatch(remoteState: RemoteStateEntry) {
                entries.add(remoteState)
            }
        }
        val device = object : DeviceInfo {
            override fun getManufacturer() = "Acme"
            override fun getModel() = "X1"
            override fun getRelease() = "15"
            override fun getSdkVersion() = 35
        }

        // The first argument is null; the expected carrier value below is the empty string.
        AppRemoteStateEntry(null, device).register(dispatcher)

        assertEquals(
            mapOf("platform" to "android", "app_version" to "2.0.0", "carrier" to "", "device" to "Acme X1", "os_version" to "35"),
            entries.associate { it.key to (it.value as JsonPrimitive).content },
        )
        // Because of toSet, this only proves that no entry has a type other than APP.
        assertEquals(setOf(RemoteStateEntry.RemoteStateEntryType.APP), entries.map { it.type }.toSet())
    }
}
