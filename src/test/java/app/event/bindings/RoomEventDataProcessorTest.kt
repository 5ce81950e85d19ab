/*
 * Runs the event processor on its own, without the module graph, over a Room helper, and checks
 * what the schedule then lists. The processor turns example content into a temporary folder, and
 * apply installs that folder. A schedule source over the same helper then reads the first list of
 * items, with their stages, performer ids and start hours.
 */
package app.event.bindings

import android.app.Application
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import app.schedule.data.ScheduleDataSource
import com.allevan.event.dao.RoomDatabaseHelper
import di.AppComponent
import java.io.File
import java.nio.file.Files
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomEventDataProcessorTest {
    @Test
    fun theExampleEventContentIsListedByTheScheduleOnceApplied() = runBlocking(Dispatchers.IO) {
        // The global graph must exist before the objects below are built; an empty container is
        // enough for it.
        AppComponent.graph = LocaleManager(LogDispatcher(), ServiceContainer(), null)
        val context = RuntimeEnvironment.getApplication()
        // Unconfined: the helper opens the applied database as soon as its file is set.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val helper = RoomDatabaseHelper(context, scope)
        // The Supplier gives the processor the helper's change flow, so both work on the same
        // database.
        val processor = RoomEventDataProcessor(Json { ignoreUnknownKeys = true }, context, scope, Supplier { helper.changes() })
        val target = Files.createTempDirectory("event").toFile()

        processor.process(File("stubs/example-data/content/demo-2026/event"), target)
        // process must come first, because apply takes the folder it filled.
        processor.apply(target)
        val items = ScheduleDataSource(helper, Dispatchers.Unconfined).loadItems(null).first()

        assertEquals(listOf("Opening concert", "Pottery workshop"), items.map { it.item.name })
        assertEquals(listOf("Main stage", "Barn"), items.map { it.stage?.name })
        assertEquals(listOf("p1"), items[0].item.performerIds)
        assertEquals(20, items[0].timeSlot.startDate?.hour)
    }
}
