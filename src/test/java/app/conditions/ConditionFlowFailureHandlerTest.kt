/*
 * Checks that when a condition's check flow fails, the failure handler emits the condition's
 * default value and logs one error naming the condition. The global graph is a reflection proxy
 * that answers only Logger-returning methods, returning null for all others. This is how the
 * handler's logger lookup receives the recording logger.
 */
package app.conditions

import com.allevan.core.conditions.ConditionInfo
import di.AppComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import locale.LocaleSettings
import log.LogLevel
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test

class ConditionFlowFailureHandlerTest {
    @Test
    fun failedCheckIsLoggedAndEmitsTheConditionsDefault() = runBlocking {
        val logged = mutableListOf<Pair<LogLevel, String>>()
        val logger = Logger { level, message, _, _, _ -> logged.add(level to message) }
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, _ ->
            if (method.returnType == Logger::class.java) logger else null
        } as LocaleSettings
        val emitted = mutableListOf<Boolean>()
        // The default here is true, and it is the only value the handler may emit.
        val info = ConditionInfo(ConditionInfo.Key("Core.Location.Region"), true)

        ConditionFlowFailureHandler(info).handle(FlowCollector { emitted.add(it) }, IllegalStateException("no location"))

        assertEquals(listOf(true), emitted)
        assertEquals(listOf(LogLevel.ERROR to "Condition checking failed for $info"), logged)
    }
}
