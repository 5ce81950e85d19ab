package app.list.store

import kotlinx.coroutines.CoroutineScope

/** What the lists' stores share: where their effects run, and the middleware every action passes. */
class StoreDependencies(@JvmField val effects: CoroutineScope, @JvmField val middleware: List<(Any) -> Unit>)
