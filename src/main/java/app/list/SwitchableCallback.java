/*
 * One callback type whose behaviour is picked by kind, with an owner object that each branch casts
 * to its own type. Kind 0 passes an item's subtitle to v_2.c, and kind 1 reacts to a completion
 * throwable. Kind 2 submits to the content repository and then closes an onboarding page. Any
 * other kind runs the secondary button action of a main action card.
 */
package app.list;

import Bc.a_2;
import Bc.l_2;
import Cc.n_2;
import Jc.k_2;
import android.view.View;
import app.list.viewmodel.ListRow;
import app.onboarding3.AdOnboardingFragment;
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton;
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData;
import maincard.MainActionCardView;
import oc.E_2;
import repository.ContentRepository;
import z0.v_2;
import z0.y_2;

public final class SwitchableCallback implements l_2 {

    public final int kind;

    public final Object owner;

    public final Object f(Object o) {
        switch (this.kind) {
            // In kind 0 the owner must be a ListRow.ListItem, or the cast fails with
            // ClassCastException.
            case 0: Object itemData = this.owner;
                y_2 $this$semantics = (y_2) o;
                n_2.e(itemData, "$itemData");
                n_2.e($this$semantics, "$this$semantics");
                ListRow.ListItem it = (ListRow.ListItem) itemData;
                String subtitle = it.subtitle;
                // A null subtitle becomes the empty string, so v_2.c always receives non-null
                // text.
                if (subtitle == null) {
                    v_2.c($this$semantics, "");
                    return E_2.a;
                } else {
                    v_2.c($this$semantics, subtitle);
                    return E_2.a;
                }
            case 1: Throwable throwable = (Throwable) o;
                // A non-null throwable goes to F0.a_2.s and the owner is not run; only a null
                // throwable runs the owner's a().
                if (throwable != null) {
                    F0.a_2.s(B.f_2.r().g(), throwable);
                } else {
                    a_2 loader = (a_2) this.owner;
                    // Only this branch allows a null owner, in which case nothing is called.
                    if (loader != null) {
                        loader.a();
                    }
                }
                return E_2.a;
            case 2: AdOnboardingFragment.Companion companion = AdOnboardingFragment.Companion;
                AdOnboardingFragment page = (AdOnboardingFragment) this.owner;
                n_2.e(page, "this$0");
                n_2.e((View) o, "it");
                ((ContentRepository) page.contentRepository$delegate.getValue()).submit(page.new Callback());
                page.close();
                return E_2.a;
            // Every kind other than 0, 1 and 2 lands here, so the owner must be a
            // MainActionCardView.
            default: k_2<Object>[] delegatedProperties = MainActionCardView.$$delegatedProperties;
                MainActionCardView mainActionCardView = (MainActionCardView) this.owner;
                n_2.e(mainActionCardView, "this$0");
                n_2.e((View) o, "it");
                MainActionCardDataActionButton button = ((MainActionCardLayoutData) mainActionCardView.getLayoutData()).secondaryButton;
                // If the layout data has no secondary button, performAction receives null.
                mainActionCardView.performAction(button != null ? button.action : null);
                return E_2.a;
        }
    }

    public SwitchableCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
