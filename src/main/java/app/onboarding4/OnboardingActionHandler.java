/*
 * Contract for running an onboarding page action against its main action card as a suspending
 * call, with the result returned through the Continuation.
 */
package app.onboarding4;

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

import kotlin.coroutines.Continuation;

import onboardingui.MainActionCardView;

public interface OnboardingActionHandler {
	Object executeAction(OnboardingPageAction onboardingPageAction, MainActionCardView mainActionCardView, Continuation continuation);
}
