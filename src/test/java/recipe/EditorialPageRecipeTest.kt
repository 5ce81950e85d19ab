/*
 * Checks that an editorial page becomes resolvable through the repository only after the recipe is
 * applied to the page's folder. The container is built by hand: a translator backed by a fixed
 * map, the repository as a singleton under Unit, and the recipe as a provider under the tag
 * "recipe". Both are resolved before anything runs. The null lookup before apply shows that the
 * page comes from applying the folder, not from the bindings.
 */
package recipe

import android.app.Application
import android.net.Uri
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.translation.TextTranslator
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.editorial.EditorialServiceResolver
import com.allevan.lorroren.editorial.LocalizationServiceResolver
import com.allevan.lorroren.editorial.repository.EditorialPageRepository
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import scope.ComponentContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialPageRecipeTest {
    // the module's factories are raw BindingFactory
    @Suppress("UNCHECKED_CAST")
    private fun <T> factory(binding: Any) = binding as (ComponentContext, FactoryDefinition) -> T

    @Test
    fun anAppliedContentsEditorialPageIsFoundUnderItsTranslatedName() {
        // The temp directory exists, but its editorialPage subfolder does not, so mkdirs creates
        // it before the page is written into it.
        val folder = File(Files.createTempDirectory("content").toFile(), "editorialPage").apply { mkdirs() }
        val page = File(folder, "about_de.html").apply { writeText("<h1>Über uns</h1>") }
        // The translator maps about.html to about_de.html, so a lookup under the untranslated name
        // must reach the translated file. Any other name falls back to itself through
        // translateOrKey.
        val texts = mapOf("about.html" to "about_de.html")
        val container = ServiceContainer()
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit, { _, _ ->
            object : TextTranslator {
                override fun translate(str: String): String? = texts[str]
                override fun translateOrKey(str: String): String = texts[str] ?: str
            }
        })
        container.bind(EditorialPageRepository::class, ComponentScope.SINGLETON, Unit, factory(LocalizationServiceResolver()))
        // The tag "recipe" given here must match the tag in the resolve call below, or the lookup
        // finds no binding.
        container.bind(EditorialPageRecipe::class, ComponentScope.PROVIDER, "recipe", factory(EditorialServiceResolver()))
        val repository = e0_2.g(container.resolve(EditorialPageRepository::class, Unit, FactoryDefinition())) as EditorialPageRepository
        val recipe = e0_2.g(container.resolve(EditorialPageRecipe::class, "recipe", FactoryDefinition())) as EditorialPageRecipe
        assertNull(repository.resolveUri("about.html"))

        // apply is a suspend function, so it is run to completion here before the lookups that
        // follow.
        runBlocking { recipe.apply(folder) }

        val uri = repository.resolveUri("about.html")!!
        assertEquals(Uri.fromFile(page), uri)
        // Reading the resolved Uri's path returns the text written at the start.
        assertEquals("<h1>Über uns</h1>", File(uri.path!!).readText())
    }
}
