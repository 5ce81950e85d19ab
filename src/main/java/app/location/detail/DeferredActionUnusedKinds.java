/*
 * Routes a kind and four arguments to a single action: with only a default branch, every kind
 * binds an account's info into the account profile widget layout through its static bindAccount.
 */
package app.location.detail;

import com.allevan.lorroren.accountprovider.AccountProvider;
import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.widgets.initializer.AccountProfileWidgetParameters;

import accountprofile.AccountProfileWidgetLayout;

// The kind R8 merged into DeferredAction whose owner (the account profile widget,
// accountprofile.AccountProfileWidgetLayout, not in the tree) is left out: binding the account's
// info into the widget; moved here, out of the build, until it comes in. DeferredAction keeps
// kind 0 (the location detail's add-to-favourites), as its default.
final class DeferredActionUnusedKinds {
    /**
     * Each value is cast before the call, so a wrongly typed argument fails with
     * ClassCastException rather than reaching bindAccount.
     */
    static Object invoke(int kind, Object owner, Object item, Object details, Object obj) {
        switch (kind) {
            default:
                // Here owner, item and details must be the layout, its parameters and the theme
                // colors, and the call argument must be an AccountInfo.
                return AccountProfileWidgetLayout.bindAccount((AccountProfileWidgetLayout) this.owner, (AccountProfileWidgetParameters) this.item, (ColorTheme.Colors) this.details, (AccountProvider.AccountInfo) obj);
        }
    }
}
