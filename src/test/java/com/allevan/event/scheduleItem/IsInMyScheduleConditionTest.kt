/*
 * Loads the app and core modules into a fresh container and adds item 10 to the favourites list
 * bound as "MySchedule". It then resolves the condition parser under IsInMyScheduleCondition's key
 * and checks that it answers true for that id. Passing shows the container wires that condition to
 * that list.
 */
package com.allevan.event.scheduleItem

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The content's "Event.IsInMySchedule" condition as ScheduleItemModule binds it, over "MySchedule". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsInMyScheduleConditionTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun anItemAddedToMyScheduleMeetsTheCondition() {
        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        testing.startWorkManager()
        // The graph and WorkManager are set up before loadAssemblies runs, in the same order the
        // app start uses.
        container.loadAssemblies(emptyList())

        // The star-projected type is enough, because addFavorite takes a FavoriteItem rather than
        // a T.
        container.get<MutableFavoriteIds<*>>("MySchedule").addFavorite(object : FavoriteItem { override val itemId: Any = 10L })

        // The condition is resolved by its key as the general JsonConditionParser type, not as its
        // own class.
        val condition = container.get<JsonConditionParser>(IsInMyScheduleCondition.conditionKey)
        assertTrue(condition.evaluate(Json.parseToJsonElement("""{"scheduleItemId":10}""")))
    }
}
