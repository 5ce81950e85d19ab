package onboarding;

import fragments.ServiceRequest;

/**
 * Display onboarding pages in the given fragment, with the given id container.
 */
public interface OnboardingDisplay
{
	/**
	 * containerId is the id of the view that receives the onboarding pages.
	 */
	abstract void show(ServiceRequest fragment, int containerId);
}
