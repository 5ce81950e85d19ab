/*
 * A no-argument supplier whose kind picks one of three computations on the stored source object.
 * The source must be of the type that its kind expects, or the cast fails.
 */
package app.tabbar2;

import app.functions.NoArgFunction;

import app.reflect.StateProperty;

import app.collections.Intrinsics;
import app.pageid.PageIdProvider;
import app.norritia.ProjectSwitchingFragment;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

public final class ValueSupplier implements NoArgFunction {
	public final int kind;
	public final Object source;
	
	public ValueSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	
	@Override
	public final Object invoke() {
		Object source = this.source;
		// Kind 0 asks TabBarFragment for its feature infos, and kind 1 gives the screen height in
		// pixels, for example 1920 on a display 1920 pixels tall. Any other kind reads a page id.
		switch (kind) {
			case 0:
				return TabBarFragment.buildFeatureInfos((TabBarFragment) source);
			case 1:
				TimelineAdapter adapter = (TimelineAdapter) source;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				return Integer.valueOf(adapter.host.resources().getDisplayMetrics().heightPixels);
			default:
				StateProperty<Object>[] properties = ProjectSwitchingFragment.propertyDelegates;
				ProjectSwitchingFragment fragment = (ProjectSwitchingFragment) source;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				OnboardingPageLayoutData onboardingPageLayoutData = ((ProjectSwitchingLayoutData) fragment.getLayoutData()).onboardingPageLayoutData;
				// Throws the provider's missing-page-id exception when either the onboarding
				// layout data or its page id is null.
				if (onboardingPageLayoutData != null) {
					String pageId = onboardingPageLayoutData.pageId;
					if (pageId != null) {
						return pageId;
					}
				}
				throw PageIdProvider.Exceptions.missingPageIdException(fragment);
		}
	}
}
