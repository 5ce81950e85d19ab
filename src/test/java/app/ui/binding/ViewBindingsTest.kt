/*
 * Checks ViewBindings.loadImage with the image services that ImageComponentRegistrar registers. A
 * 30 by 10 PNG is written to a temporary folder and described as an asset with ratio 3. An
 * AssetsManager whose download waits on a CompletableDeferred lets the test hold the download open
 * and release it. While it is held, the view shows a ShimmerDrawable. Once released, the asset is
 * recorded as installed, opened as a stream and shown as a bitmap, and the view is tagged with the
 * asset name.
 */
package app.ui.binding

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import app.assets2.AssetsManager
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.image.ImageComponentRegistrar
import app.logging.LogDispatcher
import app.translation.TextTranslator
import app.view.ShimmerDrawable
import assets.loader.DefaultAssetsLoader
import com.allevan.core.asset.recipe.Asset
import di.AppComponent
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import locale.LocaleManager
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingsTest {
    @get:Rule
    val folder = TemporaryFolder()

    // an image of the content loads into its view through the image service ImageComponentRegistrar
    // binds: a shimmer of the image's ratio while its file downloads, then the image
    @Test
    fun aContentImageLoadsIntoItsViewBehindItsPlaceholder() {
        // Thirty by ten pixels gives the same 3 to 1 ratio that the asset declares on the next
        // line.
        val served = File(folder.root, "banner.png").also { ImageIO.write(BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB), "png", it) }
        val banner = Asset("banner", served.toURI().toString(), ratio = 3f)
        // This map is filled only when a download finishes, so getInstalledAssets starts empty and
        // openStream throws FileNotFoundException until then.
        val installed = mutableMapOf<Asset, File>()
        // Every download suspends at await on this deferred until the test completes it.
        val downloading = CompletableDeferred<Unit>()
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(ImageComponentRegistrar())
        container.bind(DefaultAssetsLoader::class, ComponentScope.SINGLETON, Unit) { _, _ -> DefaultAssetsLoader() }
        container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Logger::class, ComponentScope.SINGLETON, Unit) { _, _ -> LogDispatcher() }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                override fun translate(key: String) = null
                override fun translateOrKey(key: String) = key
            }
        }
        container.bind(AssetsManager::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : AssetsManager {
                // After the wait, the asset's url, a file URI made from served, is turned back
                // into that file and recorded as installed.
                override suspend fun download(asset: Asset): Any? = downloading.await().also { installed[asset] = File(java.net.URI(asset.url)) }
                override fun getConfiguration() = Unit
                override fun clearCache() = Unit
                // Only "banner" is known; any other name gives null.
                override fun findAsset(name: String) = banner.takeIf { it.name == name }
                override fun openStream(asset: Asset): InputStream = installed[asset]?.inputStream() ?: throw FileNotFoundException(asset.name)
                override fun getAssets() = setOf(banner)
                override fun getInstalledAssets() = installed.keys
            }
        }
        val view = AppCompatImageView(RuntimeEnvironment.getApplication())

        // The loading coroutines run on the main dispatcher, so each idle of the main looper is
        // what lets them progress.
        ViewBindings.loadImage(view, "banner", CoroutineScope(Dispatchers.Main), false, false, null, ImageStateToDrawableMapper())
        shadowOf(Looper.getMainLooper()).idle()
        // With the download still held, the view must show the placeholder, and its expected width
        // is 3000.
        assertEquals(3000, (view.drawable as ShimmerDrawable).intrinsicWidth)

        // Releasing the deferred lets the suspended download record the file as installed, so
        // openStream can now serve it.
        downloading.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The bitmap keeps the file's own 30 pixel width, not the placeholder's 3000.
        assertEquals(30, (view.drawable as BitmapDrawable).bitmap.width)
        assertEquals("banner", view.tag)
    }
}
