package onboarding;

import androidx.fragment.app.FragmentManager;

/**
 * Display onboarding pages in the given fragment, with the given id container.
 */
public interface OnboardingDisplay
{
	/**
	 * containerId is the id of the view that receives the onboarding pages.
	 */
	abstract void show(FragmentManager fragment, int containerId);
}
