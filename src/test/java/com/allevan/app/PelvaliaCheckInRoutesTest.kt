/*
 * Feeds two module codes straight into the scanner's decode path and reads the backend's check-ins
 * record to see what arrived. The first is sent while the backend runs. The backend is then
 * stopped, so the second fails and shows an error; it is restarted, and the activity goes through
 * stop and start so that the deferred check-in goes out at the resume. At the end, the record must
 * hold both, in scan order, each with the attendee id and token set by registered().
 */
package com.allevan.app

import android.Manifest
import android.view.View
import androidx.startup.InitializationProvider
import elvetix.ElvetixFragment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Elvetix check-in from the app's start, with the attendee registered by the registration
 * page's message: a scanned module is checked in at the backend stand-in; one scanned while the
 * backend is away is deferred and sent at the app's next resume (ProcessLifecycleOwner, started
 * by the manifest's startup provider).
 */
@RunWith(RobolectricTestRunner::class)
class PelvaliaCheckInRoutesTest : PelvaliaApp() {
    @Test
    fun aScannedCheckInIsRecordedAndAFailedOneIsSentAtTheNextResume() {
        // Android creates the manifest's providers at the app's start; Robolectric leaves them out
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Camera access is granted before the scanner opens, so it can run without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = registered()
        val scanner = shownFromLink<ElvetixFragment>(controller, "check-in").single()
        val checkIns = File(data, "records/check-ins.json")
        scanner.codeScanner.decode("gate-north")
        // The preview is also waited for, so the scanner is taking codes again before the next
        // decode.
        waitFor { checkIns.exists() && scanner.codeScanner.isPreviewActive }

        stopBackend()
        scanner.codeScanner.decode("barn-door")
        waitFor { scanner.binding.scannerLayout.errorTv.visibility == View.VISIBLE }
        // the deferral's own run fails too while the backend is away
        Thread.sleep(1000)
        // Restarted before the resume, so the deferred send has a backend to reach.
        startBackend()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Shows that neither the restart nor the passing time sent the deferred check-in; only the
        // resume below may send it.
        assertFalse("barn-door" in checkIns.readText())
        controller.pause().stop()
        // ProcessLifecycleOwner reports the app's stop only after a short delay, so the looper is
        // run a second ahead; otherwise the start below would not count as a return from the
        // background.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller.start().resume()
        waitFor { "barn-door" in checkIns.readText() }

        // The record is a JSON array of objects; each is reduced to its moduleId, userToken and
        // jwt contents, joined by spaces, in that order.
        val recorded = Json.parseToJsonElement(checkIns.readText()).jsonArray.map { it.jsonObject }
        assertEquals(listOf("gate-north attendee-7 example-jwt", "barn-door attendee-7 example-jwt"),
            recorded.map { c -> listOf("moduleId", "userToken", "jwt").joinToString(" ") { c[it]!!.jsonPrimitive.content } })
    }
}
