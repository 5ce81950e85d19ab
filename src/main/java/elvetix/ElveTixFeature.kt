/*
 * Check-in logic behind the Elvetix screen. saveCheckIn reads the stored Pelvalia token and calls
 * the backend through ElvetixApiCaller. On failure it turns the attempt into a deferred command
 * state before rethrowing. openSuccessPage resolves a link to a route and navigates to it. The
 * deferred service is fetched from the root graph only when a check-in fails.
 */
package elvetix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.di.get
import app.installation.LocalStorageNodes
import app.installation.LocalStorageResolver
import app.modules.PelvaliaApi
import app.translation.TextTranslator
import app.utils.pelvaliaStorage
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import com.allevan.pelvalia.elvetix.SuccessPage
import deferredcommand.DeferredCommand
import deferredcommand.DeferredCommandService
import di.AppComponent
import navigation.DeepLinkResolver
import pelvalia.elvetix.ElvetixApiCaller
import pelvalia.elvetix.ElvetixDeferredCommand
import permissions.PermissionManager
import screen.ScreenState

/**
 * The view model of the Elvetix check-in screen: it checks a scanned module in with the
 * credentials the Pelvalia registration stored for the project, and opens the success page.
 */
class ElveTixFeature internal constructor(
    private val pelvaliaAPI: PelvaliaApi,
    val permissionManager: PermissionManager,
    val translator: TextTranslator,
    private val sessionManager: ScreenState,
    private val localStorage: LocalStorageResolver,
    private val deepLinkResolver: DeepLinkResolver,
    private val routeNavigator: RouteNavigator,
    private val deferredCommand: DeferredCommand,
) : ViewModel() {

    /**
     * Checks [moduleId] in at [checkinUrl]; throws when no one is registered on this device or
     * the backend refuses the check-in. A refused check-in is deferred: the deferred command
     * service retries it at a later resume.
     */
    suspend fun saveCheckIn(moduleId: String, checkinUrl: String) {
        val storage = localStorage.project.pelvaliaStorage
        // Checked before the try, so a missing token throws IllegalStateException and nothing is
        // deferred.
        val jwt = checkNotNull(storage.jwt().value.get()) { "No Pelvalia registration stored" }
        try {
            // A null user token is sent as an empty string.
            ElvetixApiCaller(jwt, pelvaliaAPI).checkIn(checkinUrl, moduleId, storage.userToken().value.get().orEmpty())
        } catch (e: Exception) {
            // Records the url and the module together with the name of the project's storage key.
            val checkIn = ElvetixCheckIn(checkinUrl, moduleId, LocalStorageNodes.keyOf(localStorage.project).name)
            // toCommandState is scoped to ElvetixDeferredCommand, which is why the injected
            // command is cast.
            val state = with(deferredCommand as ElvetixDeferredCommand) { checkIn.toCommandState() }
            AppComponent.scope().get<DeferredCommandService>().defer(state)
            // Rethrown after deferring, so the caller still handles the failure.
            throw e
        }
    }

    /**
     * Opens the success page's redirection link from [origin].
     */
    fun openSuccessPage(successPage: SuccessPage, origin: Fragment) {
        // A link that resolves to null opens nothing.
        deepLinkResolver.resolveRoute(successPage.redirectionUrl, null)?.let { routeNavigator.navigate(it, origin) }
    }
}
