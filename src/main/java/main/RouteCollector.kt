/*
 * A suspending route handler. Each call first suspends until the session holder emits a non-null
 * session, then picks the root fragment, then waits for that root to start before the graph's
 * Router navigates. Failures are caught per route, so collection goes on.
 */
package main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.bindings.SessionStateHolder
import app.di.get
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.lifecycle.whenStarted
import logging.error

/**
 * Navigates each route the main activity collects, from the session's root: a route that comes
 * before the first root is shown waits for it, and then until that root is started (its view,
 * where the routes' screens go, is made). A route whose feature can't build its screen is logged,
 * and the routes after it are still navigated.
 */
class RouteCollector(private val activity: FragmentActivity, completion: Continuation<*>?) : suspend (Route) -> Unit {
    override suspend fun invoke(route: Route) {
        SessionStateHolder.sessionFlow.filterNotNull().first()
        // The activity's primary navigation fragment wins. Only without one is the session value
        // itself taken as the root, and a value that is not a Fragment throws ClassCastException.
        val root = activity.supportFragmentManager.primaryNavigationFragment
            ?: SessionStateHolder.sessionFlow.value as Fragment
        // whenStarted suspends while root is below STARTED and runs the block once it is; the next
        // route is handled only after this returns.
        root.whenStarted {
            runCatching { AppComponent.koin().get<Router>().navigate(route, root) }
                .onFailure { AppComponent.koin().logger().error("Couldn't navigate to $route", it) }
        }
    }
}
