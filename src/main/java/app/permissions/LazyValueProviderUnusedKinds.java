/*
 * Computes a lazily held value for an owner chosen by kind. invoke casts obj to that kind's owner
 * and reads or builds the value from it. The values are a filter-state snapshot, geo points,
 * schedule items, a title text style, a page id, or a redirection hash. An obj of the wrong type
 * for its kind fails with ClassCastException, so kind and obj must always match.
 */
package app.permissions;

import app.pageid.PageIdProvider;
import app.schedule.collect.ScheduleListFragment;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.filtering.FilterViewModel;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.lorroren.textstyle.subsystem.TextStyleCatalog;
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData;
import feature.OnboardingFeatureInfo;
import geomap.ui.GeoMapFragment;
import onboarding.OnboardingFragment;
import registration.RegistrationFragment;
import style.StyleHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds of LazyValueProvider that nothing constructs, left out of the build.
 */
final class LazyValueProviderUnusedKinds {
    Object invoke(int kind, Object obj) {
        switch (kind) {
            case 1:
                FilterViewModel filterViewModel = (FilterViewModel) obj;
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                // Returns the current snapshot of the filter state, not a live stream.
                return (ae.W_2) filterViewModel.stateFlow.getValue();
            case 2:
                // Delegates to the fragment's static getGeoPoints; case 3 does the same with
                // getItems on the schedule list.
                return GeoMapFragment.getGeoPoints((GeoMapFragment) obj);
            case 3:
                return ScheduleListFragment.getItems((ScheduleListFragment) obj);
            case 4:
                Intrinsics.checkNotNullParameter((TimelineViewHolder) obj, "this$0");
                // Uses the global style holder, so the result follows whichever theme is current
                // when this is invoked.
                TextStyleSubsystem subsystem = StyleHolder.current.theme.textStyles;
                // getClass() here only forces a NullPointerException if the subsystem is null,
                // before resolve runs.
                subsystem.getClass();
                return subsystem.resolve("title", TextStyleCatalog.Kind.headlineM).style;
            case 5:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                RegistrationFragment registrationFragment = (RegistrationFragment) obj;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // The layout data is cast to RegistrationLayoutData, so a fragment holding any
                // other layout data throws here.
                OnboardingPageLayoutData onboardingPageLayoutData = ((RegistrationLayoutData) registrationFragment.getLayoutData()).onboardingPage;
                // A missing layout page or page id throws instead of returning null.
                if (onboardingPageLayoutData != null) {
                    String pageId = onboardingPageLayoutData.pageId;
                    if (pageId != null) {
                        return pageId;
                    }
                }
                // missingPageIdException builds the error for this fragment, and throwing it ends
                // the case.
                throw PageIdProvider.Errors.missingPageIdException(registrationFragment);
            // Every kind not matched above, not just 6, takes this onboarding branch.
            default:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                OnboardingContext onboardingContext = onboardingFragment.onboardingContext;
                // Reading onboardingContext before it is set throws an uninitialized-property
                // error.
                if (onboardingContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingContext");
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it only satisfies Java's reachability rules.
                    throw null;
                }
                RedirectionHash redirectionHash = onboardingContext.redirectionHash;
                // With no redirection set, it falls back to the onboarding feature's own key.
                if (redirectionHash == null) {
                    OnboardingFeatureInfo.Companion.getClass();
                    FeatureKey featureKey = OnboardingFeatureInfo.featureKey;
                    // For example, with no redirection set, the result is a hash of the onboarding
                    // feature key with a null second value.
                    redirectionHash = new RedirectionHash(featureKey, null);
                }
                return redirectionHash;
        }
    }
}
