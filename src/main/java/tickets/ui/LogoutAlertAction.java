/*
 * When invoked, shows the tickets scan logout alert through the fragment's navigator. The title,
 * message and both button labels are looked up by localization key at that moment. A
 * FilterDispatchSupplier built on the fragment with kind 1 is passed along with them.
 */
package tickets.ui;

import app.localization.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import app.filtering.FilterDispatchSupplier;

import kotlin.Unit;

import com.allevan.lorroren.navigation.route.RouteNavigator;

public final class LogoutAlertAction implements Function0 {
    public final TicketsScanFragment fragment;

    public LogoutAlertAction(TicketsScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = TicketsScanFragment.delegatedProperties;
        TicketsScanFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The navigator and the localization are read from the fragment when the action runs, not
        // when it is built.
        RouteNavigator.DefaultImpls.showAlert((RouteNavigator) fragment.navigator.getValue(),
            LocalizedStrings.localize(fragment.getLocalization(), "ticketing.tickets_scan.logout.alert.title"),
            LocalizedStrings.localize(fragment.getLocalization(), "ticketing.tickets_scan.logout.alert.message"),
            LocalizedStrings.localize(fragment.getLocalization(), "common.logout"),
            LocalizedStrings.localize(fragment.getLocalization(), "common.cancel"),
            new FilterDispatchSupplier(fragment, 1),
            224
        );
        // Unit is returned because Function0 must yield a result.
        return Unit.INSTANCE;
    }
}
