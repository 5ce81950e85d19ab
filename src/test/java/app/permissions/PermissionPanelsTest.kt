/*
 * Runs one camera request three times against the fully wired app container. With no rationale
 * wanted the system is asked and refused. With a rationale wanted the rationale dialog comes
 * first, and its positive button leads to a second refusal. Last, the settings dialog's positive
 * button starts the app's settings. Each step drains the main looper, because dialogs and
 * emissions are posted there.
 */
package app.permissions

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.lorroren.navigation.route.RouteHandler
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The permission manager as the app's modules bind it, asked for the camera over an activity that
 * it observes as KibaMainActivity has it observe: a refused permission is explained by the
 * rationale panel while Android wants one, else the settings panel opens the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionPanelsTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()

        const val CAMERA = "android.permission.CAMERA"
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The two panels differ in title, which is how the test tells which dialog is showing.
     */
    private val rationale = RationalePanelConfig("Camera", "Scanning a badge needs the camera.", "Continue")
    /**
     * Opens the details settings page of this app's own package; the same intent is matched
     * against the activity started at the end.
     */
    private val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
    private val settings = SettingsPanelConfig("Camera off", "Allow the camera in the settings.", "Settings", "Not now", settingsIntent)

    @Test
    fun aRefusedPermissionShowsTheRationaleWhileAndroidWantsOneThenTheSettingsPanel() {
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        container.get<RouteHandler>()
        val manager = container.get<PermissionManager>()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The manager is added as an observer before setup(), so it sees the activity pass through
        // every lifecycle step.
        controller.get().lifecycle.addObserver(manager)
        val activity = controller.setup().get()
        val scope = CoroutineScope(Dispatchers.Main)
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun request() = mutableListOf<Any?>().also { answers ->
            manager.requestWithRationale(activity, rationale, settings, CAMERA).onEach { answers += it }.launchIn(scope)
            idle()
        }
        // the manager's jobs run on its background scope
        fun waitFor(condition: () -> Boolean) {
            // Gives up after ten seconds without failing, so a timeout shows up as the assertion
            // that follows.
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                // Draining the main looper each turn lets work posted back from the background
                // reach the activity and the collectors.
                idle()
            }
        }
        // The last request already refused, compared by identity, so refuse() waits for a request
        // it has not answered yet.
        var answered: Any? = null
        fun refuse() {
            waitFor { shadowOf(activity).lastRequestedPermission.let { it != null && it !== answered } }
            val asked = shadowOf(activity).lastRequestedPermission
            answered = asked
            // as the system answers: through the activity's dispatch, which ends the request
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED))
            // The extras hold the asked names and one denial for the one name, under the keys the
            // dispatch reads them from.
            ReflectionHelpers.callInstanceMethod<Any>(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode), ClassParameter.from(Intent::class.java, answer))
            idle()
        }
        fun tap(button: Int) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            idle()
        }

        // the system's settings app, which opens the app's settings
        shadowOf(app.packageManager).addResolveInfoForIntent(settingsIntent, ResolveInfo().apply {
            // With this entry the settings intent resolves to an activity, so the panel's button
            // has something to start.
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" }
        })

        val first = request()
        refuse()
        // No rationale is wanted yet, so the first refusal goes straight to the system and yields
        // false.
        assertEquals(listOf<Any?>(false), first)

        // After a refusal with a rationale wanted, the next request must show the "Camera" panel
        // first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        val second = request()
        assertEquals("Camera", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        tap(DialogInterface.BUTTON_POSITIVE)
        refuse()
        // The answer comes from the manager's background scope, so it is awaited rather than read
        // at once.
        waitFor { second.isNotEmpty() }
        assertEquals(listOf<Any?>(false), second)

        // With no rationale wanted after a refusal, the manager turns to the settings panel.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        request()
        assertEquals("Camera off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        tap(AlertDialog.BUTTON_POSITIVE)
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " " + settingsIntent.data, opened.action + " " + opened.data)
        scope.cancel()
    }
}
