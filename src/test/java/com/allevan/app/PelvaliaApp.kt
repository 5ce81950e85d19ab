/*
 * Starts the Python backend script once per test class on a fresh temporary copy of the example
 * data, and stops it and deletes the copy after the class. Subclasses inherit these class hooks
 * and call registered() to get a running activity with a registered attendee. The helpers wait by
 * polling the main looper: waitFor gives up silently, until throws, and shownOnceBuilt waits for
 * added fragments of a type, found by walking every child fragment manager. Tests read the records
 * that the backend writes under data, so its path is shared through the companion.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import flow.MessageBroker
import java.io.File
import onboarding.OnboardingFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import registration.RegistrationFragment

/**
 * The app's start with an attendee registered by the registration page's message, for the
 * Pelvalia *RoutesTest classes and the others that need the backend stand-in (one app start each:
 * every class runs in a JVM of its own). The
 * backend stand-in runs on a copy of stubs/example-data at localhost:8080, where the bundled
 * content's services are. The companion's helpers (waiting for a shown fragment, the texts of a
 * view) serve the other app-start tests too.
 */
abstract class PelvaliaApp {
    companion object {
        /**
         * nanoTime in the name gives each JVM its own directory, so records from other runs are
         * not read.
         */
        val data = File(System.getProperty("java.io.tmpdir"), "pelvalia-" + System.nanoTime())
        /**
         * Set only by startBackend; calling stopBackend before any start throws, because a
         * lateinit property is read before it is set.
         */
        private lateinit var server: Process

        @JvmStatic @BeforeClass
        fun start() {
            keystore.MemoryAndroidKeyStore.install()
            File("stubs/example-data").copyRecursively(data)
            startBackend()
        }

        @JvmStatic @AfterClass
        fun stop() = stopBackend().also { data.deleteRecursively() }

        fun startBackend() {
            // Run from the module directory, since the script and data paths are relative; stderr
            // is merged into stdout so one stream carries all output.
            server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "8080").redirectErrorStream(true).start()
            // Blocks until the server prints its first line, which is taken as the sign that it is
            // listening; if it prints nothing, readLine waits until the stream ends.
            server.inputStream.bufferedReader().readLine()
        }

        /**
         * destroy asks the process to end and waitFor blocks until it has, so a later startBackend
         * does not overlap the old server.
         */
        fun stopBackend() = server.destroy().also { server.waitFor() }

        /** The app started, then registered by the registration page's message. */
        fun registered(): ActivityController<MainActivity> {
            SessionHolder.sessionState.value = null
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The first onboarding is waited for, so the registration link comes after the app's
            // first root is built.
            shownOnceBuilt<OnboardingFragment>(controller)
            val webView = shadowOf(shownFromLink<RegistrationFragment>(controller, "registration").single().webViewBinding.webView)
            // The page's JavaScript interface is registered some time after the web view appears,
            // so it is polled for.
            waitFor { webView.getJavascriptInterface("tzMobileMessageBroker") != null }
            // Captured so that the wait below can tell, by reference, when the session state has
            // been replaced.
            val session = SessionHolder.sessionState.value
            (webView.getJavascriptInterface("tzMobileMessageBroker") as MessageBroker).postMessage(
                """{"type":"registration","data":{"qrCode":"PASS-ADA-7","attendeeId":"attendee-7","authToken":"example-jwt",
                "authTokenExpiresOn":"2026-12-31","attendee":{"firstName":"Ada"}}}""")
            // the registration builds the root again
            waitFor { SessionHolder.sessionState.value !== session }
            // The rebuilt root is waited for, so callers never act on fragments of the old root.
            shownOnceBuilt<OnboardingFragment>(controller)
            return controller
        }

        /**
         * Runs the looper and checks up to 500 times with 20 ms sleeps; unlike until, it returns
         * silently when done never becomes true, so callers that need the condition must assert it
         * afterwards.
         */
        fun waitFor(done: () -> Boolean) {
            repeat(500) {
                ShadowLooper.idleMainLooper()
                if (done()) return
                Thread.sleep(20)
            }
        }

        /**
         * Delivers the deep link as a new intent to the running activity and waits for at least
         * one fragment of type T; name is the last path segment of the link.
         */
        inline fun <reified T : Fragment> shownFromLink(controller: ActivityController<MainActivity>, name: String): List<T> {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/$name")))
            return shownOnceBuilt(controller)
        }

        inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> = shownOnceBuilt(controller.get())

        /**
         * Reified T lets filterIsInstance keep only fragments of that type; found holds the last
         * lookup, an empty list if the wait ran out.
         */
        inline fun <reified T : Fragment> shownOnceBuilt(activity: MainActivity): List<T> {
            var found = emptyList<T>()
            waitFor { found = shown(activity.supportFragmentManager).filterIsInstance<T>(); found.isNotEmpty() }
            return found
        }

        /** The first value of [value] that is neither null nor false, waited for. */
        fun <T : Any> until(value: () -> T?): T {
            // A Boolean result counts only when it is true, so a condition such as rows.childCount
            // > 0 can be waited for, and any other non-null value returns at once; after 500 tries
            // it throws.
            repeat(500) {
                ShadowLooper.idleMainLooper()
                value()?.takeIf { it != false }?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("not reached")
        }

        /**
         * Keeps only added fragments, each followed depth-first by its children's shown fragments;
         * a fragment that is not added is skipped together with its whole subtree.
         */
        fun shown(fragments: FragmentManager): List<Fragment> =
            fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }

        /**
         * Gathers, depth-first and in child order, the text of every TextView under the view,
         * subclasses such as buttons included; any other view adds nothing.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
