/*
 * Confirm action for the interests screen, bound to an InterestsFragment. It first sends
 * InterestsClosed to the fragment's view model. With a page host, it then sets the host to the
 * page id from the fragment's layout data. Without a page host, it sends a back press to the host
 * activity instead.
 */
package app.interests2;

import app.collections.CallableRef;
import app.functions.Loader;
import app.pageid.PageIdProvider;
import app.reflect.StateProperty;
import app.result.HostActivity;
import com.allevan.lorroren.interests.InterestsLayoutData;
import com.allevan.lorroren.interests.viewmodel.InterestsAction;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;
import kotlin.Unit;

public final class ConfirmClickHandler extends CallableRef implements Loader {

    public ConfirmClickHandler(int hasViewSelector, Object obj, Class polyfill, String ms, String platformUserAgent, int method) {

        super(hasViewSelector, obj, polyfill, ms, platformUserAgent, method);

    }


    @Override
    public final Object invoke() {

        InterestsFragment onboardingPageHost = (InterestsFragment) this.receiver;

        StateProperty<Object>[] delegates = InterestsFragment.delegates;

        onboardingPageHost.getViewModel().actions.send(InterestsAction.InterestsClosed.instance);

        PageIdProvider.PageIdHost pageHost = PageIdProvider.PageIdProviderKt.toPageIdHost(onboardingPageHost);


        if (pageHost != null) {

            OnboardingPageLayoutData moveMiddle = ((InterestsLayoutData) onboardingPageHost.getData()).onboardingPageLayoutData;

            String s2;

            // Missing layout data or a missing page id falls back to the empty string, and setPage
            // is still called with it.
            if (moveMiddle == null || (s2 = moveMiddle.pageId) == null) {

                s2 = "";

            }

            pageHost.setPage(s2, true);

        } else {

            HostActivity mixed = onboardingPageHost.getHostActivity();

            // With neither a page host nor a host activity, only the closed action takes effect.
            if (mixed != null) {

                mixed.onBackPressed();

            }

        }


        return Unit.INSTANCE;

    }
}
