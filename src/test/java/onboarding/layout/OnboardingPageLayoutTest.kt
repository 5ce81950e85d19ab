/*
 * Exercises AbstractLayoutProvider through a minimal subclass. loadLayout decodes the JSON params
 * with parseParams and hands them, with the page id, to createLayout. It fails with
 * MissingParametersException on null data and with DecodingException when decoding throws. The
 * page test also checks toPageIdHost, which returns the PageIdHost hosting a page and null for a
 * page added directly to the activity.
 */
package onboarding.layout

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.page.PageId
import app.pageid.PageIdProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model.SerializableModel
import onboarding.PageSource
import onboarding.layout.AbstractLayoutProvider.LayoutProviderException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingPageLayoutTest {
    @Serializable
    data class Params(val title: String) : SerializableModel<Params> {
        override fun modelSerializer(): KSerializer<Params> = serializer()
    }

    class Page(val title: String, private val id: String) : Fragment(), PageIdProvider {
        override fun pageId() = PageId(id)
    }

    /**
     * A host with no page source and a setPage that does nothing. Only its place above the page
     * matters.
     */
    class Host : Fragment(), PageIdProvider.PageIdHost {
        override fun getPageSource(): PageSource? = null
        override fun setPage(page: String, flag: Boolean) {}
    }

    private val provider = object : AbstractLayoutProvider<Params>() {
        override fun parseParams(data: JsonElement): Params = Json.decodeFromJsonElement(Params.serializer(), data)
        // The page id given to loadLayout becomes the fragment's PageId.
        override fun createLayout(params: Params, pageId: String): PageIdProvider = Page(params.title, pageId)
        override fun isAvailable() = true
    }

    @Test
    fun pageIsBuiltFromItsParamsAndFindsTheOnboardingScreenHostingIt() {
        val page = provider.loadLayout("welcome", buildJsonObject { put("title", "Hello") }) as Page
        assertEquals("Hello", page.title)
        assertEquals(PageId("welcome"), page.pageId())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "onboarding").commitNow()
        // The page is added through host's child manager, so host is the fragment that contains
        // it.
        host.childFragmentManager.beginTransaction().add(page, "page").commitNow()
        val alone = Page("Alone", "alone")
        activity.supportFragmentManager.beginTransaction().add(alone, "alone").commitNow()

        assertSame(host, PageIdProvider.PageIdProviderKt.toPageIdHost(page))
        assertNull(PageIdProvider.PageIdProviderKt.toPageIdHost(alone))
    }

    @Test
    fun missingParamsAndParamsThatDoNotDecodeAreTwoErrors() {
        assertThrows(LayoutProviderException.MissingParametersException::class.java) { provider.loadLayout("welcome", null) }
        val error = assertThrows(LayoutProviderException.DecodingException::class.java) { provider.loadLayout("welcome", JsonPrimitive(3)) }
        // The message starts with the fixed prefix followed by the JSON that failed to decode,
        // here the number 3.
        assertTrue(error.message!!.startsWith("[LayoutProviderException] Decoding parameters failed : 3"))
    }
}
