/*
 * Supplies one value for one of four screens, chosen by kind. Each case casts source to the type
 * its kind expects and reads the value on every call. Kind 0 wraps the tickets scan content in a
 * single-element list. Kind 1 and the default return the content value of the ad onboarding and
 * main action card layout data, and kind 2 returns a color holder's value. A source of the wrong
 * type fails with ClassCastException.
 */
package tickets.ui;

import app.collections.NullChecks;

import app.functions.Loader;

import app.reflect.StateProperty;

import app.installation.ServiceHelper;

import app.onboarding3.AdOnboardingFragment;

import ui.DataFragment;

import app.maincard.MainActionCardView;

import com.allevan.lorroren.color.ColorProvider;
import com.allevan.lorroren.onboarding.ads.AdOnboardingLayoutData;
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData;
import com.allevan.ticketing.ticketsscan.TicketsScanLayoutData;

public final class ScreenValueSupplier implements Loader {
    public final int kind;
    public final Object source;

    public ScreenValueSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StateProperty<Object>[] properties = TicketsScanFragment.delegatedProperties;
                DataFragment fragment = (TicketsScanFragment) this.source;
                NullChecks.checkParameter(fragment, "this$0");
                // getData2() is read at call time, so a later data update shows on the next
                // invoke.
                return ServiceHelper.singletonList2(((TicketsScanLayoutData) fragment.getData2()).content);
            }
            case 1: {
                AdOnboardingFragment.AdOnboardingFragmentCompanion companion = AdOnboardingFragment.Companion;
                DataFragment fragment = (AdOnboardingFragment) this.source;
                NullChecks.checkParameter(fragment, "this$0");
                return ((AdOnboardingLayoutData) fragment.getData2()).content.value;
            }
            case 2: {
                ColorProvider.Entry.Holder holder = (ColorProvider.Entry.Holder) this.source;
                NullChecks.checkParameter(holder, "this$0");
                // Returns whatever the holder holds now, with no conversion.
                return holder.value;
            }
            // Every kind other than 0, 1 or 2 lands here and expects a MainActionCardView.
            default: {
                StateProperty<Object>[] cardProperties = MainActionCardView.delegatedProperties;
                DataFragment cardView = (MainActionCardView) this.source;
                NullChecks.checkParameter(cardView, "this$0");
                return ((MainActionCardLayoutData) cardView.getData2()).content.value;
            }
        }
    }
}
