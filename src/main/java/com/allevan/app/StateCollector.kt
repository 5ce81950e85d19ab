/*
 * Looks up the ContentLoader in the root graph on each call and suspends until it returns. Nothing
 * is cached, so each call loads again, and a failure from load reaches the caller.
 */
package com.allevan.app

import app.content2.ContentLoader
import app.di.get
import com.allevan.core.content.manager.Content
import di.AppComponent

/**
 * Loads the app's content through the root graph's ContentLoader; KibaApplication waits for it, so
 * that the first screen is built from loaded content.
 */
class StateCollector {
    suspend fun load(): Content {
        val loader: ContentLoader = AppComponent.get().get()
        return loader.load()
    }
}
