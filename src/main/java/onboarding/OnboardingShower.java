/*
 * Shows onboarding pages in a fragment container. It shows nothing when there is no session value,
 * when no configuration is loaded, or when an onboarding fragment is already present. Otherwise it
 * filters the configured pages through shownFilter and adds an OnboardingFragment only if at least
 * one page is left.
 */
package onboarding;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.di.bindings.SessionHolder;

import app.cache.EmptyConfiguration;

import app.conditions.ConditionSetEvaluator;

import app.lorroren.FragmentTransactions;

import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration;

import java.util.ArrayList;
import java.util.Collection;

import filters.ConditionFilters;

import screens.OnboardingFragment;

public final class OnboardingShower implements OnboardingDisplay
{
	public final EmptyConfiguration configFlow;

	/**
	 * The evaluator with which the configured pages are filtered.
	 */
	public final ConditionSetEvaluator shownFilter;
	
	public OnboardingShower(EmptyConfiguration configFlow, ConditionSetEvaluator shownFilter)
	{
		this.configFlow = configFlow;
		this.shownFilter = shownFilter;
	}

	@Override
	public final void show(FragmentManager fragment, int containerId)
	{
		SessionHolder.Companion.getClass();

		// A null session value ends the call without touching the fragment manager.
		Fragment value = (Fragment) SessionHolder.sessionFlow.getValue();

		if (value == null)
		{
			return;
		}

		// This reads the current value of the state flow once. Later updates do not start a new
		// show.
		OnboardingConfiguration configuration = (OnboardingConfiguration) ((MutableStateFlow) configFlow.configurationFlow).getValue();

		if (configuration == null)
		{
			return;
		}

		final Fragment onboardingFragment = FragmentTransactions.findOnboardingFragment(fragment);

		// Returning here keeps a second onboarding fragment from being added on top of the
		// existing one.
		if (onboardingFragment != null)
			return;
		
		final ArrayList unseenPages = ConditionFilters.filter((Collection) configuration.getPages(), shownFilter);
		// If every page is filtered out, no fragment is added.
		if (!unseenPages.isEmpty()) {
			OnboardingContext onboardingContext = new OnboardingContext(null, unseenPages, null, true);
			OnboardingFragment.Companion.getClass();
			FragmentTransactions.addFeature(
				fragment,
				containerId,
				OnboardingFragment.Companion.newInstance(onboardingContext),
				"appOnboardingFragment"
			);
		}
	}
}
