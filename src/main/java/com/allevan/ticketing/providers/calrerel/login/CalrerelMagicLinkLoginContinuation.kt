package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.onboarding.CalrerelLoginFragment as OnboardingServiceHandle
import app.onboarding.CalrerelLoginVerifyTokenBlock as CalrerelLoginVerifyToken
import scopes.getOrCreateScope
import androidx.fragment.app.Fragment as ScreenHost
import storage.tokenStorage
import app.installation.preferences
import ui.findVisibleFragment

suspend fun calrerelMagicLinkLogin(
    fragment: ScreenHost?,
    data: CalrerelLoginMagicLinkCommand.MagicLinkCommandData,
    command: CalrerelLoginMagicLinkCommand,
) {
    val activeFragment = fragment ?: return
    // With no host or no visible fragment, this returns early and the token is neither verified
    // nor stored.
    val visibleFragment = activeFragment.findVisibleFragment() ?: return

    if (visibleFragment is OnboardingServiceHandle) {
        // User is currently on onboarding
        val onboardingScope = visibleFragment.getOrCreateScope()
        // On onboarding the token goes straight to verification in the onboarding scope and is
        // never written to token storage.
        val serviceCommand = CalrerelLoginVerifyToken(
            onboardingService = visibleFragment,
            token = data.token
        )

        onboardingScope.launch(block = serviceCommand)
    } else {
        // User already navigated out of onboarding
        val link: Route = command.settings.resolveRoute(data.routeLink, null) ?: return

        // Store the magic link token before navigating
        command.repository.preferences.tokenStorage().magicLinkToken().set(data.token)

        command.router.navigate(link, activeFragment)
    }
}

/**
 * The magic-link command's login, launched in its scope: [calrerelMagicLinkLogin] from the
 * command's host.
 */
class CalrerelMagicLinkLoginContinuation(
    private val fragment: ScreenHost?,
    private val data: CalrerelLoginMagicLinkCommand.MagicLinkCommandData,
    private val command: CalrerelLoginMagicLinkCommand,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // the fragments are looked at on the main thread, whatever the command's scope runs on
    override suspend fun invoke(scope: CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { calrerelMagicLinkLogin(fragment, data, command) }
}
