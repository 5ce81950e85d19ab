/*
 * Checks that RouteCollector holds a route while SessionHolder has no root, and also while the
 * root fragment is set but not started. It then navigates the route from that root once the
 * fragment is added. A dynamic proxy stands in for Router and records the two arguments of each
 * navigate call. The proxy is bound in a ServiceContainer, which the app graph reaches through a
 * LocaleSettings proxy. The main looper is drained after each step, so pending work runs before
 * the recorded calls are checked.
 */
package main

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.bindings.SessionHolder
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import java.lang.reflect.Proxy
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import locale.LocaleSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteCollectorTest {
    @Test
    fun aRouteBeforeTheFirstSessionRootWaitsAndIsNavigatedFromThatRootOnceItIsStarted() {
        val navigated = mutableListOf<Pair<Any?, Any?>>()
        // Every other method on this proxy returns null, so only the two-argument navigate is
        // recorded.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Router::class.java)) { _, method, args ->
            if (method.name == "navigate" && args?.size == 2) navigated.add(args[0] to args[1])
            null
        } as Router
        val container = ServiceContainer()
        container.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Router::class.java), ComponentScope.SINGLETON, Unit) { _, _ -> router }
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: arrayOf()))
        } as LocaleSettings
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val route = Route.External("https://example.invalid/map")
        // The session state is static, so it is reset first to start without a root.
        SessionHolder.sessionState.value = null

        // The collector runs in a coroutine on the activity's lifecycle scope, and the assertions
        // below observe it between looper drains.
        activity.lifecycleScope.launch { RouteCollector(activity, null).invoke(route) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Any?, Any?>>(), navigated)
        // the root is set before it is shown: the route waits until it is started
        val root = Fragment()
        SessionHolder.sessionState.value = root
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Any?, Any?>>(), navigated)
        // commitNow adds the fragment synchronously to the already started activity, which brings
        // the root to the started state.
        activity.supportFragmentManager.beginTransaction().add(root, null).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call is expected, with the route and the root fragment as its two arguments.
        assertEquals(listOf<Pair<Any?, Any?>>(route to root), navigated)
    }
}
