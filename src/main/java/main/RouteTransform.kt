/*
 * A flow transform step: it emits only the events that are Route instances and drops everything
 * else, null included.
 */
package main

import com.allevan.lorroren.navigation.route.Route
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the route events that are routes (the view model's events are untyped).
 */
class RouteTransform(arity: Int, completion: Continuation<*>?) : suspend (FlowCollector<Route>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Route>, event: Any?) {
        if (event is Route) collector.emit(event)
    }
}
