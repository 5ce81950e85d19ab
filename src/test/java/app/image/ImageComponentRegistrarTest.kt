/*
 * Checks the image client the registrar binds against a folder-backed assets manager. Three assets
 * point at files in a served folder: a 40 by 20 logo with ratio 2, a 30 by 10 banner with ratio 3,
 * and one whose file does not exist, with ratio 0.5. Downloading copies an asset's file into an
 * installed folder under the asset's name, and streams open only from there, so a file counts as
 * installed once it is copied. The translator maps only "image.logo" to "logo". The tests collect
 * every result the client emits for a name and check the drawables, sizes and availability flags.
 */
package app.image

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import app.assets2.AssetsManager
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import app.translation.TextTranslator
import app.view.ShimmerDrawable
import assets.loader.DefaultAssetsLoader
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The image client ImageComponentRegistrar binds loads the content's images from the assets'
 * files: directly when installed, else downloaded behind a shimmer, with a placeholder for unknown
 * names and a box of the image's ratio when the file cannot be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageComponentRegistrarTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val container = ServiceContainer()
    /**
     * A single loader instance, bound as a singleton, whose configuration the first test sets
     * directly.
     */
    private val holder = DefaultAssetsLoader()

    /** The assets area's manager over two folders: the installed files and the server's. */
    private inner class FolderAssetsManager(val assetsList: Set<Asset>) : AssetsManager {
        val installed = folder.newFolder("installed")
        // copyTo throws when the source file is absent, which is how the "missing" asset fails. It
        // also throws when the target already exists, since it does not overwrite.
        override suspend fun download(asset: Asset): Any? = File(java.net.URI(asset.url)).copyTo(File(installed, asset.name))
        override fun getConfiguration() = Unit
        override fun clearCache() = Unit
        override fun findAsset(name: String) = assetsList.firstOrNull { it.name == name }
        // A name not yet copied into the installed folder fails with FileNotFoundException rather
        // than being read from the served folder.
        override fun openStream(asset: Asset): InputStream = File(installed, asset.name).takeIf { it.exists() }?.inputStream() ?: throw FileNotFoundException(asset.name)
        override fun getAssets() = assetsList
        override fun getInstalledAssets() = assetsList.filter { File(installed, it.name).exists() }.toSet()
    }

    private lateinit var logo: Asset
    private lateinit var assets: FolderAssetsManager

    /**
     * Writes a blank RGB PNG of the given size and returns its file, so decoded bitmaps can be
     * checked against that size.
     */
    private fun png(dir: File, name: String, width: Int, height: Int) =
        File(dir, name).also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }

    @Before
    fun bind() {
        val served = folder.newFolder("served")
        // The ratio is passed separately from the file; 2 matches the 40 by 20 logo, as 3 matches
        // the banner's 30 by 10.
        logo = Asset("logo", png(served, "logo.png", 40, 20).toURI().toString(), ratio = 2f)
        val banner = Asset("banner", png(served, "banner.png", 30, 10).toURI().toString(), ratio = 3f)
        val missing = Asset("missing", File(served, "missing.png").toURI().toString(), ratio = 0.5f)
        assets = FolderAssetsManager(setOf(logo, banner, missing))
        container.registerAssemblies(ImageComponentRegistrar())
        container.bind(AssetsManager::class, ComponentScope.SINGLETON, Unit) { _, _ -> assets }
        container.bind(DefaultAssetsLoader::class, ComponentScope.SINGLETON, Unit) { _, _ -> holder }
        container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Logger::class, ComponentScope.SINGLETON, Unit) { _, _ -> LogDispatcher() }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Only this key translates; translateOrKey falls back to the key itself for every
                // other one.
                override fun translate(key: String) = if (key == "image.logo") "logo" else null
                override fun translateOrKey(key: String) = translate(key) ?: key
            }
        }
    }

    /**
     * toList collects every emission until the flow completes, so a Loading step and the final
     * result both appear, in order.
     */
    private fun ImageClient.results(name: String, noFetch: Boolean = false, offline: Boolean = false) =
        runBlocking { imageDrawable.invoke(name, noFetch, offline, null).toList() }

    @Test
    fun anInstalledImageOfTheContentLoadsIntoItsDrawable() {
        // Copied under the asset's name without an extension, which is where openStream and
        // getInstalledAssets look.
        File(java.net.URI(logo.url)).copyTo(File(assets.installed, "logo"))
        // The configuration lists only the logo.
        holder.configuration.value = AssetsConfiguration("demo-2026", setOf(logo))
        val client = container.get<ImageClient>()

        val results = client.results("image.logo")

        assertEquals(listOf(ImageResult.LoadedImage::class), results.map { it::class })
        val bitmap = (results[0].drawable as BitmapDrawable).bitmap
        assertEquals(40 to 20, bitmap.width to bitmap.height)
        // The translated key counts as known, while availability and ratio are asked under the
        // asset's own name.
        assertTrue(client.isImageKnown.invoke("image.logo"))
        assertTrue(client.isImageAvailable.invoke("logo"))
        assertEquals(2f, client.imageRatio.invoke("logo", null))
    }

    @Test
    fun imagesNotInstalledAreFetchedBehindAShimmerAndFallBackToABoxOfTheirRatio() {
        val client = container.get<ImageClient>()
        assertFalse(client.isImageAvailable.invoke("banner"))

        val fetched = client.results("banner")
        assertEquals(listOf(ImageResult.Loading::class, ImageResult.LoadedImage::class), fetched.map { it::class })
        // The shimmer's width is the ratio times 1000 here: ratio 3 gives 3000, just as ratio 0.5
        // gives the fallback box 500 below.
        assertEquals(3000, (fetched[0].drawable as ShimmerDrawable).intrinsicWidth)
        assertEquals(30, (fetched[1].drawable as BitmapDrawable).bitmap.width)
        // The download left the file in the installed folder, so the banner now counts as
        // available.
        assertTrue(client.isImageAvailable.invoke("banner"))

        // the file cannot be downloaded: a box of the image's ratio
        val failed = client.results("missing")
        assertEquals(listOf(ImageResult.Loading::class, ImageResult.Fallback::class), failed.map { it::class })
        assertEquals(500, (failed[1].drawable as GradientDrawable).intrinsicWidth)
        // offline: no shimmer and no box
        val offline = client.results("missing", offline = true)
        // Offline still yields two results, but neither of them carries a drawable.
        assertEquals(listOf(null, null), offline.map { it.drawable })

        // a name the content has no image for: the placeholder, or nothing when asked not to fetch
        assertFalse(client.isImageKnown.invoke("unknown"))
        assertTrue(client.results("unknown").single().drawable is ColorDrawable)
        assertNull(client.results("unknown", noFetch = true).single().drawable)
    }
}
