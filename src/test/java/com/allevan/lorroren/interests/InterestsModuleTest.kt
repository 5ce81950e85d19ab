/*
 * Builds a container with InterestsModule, project storage and Json, writes an interests config
 * into a temporary content directory and applies it through the module's recipe. It then checks
 * two things: that the configuration holder exposes the configured interests in order, and that
 * the interest condition follows the interest ids stored for the project.
 */
package com.allevan.lorroren.interests

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recipe.InterestsConfigurationHolder
import recipe.InterestsRecipe
import registry.FactoryDefinition
import storage.InterestsStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterestsModuleTest {
    // InterestsModule: a content's interests reach the configuration holder, and the interest
    // condition holds once the interest is among the project's stored interests
    @Test
    fun theContentsInterestsAreLoadedAndTheConditionReadsTheStoredOnes() {
        val storage = LocalStorageResolver("fest", MemoryStorage())
        val container = ServiceContainer()
        container.registerAssemblies(InterestsModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        // Resolves by class and tag from the container and passes the result through e0_2.g before
        // the unchecked cast to T. The tag defaults to Unit, the same tag the plain bindings use.
        fun <T> resolve(klass: kotlin.reflect.KClass<*>, tag: Any = Unit) = e0_2.g(container.resolve(klass, tag, FactoryDefinition())) as T

        val content = Files.createTempDirectory("content").toFile()
        // For the load to find this file, recipe.name must be "interests", the directory written
        // here.
        File(content, "interests").mkdirs()
        File(content, "interests/config.json").writeText("""{"interests":[{"id":"jazz","name":"interests.jazz","order":1},{"id":"rock","name":"interests.rock","order":2}]}""")
        val recipe = resolve<InterestsRecipe>(InterestsRecipe::class, "recipe")
        // applyContent suspends, so runBlocking waits for the load to finish before the holder is
        // read.
        runBlocking { recipe.applyContent(File(content, recipe.name)) }
        // The ids come back in config order (order 1, then 2). configState must be set by now, or
        // !! throws.
        assertEquals(listOf("jazz", "rock"), resolve<InterestsConfigurationHolder>(InterestsConfigurationHolder::class).configState.value!!.interests.map { it.id })

        val condition = resolve<JsonConditionParser>(JsonConditionParser::class, IsAnInterestCondition.conditionKey)
        val jazz = Json.parseToJsonElement("""{"interestId":"jazz"}""")
        // Before anything is stored, the condition is false. Writing the id set into the same
        // project storage makes the same JSON evaluate true, so evaluate reads storage on each
        // call.
        assertFalse(condition.evaluate(jazz))
        InterestsStorage(storage.project).interestIds.set(setOf("jazz"))
        assertTrue(condition.evaluate(jazz))
    }
}
