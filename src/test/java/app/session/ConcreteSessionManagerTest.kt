/*
 * Tests ConcreteSessionManager's resume and pause rounds with collaborators built as dynamic
 * proxies. The loader and repository proxies record the names of the methods called on them into
 * one shared list. The assertions therefore check both which calls were made and their order
 * across two rounds. The remaining collaborators are non-recording proxies that answer null to
 * every call.
 */
package app.session

import app.content2.ContentLoader
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import com.allevan.lorroren.navigation.route.NavigationRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.lang.reflect.Proxy

class ConcreteSessionManagerTest {
    /**
     * Every recording proxy appends to this one list, so loader and repository calls interleave in
     * the order they happened.
     */
    private val calls = mutableListOf<String>()
    private val latest = Content(ContentArchive(File("latest.zip"), "secret"), 2, 1, "demo")

    // An instance of the interface that records its calls and answers [answer] to them
    private inline fun <reified T> fake(record: Boolean = false, noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val arguments = args ?: arrayOf()
            // Only the method name is recorded, not the arguments; a fake built with record false
            // adds nothing.
            if (record) calls.add(method.name)
            answer(method.name, arguments)
        } as T

    @Test
    fun theFirstResumeInitializesTheContentLaterOnesApplyTheLatestAndAPauseWaitsForThem() = runBlocking {
        val loader = fake<ContentLoader>(true) { _, _ -> latest }
        // getLatest returns the same latest content, and applyContent returns its first argument,
        // so the content applied comes back unchanged.
        val repository = fake<ContentRepository>(true) { name, args ->
            when (name) {
                "getLatest" -> latest
                "applyContent" -> args[0]
                else -> null
            }
        }
        val manager = ConcreteSessionManager(
            CoreConfigurationHolder(), loader, repository, di.ComponentProvider(ota.OTAContentRepository::class, fake(), Unit),
            fake<NavigationRouter>(), CoroutineScope(Dispatchers.Default), fake<Logger>(),
        )

        manager.resume()
        manager.pause()
        // The first round leaves exactly one call, initialize, by the time pause has returned.
        assertEquals(listOf("initialize"), calls)

        manager.resume()
        manager.pause()
        // The second round adds getLatest and then applyContent, without a second initialize.
        assertEquals(listOf("initialize", "getLatest", "applyContent"), calls)
    }
}
