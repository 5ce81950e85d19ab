/*
 * Checks command dispatch through the service container. CommandsModule supplies the handler, and
 * the test binds a recording parser under one command key. A run can only be seen after the main
 * looper is idled, whereas a key with no parser fails at once inside execute.
 */
package app.commands

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import com.allevan.lorroren.commands.CommandInfo
import di.AppComponent
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * CommandsModule's command handler runs a command through the parser bound under the command's
 * key, on the main thread, with the host fragment it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommandsModuleTest {
    private val container = ServiceContainer()
    /**
     * Records each parse call's element and host, so the test can check that both arrived
     * unchanged.
     */
    private val ran = mutableListOf<Pair<JsonElement?, Fragment>>()
    /**
     * Name and version together form the key the parser is bound under; the refusal test uses a
     * different name.
     */
    private val open = CommandInfo.Key("Test.Open", 1)

    @Before
    fun bind() {
        // Points the global graph at this container, so lookups made through AppComponent see the
        // bindings below.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(CommandsModule())
        // The parser is bound with the command key as its parameter, so a command carrying any
        // other key finds no parser.
        container.bind(CommandParser::class, ComponentScope.PROVIDER, open) { _, _ ->
            object : CommandParser {
                // also records the call as a side effect and still returns the flow.
                override fun parse(element: JsonElement?, host: Fragment) = flowOf(true).also { ran += element to host }
            }
        }
    }

    @Test
    fun aCommandRunsThroughTheParserOfItsKeyWithTheHost() {
        val host = Fragment()
        container.get<CommandHandler>().execute(CommandInfo(open, JsonPrimitive("page-2")), host)
        // Runs the posted work; without this idle, ran would still be empty here.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ran.size)
        assertEquals(JsonPrimitive("page-2"), ran[0].first)
        assertSame(host, ran[0].second)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aCommandWithoutAParserIsRefused() {
        // The exception comes straight out of execute, so no looper idle is needed for it to
        // surface.
        container.get<CommandHandler>().execute(CommandInfo(CommandInfo.Key("Test.Unknown", 1)), Fragment())
    }
}
