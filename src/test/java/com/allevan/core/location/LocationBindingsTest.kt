/*
 * Binds the providers behind LocationModule one at a time in a bare container and checks two of
 * them. The location recipe reads config.json from a content's location folder into the
 * configuration holder. The permissions condition reads both the current value and the changes of
 * a LocationService built here over a MutableStateFlow.
 */
package com.allevan.core.location

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import com.allevan.core.location.conditions.LocationPermissionsCondition
import com.allevan.core.location.recipe.LocationConfiguration
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import locale.LocaleManager
import locationconfig.LocationConfigurationHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recipe.LocationRecipe
import service.LocationService

/**
 * The location bindings LocationModule makes, registered the way it registers them: the "recipe"
 * puts a content's regions in the shared holder, and the permissions condition follows the
 * location service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationBindingsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Made per test instance. As a side effect it sets AppComponent.graph to a LocaleManager over
     * this very container, before any binding.
     */
    private val container = ServiceContainer().also { AppComponent.graph = LocaleManager(LogDispatcher(), it, null) }

    @Test
    fun theRecipeGivesTheContentsRegionsToTheHolder() {
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // The holder is a singleton, so the instance the recipe fills is the one read back below.
        // The provider's untyped result is cast to the bound type.
        container.bind(LocationConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { c, d -> LocationConfigurationHolderProvider().invoke(c, d) as LocationConfigurationHolder }
        container.bind(LocationRecipe::class, ComponentScope.PROVIDER, "recipe") { c, d -> LocationRecipeProvider().invoke(c, d) as LocationRecipe }
        // newFolder with two names creates content/location, the folder the recipe is applied to.
        val location = folder.newFolder("content", "location")
        location.resolve("config.json").writeText("""{"regions":[{"id":3,"latitude":52.37,"longitude":4.89,"radius":150}]}""")

        runBlocking { container.get<LocationRecipe>("recipe").apply(location) }

        // store.value is cast to LocationConfiguration. The region's latitude is read back through
        // its center and must equal 52.37 exactly, with a delta of 0.0.
        val configuration = container.get<LocationConfigurationHolder>().store.value as LocationConfiguration
        assertEquals(listOf(3), configuration.regions.map { it.id })
        assertEquals(52.37, configuration.regions[0].center.latitude, 0.0)
    }

    @Test
    fun thePermissionsConditionFollowsTheLocationService() {
        val granted = MutableStateFlow(false)
        val service = object : LocationService {
            // Reads the flow's value on each access, so it changes as soon as granted does.
            override val hasLocationPermission get() = granted.value
            override val locationPermissionChanges = granted
        }
        container.bind(LocationService::class, ComponentScope.SINGLETON, Unit) { _, _ -> service }
        container.bind(JsonConditionParser::class, ComponentScope.PROVIDER, LocationPermissionsCondition.key) { c, d ->
            LocationPermissionsConditionProvider().invoke(c, d) as JsonConditionParser
        }
        val condition = container.get<JsonConditionParser>(LocationPermissionsCondition.key)

        // Before any grant the condition gives false. It takes no parameters, hence null.
        assertEquals(false, condition.evaluate(null))
        val seen = runBlocking {
            val job = async { condition.observe(null).take(2).toList() }
            // runBlocking runs everything on one thread, so the async body starts only once the
            // parent suspends. yield lets the collector subscribe and receive the current false
            // before the value changes to true.
            yield()
            granted.value = true
            job.await()
        }
        // take(2) ends the collection after the initial false and the true that follows the
        // change.
        assertEquals(listOf(false, true), seen)
        assertEquals(true, condition.evaluate(null))
    }
}
