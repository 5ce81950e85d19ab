package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.launch
import onboarding.OnboardingServiceHandle
import app.onboarding.CalrerelLoginVerifyToken
import scopes.getOrCreateScope
import screens.ScreenHost
import storage.tokenStorage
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
