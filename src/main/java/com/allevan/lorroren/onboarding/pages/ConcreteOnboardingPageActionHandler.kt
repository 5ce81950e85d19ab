/*
 * Turns a tapped button's action into a yes-or-no answer about the page being done. Complete
 * answers at once, Execute waits for the command's prepared flow to produce its first value, and
 * Present opens the feature through the router with the card as origin and answers no.
 */
package com.allevan.lorroren.onboarding.pages

import app.commands.CommandHandler
import app.onboarding4.OnboardingActionHandler
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import kotlinx.coroutines.flow.first
import onboardingui.MainActionCardView

/**
 * Runs the action of a tapped onboarding page button from the card that shows the page. The
 * result (a Boolean) tells whether the page is done: a completion always is, a command when it
 * succeeded (prepared against the card, CommandHandler.prepare); a presented feature is not, as it
 * goes over the onboarding (pushed on its host, or in a sheet) and the card is there again once it
 * is closed.
 */
class ConcreteOnboardingPageActionHandler(
    private val commandHandler: CommandHandler,
    private val router: Router,
) : OnboardingActionHandler {

    /**
     * Only the first value of the prepare flow is awaited; an empty flow throws
     * NoSuchElementException, and a value that is not a Boolean throws ClassCastException.
     */
    override suspend fun executeAction(action: OnboardingPageAction, view: MainActionCardView): Boolean = when (action) {
        is OnboardingPageAction.Complete -> true
        is OnboardingPageAction.Execute -> commandHandler.prepare(action.command, view).first() as Boolean
        is OnboardingPageAction.Present -> {
            // The card is the origin, so a feature that cannot go into a sheet is pushed onto the
            // outermost controller above the card.
            router.navigate(view, action.feature, RouteHandler.PRESENT)
            // Answered at once, without waiting for the presented feature to close.
            false
        }
    }
}
