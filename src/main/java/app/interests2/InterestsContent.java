/*
 * Composable body of the interests screen, built around its fragment. When it runs, it collects
 * the view model state and remembers the onboarding page for this screen's page id. It then
 * renders the section with click and confirm handlers bound to the fragment. A null state draws
 * nothing, and when the changed bits allow it and the composer is skipping, the whole body is
 * skipped.
 */
package app.interests2;

import app.compose.helpers.ComposeHelpers;
import app.functions.BindingFactory;
import app.functions.Loader;
import app.interests3.InterestsState;
import app.lifecycle.StateCollector;
import app.pageid.PageIdProvider;
import app.reflect.StateProperty;
import app.runtime.Composer;
import app.runtime.MutableState;
import app.runtime.State;
import app.runtime.StateEqualityPolicy;
import com.allevan.lorroren.interests.InterestsLayoutData;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;
import kotlin.Unit;
import onboarding.OnboardingPage;
import onboarding.OnboardingPageSource;
import onboarding.PageStore;

public final class InterestsContent implements BindingFactory {
    public final InterestsFragment holder;

    public InterestsContent(InterestsFragment host) {
        this.holder = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // changed & 11 keeps bits 0, 1 and 3. A result of 2 together with a skipping composer
        // means the inputs are unchanged, so the body is skipped. For example, changed 2 may skip,
        // while changed 3 gives 3 and always runs.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            StateProperty<Object>[] delegates = InterestsFragment.delegates;
            InterestsFragment host = this.holder;
            State state = StateCollector.collectAsState(host.getViewModel().state, composer);
            // The group key ties the remembered page to this call site, and the start and end
            // calls must stay paired.
            composer.startReplaceableGroup(550871179);
            Object remembered = composer.rememberedValue();
            // Empty is seen only on first composition, so the page lookup runs once. Later runs
            // reuse the stored state even if the page host changes.
            if (remembered == Composer.Companion.Empty) {
                PageIdProvider.PageIdHost pageHost = PageIdProvider.PageIdProviderKt.toPageIdHost(host);
                OnboardingPageSource pageSource;
                PageStore pageStore;
                OnboardingPage page;
                // Any missing link in the host, source or store chain leaves the page null.
                if (pageHost != null && (pageSource = pageHost.getPageSource()) != null
                        && (pageStore = pageSource.getPageStore()) != null) {
                    OnboardingPageLayoutData onboardingPageLayoutData = ((InterestsLayoutData) host.getData()).onboardingPageLayoutData;
                    String pageId;
                    if (onboardingPageLayoutData == null || (pageId = onboardingPageLayoutData.pageId) == null) {
                        pageId = "";
                    }
                    page = pageStore.findPage(pageId);
                } else {
                    page = null;
                }
                remembered = ComposeHelpers.createState(page, StateEqualityPolicy.Structural);
                composer.updateRememberedValue(remembered);
            }
            State mutableState = (MutableState) remembered;
            composer.endReplaceableGroup();
            InterestsState interestsState = (InterestsState) state.getValue();
            if (interestsState != null) {
                // New handlers are created on every run. Their first argument matches the
                // parameter count of the signature string: two for onInterestClick and none for
                // onConfirmClick.
                BindingFactory onInterestClick = new InterestSelectHandler(2, host, InterestsFragment.class, "onInterestClick", "onInterestClick(Ljava/lang/String;Z)V", 0);
                Loader onConfirmClick = new ConfirmClickHandler(0, host, InterestsFragment.class, "onConfirmClick", "onConfirmClick()V", 0);
                OnboardingPage value = (OnboardingPage) mutableState.getValue();
                TagSection.renderSection(interestsState, onInterestClick, onConfirmClick, value, composer, 8);
            }
        } else
            composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
