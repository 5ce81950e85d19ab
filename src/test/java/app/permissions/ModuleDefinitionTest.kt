/*
 * Builds the permission manager from ModuleDefinition's bindings in a container and asks it about
 * two permissions, of which the system grants one. It checks that only the granted one is
 * published on the flow held by PermissionManager.Defaults.
 */
package app.permissions

import android.app.Application
import android.content.Context
import app.di.container.ServiceContainer
import app.di.container.ComponentScope
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.google.android.gms.internal.measurement.e0_2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleDefinitionTest {
    @Test
    fun theBoundManagerPublishesTheGrantedOnesOfTheListedPermissions() {
        val container = ServiceContainer()
        container.registerAssemblies(ModuleDefinition())
        container.bind(Context::class, ComponentScope.PROVIDER, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        // Every call on this navigator returns null, so nothing navigates while the manager is
        // built.
        container.bind(RouteNavigator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RouteNavigator::class.java)) { _, _, _ -> null } as RouteNavigator
        }
        // Only the camera is granted; fine location stays refused, so the published set must leave
        // it out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val manager = e0_2.g(container.resolve(permissions.PermissionManager::class, Unit, FactoryDefinition())) as permissions.PermissionManager

        manager.updatePermissions(listOf("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"))

        // The flow is read from Defaults, not from the instance, so it is the same flow for any
        // manager in the process.
        assertEquals(setOf("android.permission.CAMERA"), permissions.PermissionManager.Defaults.grantedPermissionsFlow.value)
    }
}
