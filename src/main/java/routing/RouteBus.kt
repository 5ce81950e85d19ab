/*
 * Carries routes into the main activity from anywhere in the app.
 */
package routing

import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide route bus: routes sent from outside the main activity, which navigates them
 * together with its own route events.
 */
object RouteBus {
    /**
     * With no collector an emitted route is dropped; one extra buffer slot lets an emit go through
     * without waiting for the collector.
     */
    val events = MutableSharedFlow<Route>(extraBufferCapacity = 1)
}
