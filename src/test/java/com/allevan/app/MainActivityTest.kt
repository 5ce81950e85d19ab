/*
 * Tests MainActivity in isolation. A plain Application replaces the app's own, and a hand-built
 * ServiceContainer filled with reflective fakes sits behind AppComponent.graph. The fake
 * SessionManager exposes a MutableStateFlow. Publishing a fragment into that flow must put the
 * fragment into the first screen's container as the primary navigation fragment, call
 * OnboardingDisplay.show once and hide the launch layout.
 */
package com.allevan.app

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import app.di.bindings.SessionManager
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.remotestate.RemoteStateDispatcher
import app.result.Storage
import app.cache.CacheStore as ClearableCache
import di.AppComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import locale.LocaleSettings
import navigation.DeepLinkResolver
import notification.PushRegistrar
import onboarding.OnboardingDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import permissions.PermissionManager
import result.FragmentNavigator
import screen.ScreenState
import tracking.ContentRepository

/**
 * Robolectric creates a bare Application, so the app's own startup never runs and the graph set
 * below is the only one MainActivity sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {
    private val container = ServiceContainer()

    /**
     * Converts the Java class to its KClass and binds the instance as a singleton under tag; the
     * factory ignores both of its arguments.
     */
    private fun <T : Any> bind(type: Class<T>, instance: Any, tag: Any = Unit) {
        container.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), ComponentScope.SINGLETON, tag) { _, _ -> instance }
    }

    // An instance of the interface whose calls return [answer] for a Flow and nothing otherwise
    private fun <T : Any> fake(type: Class<T>, answer: Flow<Any?>? = null, calls: MutableList<String>? = null): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            if (method.declaringClass != Any::class.java) calls?.add(method.name)
            // Object's equals, hashCode and toString are answered by identity and type name, so
            // the proxy can sit in collections and print readably; these calls are not recorded.
            when {
                method.name == "equals" && method.declaringClass == Any::class.java -> proxy === args[0]
                method.name == "hashCode" && method.declaringClass == Any::class.java -> System.identityHashCode(proxy)
                method.name == "toString" && method.declaringClass == Any::class.java -> type.simpleName
                else -> when (method.returnType) {
                    // Every Flow-returning method answers the same flow, or null when no flow was
                    // given.
                    Flow::class.java -> answer
                    // A primitive boolean cannot come back as null, so it answers false.
                    java.lang.Boolean.TYPE -> false
                    // Object-typed returns get Unit rather than null.
                    Any::class.java -> Unit
                    else -> null
                }
            }
        })

    @Test
    fun theSessionRootIsShownInTheFirstScreensContainerAndTheLaunchLayoutHidden() {
        // A bare Fragment is enough, because the test only checks where the fragment is placed.
        val root = Fragment()
        val session = MutableStateFlow<Any?>(null)
        val shown = mutableListOf<String>()
        bind(ClearableCache::class.java, fake(ClearableCache::class.java))
        bind(SessionManager::class.java, fake(SessionManager::class.java, session))
        bind(RemoteStateDispatcher::class.java, fake(RemoteStateDispatcher::class.java))
        bind(PermissionManager::class.java, fake(PermissionManager::class.java))
        bind(PushRegistrar::class.java, fake(PushRegistrar::class.java))
        bind(ScreenState::class.java, fake(ScreenState::class.java))
        bind(FragmentNavigator::class.java, fake(FragmentNavigator::class.java))
        // Only this fake records its calls, so shown lists every OnboardingDisplay method the
        // activity calls, in order.
        bind(OnboardingDisplay::class.java, fake(OnboardingDisplay::class.java, calls = shown))
        bind(ContentRepository::class.java, fake(ContentRepository::class.java))
        bind(DeepLinkResolver::class.java, fake(DeepLinkResolver::class.java))
        bind(Storage::class.java, Storage(null))
        bind(DeviceInfo::class.java, AndroidDeviceInfo())
        // Unconfined runs collectors on the thread that emits, so the emission below reaches them
        // without waiting for a dispatcher.
        bind(CoroutineScope::class.java, CoroutineScope(Dispatchers.Unconfined), "singleThreadScope")
        // Every graph call is forwarded to the container by reflection; Method.invoke rejects a
        // receiver that is not a LocaleSettings, so ServiceContainer must implement that
        // interface. args is null for a method with no arguments, hence the empty array.
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: arrayOf()))
        } as LocaleSettings

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the session manager publishes the root once it is built
        session.value = root
        // Fragment commits run later on the main looper, so the looper is idled before the checks.
        ShadowLooper.idleMainLooper()

        // startTab is an id on the activity, and the view it names must be a
        // FragmentContainerView.
        val firstScreen = activity.findViewById<View>(activity.startTab)!!
        assertEquals(FragmentContainerView::class.java, firstScreen.javaClass)
        assertSame(root, activity.supportFragmentManager.findFragmentById(activity.startTab))
        assertSame(root, activity.supportFragmentManager.primaryNavigationFragment)
        assertEquals(listOf("show"), shown)
        // The launch layout is the content frame's second child.
        val launchLayout = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(1)
        assertEquals(View.GONE, launchLayout.visibility)
    }
}
