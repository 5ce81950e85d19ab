/*
 * Binds hand-made color, text style, localization and image services as singletons, then
 * ThemeResources through ModuleFactory, and checks that the resolved ThemeResources holds exactly
 * those instances.
 */
package app.lorroren

import android.app.Application
import app.color.ColorRepository
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.image.ImageClient
import app.image.ImageDrawableFunction
import app.image.ImageRatioFunction
import app.image.ImageService
import app.image.IsImageAvailableFunction
import app.image.IsImageKnownFunction
import app.theme.ThemeResources
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import localization.LocalizationService
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleFactoryTest {
    // LorroRenModule's ThemeResources binding: the theme's services as the container has them bound
    @Test
    fun themeResourcesHoldTheBoundServices() {
        // Lambdas that return nothing useful: only the object's identity is checked.
        val colors = ColorRepository { null }
        val textStyles = TextStyleRepository { _, _ -> emptyList() }
        // translateOrKey gives back its key, as a service with no translations would.
        val texts = object : LocalizationService {
            override fun translate(str: String): String? = null
            override fun translateOrKey(str: String): String = str
        }
        // An image service with nothing known or available, an empty flow and no ratio.
        val images = object : ImageService {
            override fun loadImageDrawable(name: String, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind): Flow<*> = emptyFlow<Any>()
            override fun getImageRatio(name: String, format: Asset.Format.Kind): Float? = null
            override fun isImageKnown(name: String) = false
            override fun isImageAvailable(name: String) = false
        }
        // All four function objects wrap the same service.
        val imageClient = ImageClient(ImageDrawableFunction(images), IsImageKnownFunction(images), IsImageAvailableFunction(images), ImageRatioFunction(images))
        val container = ServiceContainer()
        // Singleton scope hands the same objects to the factory, which the assertSame checks below
        // rely on.
        container.bind(ColorRepository::class, ComponentScope.SINGLETON, Unit) { _, _ -> colors }
        container.bind(TextStyleRepository::class, ComponentScope.SINGLETON, Unit) { _, _ -> textStyles }
        container.bind(LocalizationService::class, ComponentScope.SINGLETON, Unit) { _, _ -> texts }
        container.bind(ImageClient::class, ComponentScope.SINGLETON, Unit) { _, _ -> imageClient }
        // ModuleFactory receives the container's context and params; its result is cast because
        // invoke is not typed to ThemeResources.
        container.bind(ThemeResources::class, ComponentScope.PROVIDER, Unit) { context, params -> ModuleFactory().invoke(context, params) as ThemeResources }

        // Resolving runs the PROVIDER factory, which pulls in the four bindings above.
        val theme = container.get<ThemeResources>()
        assertSame(colors, theme.colorRepository)
        assertSame(textStyles, theme.textStyleRepository)
        assertSame(texts, theme.localizationService)
        assertSame(imageClient, theme.imageClient)
    }
}
