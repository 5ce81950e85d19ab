/*
 * Checks that the manager runs automations one after another, in the order they are asked for. It
 * also checks that the manager finds an automation by the key it is bound under in the container.
 * Step appends its name only after its optional gate completes, so the test decides when each run
 * ends.
 */
package com.allevan.event.automation

import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ConcreteAutomationManagerTest {
    /**
     * JUnit creates a new instance for each test, so each test gets an empty container.
     */
    private val container = ServiceContainer()

    private class Step(val name: String, val done: MutableList<String>, val gate: CompletableDeferred<Unit>? = null) : Automation {
        override suspend fun execute() {
            // With a gate, the step suspends here, so its name is appended only once the test
            // completes the gate.
            gate?.await()
            done += name
        }
    }

    @Test
    fun anAutomationRunsOnlyOnceThePreviousOneHasFinished() = runBlocking {
        val done = mutableListOf<String>()
        val gate = CompletableDeferred<Unit>()
        // The manager gets the runBlocking scope, so the automations it starts run on the test's
        // single thread.
        val manager = ConcreteAutomationManager(container, LogDispatcher(), this)

        manager.runAutomation(Step("first", done, gate))
        val secondGate = CompletableDeferred<Unit>()
        // UNDISPATCHED runs the async body at once up to its first suspension, so the second
        // request is made before the third.
        val second = async(start = CoroutineStart.UNDISPATCHED) { manager.runAutomation(Step("second", done, secondGate)) }
        // asked for at the same time as the second, it waits for the second too
        val third = async(start = CoroutineStart.UNDISPATCHED) { manager.runAutomation(Step("third", done)) }
        // Lets started coroutines run until they suspend, with the first step held at its gate.
        yield()
        // the second waits for the first, which waits for its gate
        assertEquals(emptyList<String>(), done)
        gate.complete(Unit)
        second.await()
        secondGate.complete(Unit)
        // The third call's result is joined, which waits until "third" has been appended.
        third.await().join()

        assertEquals(listOf("first", "second", "third"), done)
    }

    @Test
    fun automationsAreFoundByTheKeyTheyAreBoundUnder() {
        val key = Automation.Key("Event.AddedToMySchedule")
        val bound = Step("bound", mutableListOf())
        // bind takes a KClass, so Reflection turns the Java class into one; PROVIDER scope calls
        // the factory, which hands back the same bound instance.
        container.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Automation::class.java), ComponentScope.PROVIDER, key) { _, _ -> bound }
        // GlobalScope serves here because this test runs no automation.
        val manager = ConcreteAutomationManager(container, LogDispatcher(), kotlinx.coroutines.GlobalScope)

        // assertSame checks that the instance the factory returned comes back, not an equal copy.
        assertSame(bound, manager.findAutomation(key))
        // an unknown key is logged and gives no automation
        assertNull(manager.findAutomation(Automation.Key("Event.Unknown")))
    }
}
