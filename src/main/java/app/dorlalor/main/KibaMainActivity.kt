/*
 * Shows a launch layout until the session manager emits a root fragment, then puts that root in
 * the start tab's container and hides the layout. On a fresh start the activity clears the cache.
 * After the first back stack change it redirects the launch intent, trying a notification route,
 * then a deep link, then a Firebase dynamic link. Each of these resolves to a Route that is handed
 * to the view model's events. Lifecycle callbacks pause and resume the screen state, start and
 * stop the tracker, and refresh permissions. Back goes to an enabled session state first, then to
 * the innermost navigation controller that has a back stack, then to the default handling.
 */
package app.dorlalor.main

import app.di.get

import actions.ActionDispatcher
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cache.CacheStore as ClearableCache
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.allevan.lorroren.R
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.route.Route
import app.ui.viewbinding.ConstraintLayoutBinding
import di.AppComponent
import di.inject
import events.PushNotificationOpened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.serialization.json.Json
import logging.error as logError
import logging.warn as logWarning
import navigation.DeepLinkResolver
import notification.PushRegistrar
import onboarding.OnboardingDisplay
import permissions.PermissionManager
import app.permissions3.ManifestPermissions.getManifestPermissions as manifestPermissions
import app.remotestate.RemoteStateDispatcher
import result.FragmentNavigator
import app.result.Storage
import screen.ScreenState
import tracking.ContentRepository
import java.util.ArrayList
import java.util.NoSuchElementException

abstract class KibaMainActivity : BaseActivity(0) {
    /**
     * Inflated lazily, on first use in onPostCreate; setRootLayoutIfNeeded reads the same instance
     * later to hide its rootLayout.
     */
    private val contentBinding by lazy {
        ConstraintLayoutBinding.inflate(layoutInflater)
    }
    private val screenState: ScreenState by inject()
    private val fragmentNavigator: FragmentNavigator by inject()
    private val routeViewModel: MainViewModel by viewModels()
    private val themeState: RemoteStateDispatcher by inject()
    private val routerHost: OnboardingDisplay by inject()
    private val colorScheme: PermissionManager by inject()
    /**
     * Resolved eagerly from Koin by the "singleThreadScope" qualifier; the screen state's pause
     * and resume run on it.
     */
    private val singleThreadScope: CoroutineScope = AppComponent.koin().get("singleThreadScope")
    private val tracker: ContentRepository by inject()
    private val routeRegistry: DeepLinkResolver by inject()
    private val appState: Storage by inject()

    /**
     * Subclasses supply this. It serves as the container view id that the root fragment replaces,
     * and it is also passed to routerHost.show on every resume.
     */
    abstract val startTab: Int

    // the route events' view model, as MainActivity reads it
    val viewModel: MainViewModel get() = routeViewModel

    // false when the activity is recreated from saved state: its session is resumed, not new
    private var newSession = true

    override fun onCreate(bundle: Bundle?) {
        val isRecreatedState = bundle != null
        // Read later by observeSession, so it must be set before the session is observed.
        newSession = !isRecreatedState
        if (!isRecreatedState) AppComponent.koin().get<ClearableCache>().clear()
        // One-shot listener: removes itself on first call and handles the launch intent on a fresh start.
        lateinit var navigationListener: FragmentManager.OnBackStackChangedListener
        // Declared lateinit first so the lambda can refer to itself when it unregisters. It is
        // added before super.onCreate, so it is already in place for the first back stack change
        // that follows.
        navigationListener = FragmentManager.OnBackStackChangedListener {
            supportFragmentManager.removeOnBackStackChangedListener(navigationListener)
            if (!isRecreatedState) handleRedirectionIfAvailable(intent)
        }
        supportFragmentManager.addOnBackStackChangedListener(navigationListener)
        super.onCreate(bundle)
        lifecycleScope.launch { observeSession() }
        lifecycle.addObserver(themeState)
        lifecycle.addObserver(colorScheme)
        AppComponent.koin().get<PushRegistrar>()
    }

    override fun onStart() {
        super.onStart()
        tracker.start(this)
    }

    override fun onPause() {
        super.onPause()
        // Launched rather than awaited, so onPause returns without waiting for screenState.
        singleThreadScope.launch { screenState.pause() }
    }

    override fun onResume() {
        super.onResume()
        singleThreadScope.launch { screenState.resume() }

        // The manifest's permissions are read again on every resume, so a permission changed in
        // system settings while the activity was in the background is picked up.
        colorScheme.updatePermissions(manifestPermissions(this))
        routerHost.show(supportFragmentManager, startTab)
    }

    override fun onPostCreate(bundle: Bundle?) {
        super.onPostCreate(bundle)
        with(contentBinding) {
            // The launch layout is laid over the content at full size. It stays visible until a
            // root fragment is set.
            addContentView(
                rootLayout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            imageView.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        val currentSession = Storage.sessionState
        // An enabled session state takes back first. Otherwise the list is ordered innermost
        // controller first, so the deepest controller with entries pops. For example, with [B, A]
        // where B's child stack is empty and A's holds 2 entries, A pops one.
        if (currentSession?.isEnabled == true) currentSession.handleOnBackPressed()
        else {
            val firstNavigationController = collectNavigationControllers(supportFragmentManager)
                .firstOrNull { fm -> fm.childFragmentManager.backStackEntryCount > 0 }
            if (firstNavigationController != null) firstNavigationController.childFragmentManager.popBackStack()
            else super.onBackPressed()
        }
    }

    override fun onStop() {
        tracker.stop(this)
        super.onStop()
    }

    fun handleRedirectionIfAvailable(intent: Intent) {
        // Intents replayed from the recent apps list are not redirected again.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return
        // A null notification_id value is dispatched as an empty id rather than skipped.
        if (intent.extras != null && intent.extras?.containsKey("notification_id") == true) {
            val notificationString = intent.extras?.getString("notification_id") ?: ""
            val action = PushNotificationOpened(notificationString)
            ActionDispatcher.dispatch(AppComponent.koin(), action)
        }
        // Any non-null result stops the chain, including false, so a later handler runs only when
        // every earlier one returned null.
        lifecycleScope.launch(Dispatchers.Default) {
            intent.handleNotificationIntent()?.let { return@launch }
            intent.handleDeepLinkIntent()?.let { return@launch }
            intent.handleDynamicLinkIntent()
        }
    }

    private fun Intent.handleDeepLinkIntent(): Boolean? {
        return data.resolveRedirectUri()
    }

    private suspend fun Intent.handleNotificationIntent(): Boolean? {
        val intentExtras = extras
        // The onTap extra is tried first as a deep link string. It is null when the extra is
        // missing or the route doesn't resolve.
        val handledFromDeepLink: Boolean? = intentExtras?.getString("onTap")
            ?.let { routeString -> routeRegistry.resolveRoute(routeString, null) }
            ?.let(routeViewModel.events::handle)
        if (handledFromDeepLink != null) return handledFromDeepLink
        // Falls back to reading onTap as a JSON Route. A decode failure is logged as a warning and
        // yields null.
        val routeFromPayload: Route? = intentExtras?.let {
            runCatching {
                AppComponent.koin().get<Json>()
                    .decodeFromString(Route.serializer(), it.getString("onTap") ?: "")
            }
                .onFailure { error ->
                    AppComponent.koin().logger()
                        .logWarning("Couldn't resolve route", error)
                }
                .getOrNull()
        }
        return routeFromPayload?.let(routeViewModel.events::handle)
    }

    private suspend fun Intent.handleDynamicLinkIntent(): Boolean? {
        // The Firebase task is awaited as a deferred. Any exception, whether from lookup or from
        // resolving the link, is logged and turns into null.
        return runCatching {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this)
                .asDeferred()
                .await()
                ?.link
                ?.resolveRedirectUri()
        }
            .onFailure {
                AppComponent.koin().logger()
                    .logError("Unable to redirect to Firebase dynamic link.", it)
            }
            .getOrNull()
    }

    fun Uri?.resolveRedirectUri(): Boolean? {
        val route: Route? = this?.buildUpon()?.scheme(getString(R.string.app_deep_link_scheme))
            ?.toString()
            ?.let { routeRegistry.resolveRoute(it, null) }
        return route?.let(routeViewModel.events::handle)
    }

    // Shows each root the session manager builds (the onboarding, or the root feature, in its
    // host) in the start tab's container and hides the launch layout.
    // Observed while the activity is started: a stopped one leaves the roots to the activity in
    // front of it, and takes the session back when it is started again.
    private suspend fun observeSession() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            AppComponent.koin().get<SessionManager>()
                .observeSession(supportFragmentManager, newSession)
                .collect { root -> (root as? Fragment)?.let(::setRootLayoutIfNeeded) }
        }
    }

    private fun setRootLayoutIfNeeded(rootFragment: Fragment) {
        // a root this activity laid out already (shown again as it starts again) stays as it is
        @Suppress("DEPRECATION") if (rootFragment.fragmentManager === supportFragmentManager) return
        // The launch layout is hidden once a new root is about to appear.
        contentBinding.rootLayout.visibility = View.GONE
        // What was stacked over the old root (an onboarding shown over the app) goes with it, so
        // that back can't bring the old root back beside the new one (a pop can't be queued once
        // the state is saved; the root laid out again after a restore pops then).
        if (!supportFragmentManager.isStateSaved) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Committed with state loss allowed so that a root emitted after state is saved is still
        // shown instead of throwing.
        supportFragmentManager.beginTransaction()
            .replace(startTab, rootFragment)
            .setPrimaryNavigationFragment(rootFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Recurses into the last NavigationController found in each manager and appends it after its
     * nested ones, which gives a list ordered innermost first.
     */
    private fun collectNavigationControllers(fragmentManager: FragmentManager): ArrayList<NavigationController<*>> {
        return try {
            val fragments = fragmentManager.fragments
            val navigationController =
                fragments.last { it is NavigationController<*> } as NavigationController<*>
            val nestedControllers =
                collectNavigationControllers(navigationController.childFragmentManager)
            nestedControllers.add(navigationController)
            nestedControllers
        } catch (e: NoSuchElementException) {
            arrayListOf()
        }
    }

    companion object
}
