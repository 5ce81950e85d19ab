/*
 * Holds the suspended state of ConcreteOnboardingPageActionHandler.executeAction: the last resumed
 * result, a label, and two saved values, actionData and actionPayload. When resumed, invokeSuspend
 * stores the result and calls executeAction again with this object as its continuation.
 */
package app.onboarding4;

import com.allevan.lorroren.onboarding.pages.ConcreteOnboardingPageActionHandler;
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

import coroutines.Continuation;

import continuations.ContinuationImpl;
import continuations.CoroutineMetadata;

import onboardingui.MainActionCardView;

import repository.ContentRepository;

@CoroutineMetadata(c = "com.allevan.lorroren.onboarding.pages.ConcreteOnboardingPageActionHandler", f = "ConcreteOnboardingPageActionHandler.kt", l = {56, 64, 73, 87, 101}, m = "executeAction")
public final class ExecuteActionContinuation extends ContinuationImpl {
	public Object actionData;
	public ContentRepository actionPayload;
	public final ConcreteOnboardingPageActionHandler handler;
	public int label;
	public Object result;

	public ExecuteActionContinuation(ConcreteOnboardingPageActionHandler concreteOnboardingPageActionHandler, Continuation<? super ExecuteActionContinuation> continuation) {
		super((Continuation) continuation);
		this.handler = concreteOnboardingPageActionHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label and keeps its lower bits.
		this.label |= Integer.MIN_VALUE;
		// The action and the view are passed as null, so on re-entry the call gets its saved state
		// only from this object's fields.
		return this.handler.executeAction((OnboardingPageAction) null, (MainActionCardView) null, this);
	}
}
