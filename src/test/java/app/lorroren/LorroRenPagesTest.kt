/*
 * Opens content links through OtaContentApp and checks each screen. The inbox lists the backend's
 * notifications in order, and tapping one opens an editorial page. The editorial page loads a
 * local file and a web page loads its server URL. A download goes to DownloadManager with a toast,
 * and the poster shows a downloaded image. Each test starts its own server and container in
 * @Before and stops them in @After. texts and textView walk the view tree depth first.
 */
package app.lorroren

import android.app.Application
import android.app.DownloadManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di.get
import app.di2.AppModule
import app.editorial.EditorialPageFragment
import app.webview.WebViewFragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewFeature
import catalog.CoreModules
import fullscreenui.FullScreenMediaFragment
import inboxui.InboxFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The inbox, editorial page, web page and full-screen media routes of the content the backend stand-in
 * (stubs/backend.py) publishes over the air, opened through the app's router in a container
 * loaded as KibaApplication loads it (di2.AppModule, then catalog.CoreModules).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorroRenPagesTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own app, data copy
     * and server.
     */
    private val ota = OtaContentApp("lorroren-pages")
    /**
     * Getters read through to ota so baseUrl, a lateinit set by start, is not read before start
     * runs.
     */
    private val container get() = ota.container
    private val host get() = ota.host
    private val baseUrl get() = ota.baseUrl

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    /**
     * Every link opened here shows a screen, so a null fails at once with an exception.
     */
    private fun open(link: String) = ota.open(link)!!

    private fun until(done: () -> Boolean) = ota.until(done)

    /**
     * Collects TextView texts depth first in child order; leaves that are not TextViews add
     * nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Returns the first TextView with the exact text, depth first. A leaf that is not a TextView
     * throws on the cast, and runCatching turns that and a miss into null. firstNotNullOf then
     * throws NoSuchElementException when no child matched.
     */
    private fun textView(view: View, text: String): TextView =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOf { i -> runCatching { textView(view.getChildAt(i), text) }.getOrNull() }
        else (view as TextView).takeIf { it.text.toString() == text } ?: throw NoSuchElementException(text)

    @Test
    fun theInboxListsTheBackendsNotificationsAndATappedOneOpensItsRoute() {
        val inbox = open("app://links/inbox") as InboxFragment
        // Each notification shows as a date row followed by title and message joined by a newline.
        val expected = listOf("2026-07-03", "Doors open\nSee you at the gate.", "2026-06-01", "Welcome\nThe schedule is online.")
        // Notifications arrive from the server in the background, so the test polls before
        // asserting.
        until { texts(inbox.requireView()) == expected }
        assertEquals(expected, texts(inbox.requireView()))

        textView(inbox.requireView(), "Doors open\nSee you at the gate.").performClick()
        // Runs the navigation the click queued so the new screen is in the fragment list.
        host.childFragmentManager.executePendingTransactions()
        assertTrue(host.childFragmentManager.fragments.last() is EditorialPageFragment)
    }

    @Test
    fun theEditorialPageLoadsTheContentsFile() {
        val page = open("app://links/about") as EditorialPageFragment
        val url = shadowOf(page.binding.webView).lastLoadedUrl

        // The URL is the failure message; the file: check also guards the File(URI) below, which
        // needs a file URI.
        assertTrue(url, url.startsWith("file:") && url.endsWith("/editorialPage/about.html"))
        assertTrue(File(java.net.URI(url)).readText().contains("About the festival"))
    }

    @Test
    fun aWebPageOfTheContentLoadsItsUrl() {
        val page = open("app://links/festival-site") as WebViewFragment

        assertEquals("${baseUrl}files/microsite/index.html", shadowOf(page.binding.webView).lastLoadedUrl)
        // The redirection hash pairs the web view feature's key with the page's URL.
        assertEquals(RedirectionHash(WebViewFeature.FEATURE_KEY, "${baseUrl}files/microsite/index.html"), page.redirectionHash)
    }

    @Test
    fun aDownloadTheWebPageStartsIsHandedToTheDownloadManager() {
        val page = open("app://links/festival-site") as WebViewFragment
        // Drives the WebView's download callback directly: URL, user agent, content disposition,
        // MIME type and length.
        shadowOf(page.binding.webView).downloadListener.onDownloadStart("${baseUrl}files/microsite/programme", "", "", "application/pdf", 0)
        // Lets the download listener's posted work run before the request is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val downloads = shadowOf(page.requireContext().getSystemService(DownloadManager::class.java))
        // Takes the most recent request, at index requestCount - 1.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals("${baseUrl}files/microsite/programme", request.uri.toString())
        // The URL has no extension, yet the file ends in .pdf, matching the MIME type passed
        // above.
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/programme.pdf"))
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePosterOpensFullScreenWithTheImageDownloadedFromTheBackend() {
        val poster = open("app://links/poster") as FullScreenMediaFragment
        // The image is fetched in the background, so the test polls until the view has a drawable.
        until { (poster.requireView() as ImageView).drawable != null }

        assertNotNull((poster.requireView() as ImageView).drawable)
        assertEquals("${baseUrl}files/images/badge.png", poster.layoutData.identifier)
    }
}
