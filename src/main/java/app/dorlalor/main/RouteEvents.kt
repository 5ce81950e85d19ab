package app.dorlalor.main

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands a route to the activity's route events, which navigate it; true when the flow took it
 * (the events keep the last route for late collectors, so it always does).
 */
fun <T> MutableSharedFlow<T>.handle(route: T): Boolean = tryEmit(route)
