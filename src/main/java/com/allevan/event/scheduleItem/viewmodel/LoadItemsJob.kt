/*
 * Pairs one reducer with one state so the item load can run later; each call to run builds a fresh
 * continuation and returns the action it yields.
 */
package com.allevan.event.scheduleItem.viewmodel

import kotlin.coroutines.Continuation

/**
 * The schedule reducer's loading of its items for [state]; it ends with the action carrying them.
 * ([continuation] is the compiled lambda's completion, which callers leave null.)
 */
class LoadItemsJob(
    private val reducer: ScheduleReducer,
    private val state: ScheduleState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) {
    suspend fun run(): ScheduleAction = ReduceLoadedItemsContinuation(reducer, state).invokeSuspend()
}
