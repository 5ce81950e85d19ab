/*
 * Drives the tab bar feature registered under TabBarNavigation.KEY in a Robolectric activity and
 * checks what it shows. bind() fills the per-test container with NavigationAssembly, two features
 * that render their own name, an evaluator for Test.Flag, a translator with fixed titles and an
 * image service that never emits. tab and embedded build each item's JSON. show resolves the
 * router, creates the TabBarFragment, attaches it and drains the main looper. The bar, shown and
 * select helpers read and drive the result. The last two tests register extra assemblies before
 * calling show, so their components exist when the fragment is built.
 */
package app.tabbar

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.analytics.EventParameter
import app.analytics.tabBarItemName
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.image.ImageService
import app.logging.LogDispatcher
import app.metrics.MappedMetadataService
import app.navigation.NavigationAssembly
import app.redirection.SingleRedirectable
import app.tabbar2.TabBarFragment
import app.translation.TextTranslator
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.google.android.material.bottomnavigation.BottomNavigationView
import di.AppComponent
import feature.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import logging.Logger
import navigation.DeepLinkResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextPaint
import app.recipes.Recipe
import app.text.SizedTypefaceSpan
import app.theme2.RecipeModule
import com.allevan.lorroren.textstyle.subsystem.TextStylesRecipe
import kotlinx.coroutines.runBlocking
import java.io.File
import android.graphics.drawable.BitmapDrawable
import app.assets2.AssetsManager
import app.image.ImageComponentRegistrar
import assets.loader.DefaultAssetsLoader
import java.awt.image.BufferedImage
import java.io.FileNotFoundException
import java.io.InputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.CompletableDeferred

/**
 * The "LorroRen.TabBar" feature TabBarFeature registers shows the configured tabs whose conditions
 * hold and the feature of the selected tab, through the features and router NavigationAssembly
 * binds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabBarFeatureTest {
    /**
     * Created with each test instance, so every test starts from an empty container that bind()
     * fills.
     */
    private val container = ServiceContainer()

    /** A tab's screen: the name of its feature, which an onboarding redirects to by that name. */
    class NameFragment : Fragment(), SingleRedirectable {
        // The view is a bare TextView showing the name argument, which the shown helper reads
        // back.
        override fun onCreateView(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, state: android.os.Bundle?) =
            TextView(inflater.context).apply { text = requireArguments().getString("name") }

        // The hash names the feature by its name argument at version 1, matching the keys the
        // features are bound under.
        override fun getRedirectionHash() = RedirectionHash(FeatureKey(requireArguments().getString("name")!!, 1), null)
    }

    /**
     * Each call returns a new feature object for the given name; decodeParams ignores its params
     * and returns null.
     */
    private fun feature(name: String) = object : Feature() {
        override val featureKey = FeatureKey(name, 1)
        override fun decodeParams(params: JsonElement?) = null
        // createLayout passes the name to the fragment through its arguments Bundle, so the name
        // is also kept when the fragment is recreated.
        override fun createLayout(params: Any?): Fragment = NameFragment().apply { arguments = android.os.Bundle().apply { putString("name", name) } }
        override fun getRedirectionHash(params: Any?) = RedirectionHash(featureKey, null)
    }

    @Before
    fun bind() {
        // The global graph is set before anything is registered, and this LocaleManager gets no
        // Context.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(TabBarFeature(), NavigationAssembly())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Logger::class, ComponentScope.SINGLETON, Unit) { _, _ -> LogDispatcher() }
        container.bind(DeepLinkResolver::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : DeepLinkResolver {
                override fun resolveUri(link: String, params: Map<String, String>?) = null
                override fun resolveFeatureInfo(link: String, params: Map<String, String>?) = null
                override fun resolveRoute(link: String, params: Map<String, String>?) = null
            }
        }
        // "Test.Flag" holds when its params are "on"
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ ->
                object : JsonConditionParser {
                    // The params are a JSON string, so a tab conditioned on "on" is shown and one
                    // conditioned on "off" is hidden. jsonPrimitive throws for params that are not
                    // a primitive.
                    override fun evaluate(metadata: JsonElement) = metadata.jsonPrimitive.content == "on"
                    // The result is computed once, so the flow emits a single fixed value and
                    // never changes afterwards.
                    override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(evaluate(metadata))
                }
            })
        }
        // common.an_error_occured supplies the error dialog's title "Error". Keys outside the map,
        // such as tab.hidden, translate to null.
        val titles = mapOf("tab.home" to "Home", "tab.map" to "Map", "common.an_error_occured" to "Error")
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                override fun translate(key: String) = titles[key]
                override fun translateOrKey(key: String) = titles[key] ?: key
            }
        }
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ImageService {
                // The image flow completes without emitting, so in most tests tab icons never
                // load.
                override fun loadImageDrawable(name: String, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<*> = emptyFlow<Any>()
                override fun getImageRatio(name: String, format: Asset.Format.Kind?) = null
                // Every image is reported as known and available.
                override fun isImageKnown(name: String) = true
                override fun isImageAvailable(name: String) = true
            }
        }
        for (name in listOf("Test.Home", "Test.Map")) {
            // Only Test.Home and Test.Map are bound, each under a FeatureKey at version 1. Nothing
            // is bound under Test.Unbound, which the error test relies on.
            container.bind(Feature::class, ComponentScope.PROVIDER, FeatureKey(name, 1)) { _, _ -> feature(name) }
        }
    }

    /**
     * Builds one item's JSON. With a condition, it appends a conditionSet holding a single
     * Test.Flag condition and then closes the object; otherwise it closes it at once. For example,
     * tab("tab.map", embedded("Test.Map"), "on") ends in
     * "conditions":[{"key":"Test.Flag","params":"on"}]}}. The title also serves as the analytics
     * name.
     */
    private fun tab(title: String, open: String, condition: String? = null) =
        """{"title":"$title","icon":"icon","analytics":{"name":"$title"},$open""" +
            (condition?.let { ""","conditionSet":{"conditions":[{"key":"Test.Flag","params":"$it"}]}}""" } ?: "}")

    /**
     * Yields a "feature" member embedding a feature by name at version 1, ready to be spliced into
     * tab.
     */
    private fun embedded(name: String) = """"feature":{"key":{"name":"$name","version":1}}"""

    /**
     * Set by show and kept so a test can recreate the activity later.
     */
    private lateinit var activity: org.robolectric.android.controller.ActivityController<FragmentActivity>

    private fun show(vararg tabs: String): TabBarFragment {
        container.get<com.allevan.lorroren.navigation.route.RouteNavigator>() // the router follows the activity in front
        // trackMetadata is on, and the items array is the tabs' JSON joined with commas.
        val params = Json.parseToJsonElement("""{"trackMetadata":true,"items":[${tabs.joinToString(",")}]}""")
        // The feature's fragment is cast to TabBarFragment, which the helpers below extend.
        val fragment = container.get<Feature>(TabBarNavigation.KEY).createFragment(params) as TabBarFragment
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Draining the main looper runs the work posted while attaching, so the first tab's
        // content is in place before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * The !! asserts that the fragment's view holds the bottom navigation.
     */
    private val TabBarFragment.bar: BottomNavigationView get() = requireView().findViewById<BottomNavigationView>(com.allevan.lorroren.R.id.bottom_navigation)!!

    /**
     * Reads the text of the child fragment's TextView found under that id, that is, the name of
     * the feature shown. The cast fails if no such fragment exists.
     */
    private val TabBarFragment.shown get() = (childFragmentManager.findFragmentById(2131231513)?.view as TextView).text.toString()

    private fun TabBarFragment.select(index: Int) {
        // Selecting by the item's id and then idling lets the selection and any posted fragment
        // change finish before the assertions.
        bar.selectedItemId = bar.menu.getItem(index).itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabsWhoseConditionsHoldAreShownAndSelectingATabShowsItsFeature() {
        val fragment = show(
            tab("tab.home", embedded("Test.Home")),
            tab("tab.hidden", embedded("Test.Map"), condition = "off"),
            tab("tab.map", embedded("Test.Map"), condition = "on"),
        )

        // tab.hidden is dropped because its condition evaluates to off, and the remaining titles
        // come from the translator.
        assertEquals(listOf("Home", "Map"), (0 until fragment.bar.menu.size()).map { fragment.bar.menu.getItem(it).title.toString() })
        // The first visible tab is shown without any selection.
        assertEquals("Test.Home", fragment.shown)

        fragment.select(1)

        assertEquals("Test.Map", fragment.shown)
        // Selecting a tab records its title key as the tab bar item name in the shared metadata.
        assertEquals("tab.map", container.get<MappedMetadataService>().metadata.value[EventParameter.tabBarItemName])
    }

    @Test
    fun aTabThatCannotOpenShowsAnErrorAndKeepsTheShownFeature() {
        val fragment = show(
            tab("tab.home", embedded("Test.Home")),
            tab("tab.push", """"mode":"routing","route":{"mode":"push","feature":{"key":{"name":"Test.Map","version":1}}}"""),
            tab("tab.gone", embedded("Test.Unbound")),
        )

        // a pushed route cannot be followed from the tab bar
        fragment.select(1)
        // The push route is refused with an alert, read through the latest-dialog shadow.
        val pushError = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Error", pushError.title.toString())
        // The message is compared with the string resource read through the fragment itself.
        assertEquals(fragment.getString(2131755102), pushError.message.toString())

        // no feature is bound under the tab's key
        fragment.select(2)
        // The title appears as the untranslated key because the translator has no entry for it.
        assertEquals("lorroRen.unavailable_feature.title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Neither failure changes the content, and the home feature stays shown.
        assertEquals("Test.Home", fragment.shown)
    }

    @Test
    fun aRedirectionSelectsTheTabOwningItAndARecreatedTabBarKeepsTheSelectedTab() {
        val fragment = show(tab("tab.home", embedded("Test.Home")), tab("tab.map", embedded("Test.Map")))

        // A redirection hash for Test.Map makes the tab bar select the tab that embeds Test.Map.
        fragment.onRedirectionHash(RedirectionHash(FeatureKey("Test.Map", 1), null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Test.Map", fragment.shown)
        // The bar's selected item moves to the second tab along with the content.
        assertEquals(fragment.bar.menu.getItem(1).itemId, fragment.bar.selectedItemId)

        // recreate destroys and rebuilds the activity, so the restored TabBarFragment must be
        // found again rather than reused.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up again in android.R.id.content, where show first added it.
        val recreated = activity.get().supportFragmentManager.findFragmentById(android.R.id.content) as TabBarFragment
        assertEquals(recreated.bar.menu.getItem(1).itemId, recreated.bar.selectedItemId)
        assertEquals("Test.Map", recreated.shown)
    }

    // the example content's theme (stubs/example-data): the tab bar's background and its titles'
    // fonts, the selected one overridden at tabBar.selected, the others the footnote.m preset
    @Test
    fun theTabBarTakesItsColoursAndTextStylesFromTheContentsTheme() {
        // RecipeModule is registered before the recipes are resolved, and both recipes are applied
        // before show, so the fragment is built with the theme in place.
        container.registerAssemblies(RecipeModule())
        val content = File("stubs/example-data/content/demo-2026")
        runBlocking {
            // Colours and text styles are applied from the example content's colors and textStyles
            // directories; apply suspends, hence runBlocking.
            container.get<Recipe>("recipe").apply(File(content, "colors"))
            container.get<TextStylesRecipe>("recipe").apply(File(content, "textStyles"))
        }

        val fragment = show(tab("tab.home", embedded("Test.Home")), tab("tab.map", embedded("Test.Map")))

        assertEquals(0xFFFAF7F2.toInt(), (fragment.bar.background as ColorDrawable).color)
        fun font(index: Int): Typeface? {
            // A title's font is read by letting its last SizedTypefaceSpan update a fresh
            // TextPaint and taking that paint's typeface.
            val title = fragment.bar.menu.getItem(index).title as Spanned
            val paint = TextPaint()
            title.getSpans(0, title.length, SizedTypefaceSpan::class.java).last().updateDrawState(paint)
            return paint.typeface
        }
        // Tab 0 is the selected one and carries the selected override. Tab 1 carries the preset
        // font, and the next assertion rules out the default typeface for it.
        assertEquals(Typeface.create("sans-serif-medium", Typeface.BOLD), font(0))
        assertEquals(Typeface.create("sans-serif-condensed", Typeface.NORMAL), font(1))
        assertNotEquals(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), font(1))
    }

    // a tab's icon is a content image, loaded by the image service ImageComponentRegistrar binds:
    // the tab bar asks for no placeholder, so its menu item has no icon while the file downloads,
    // then the image
    @Test
    fun aTabsIconLoadsTheContentsImageOnceDownloaded() {
        // A real 24 by 24 PNG is written to a temporary file, and its file URI serves as the
        // asset's URL.
        val served = File.createTempFile("icon", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB), "png", served)
        val icon = Asset("icon", served.toURI().toString())
        val installed = mutableMapOf<Asset, File>()
        // Kept incomplete, so each download suspends; that is the window in which the icon must be
        // missing.
        val downloading = CompletableDeferred<Unit>()
        container.registerAssemblies(ImageComponentRegistrar())
        container.bind(DefaultAssetsLoader::class, ComponentScope.SINGLETON, Unit) { _, _ -> DefaultAssetsLoader() }
        container.bind(AssetsManager::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : AssetsManager {
                // Once downloading completes, the asset maps to the file behind its URL, which
                // openStream then reads.
                override suspend fun download(asset: Asset): Any? = downloading.await().also { installed[asset] = File(java.net.URI(asset.url)) }
                override fun getConfiguration() = Unit
                override fun clearCache() = Unit
                override fun findAsset(name: String) = icon.takeIf { it.name == name }
                // Before the download finishes, the asset has no installed file, so openStream
                // throws FileNotFoundException.
                override fun openStream(asset: Asset): InputStream = installed[asset]?.inputStream() ?: throw FileNotFoundException(asset.name)
                // The icon is the only asset known, and findAsset returns it only under the name
                // "icon", the name each tab uses.
                override fun getAssets() = setOf(icon)
                override fun getInstalledAssets() = installed.keys
            }
        }

        val fragment = show(tab("tab.home", embedded("Test.Home")))
        // While the download is pending, the menu item has no icon.
        assertEquals(null, fragment.bar.menu.getItem(0).icon)

        // Completing the deferred lets the pending download finish, and idling delivers the loaded
        // image to the menu item.
        downloading.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The decoded bitmap keeps the served width of 24.
        assertEquals(24, (fragment.bar.menu.getItem(0).icon as BitmapDrawable).bitmap.width)
    }
}
