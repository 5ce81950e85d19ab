/*
 * Registers the ticketing bindings with the host, first installing the two provider modules and
 * then binding the ticket provider factory key.
 */
package app.ticketing.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tickets.TicketProviderFactory;

import app.di2.Assembly;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import kotlin.Unit;

import com.allevan.ticketing.providers.calrerel.CalrerelModule;
import com.allevan.ticketing.ticketsscan.TicketsScanModule;

public final class TicketingModule implements Assembly {
    @Override
    public final void register(AutomationHost registry) {
        Intrinsics.checkNotNullParameter(registry, "registrar");
        registry.install(new CalrerelModule());
        registry.install(new TicketsScanModule());
        // The TicketProviderFactory key is bound in PROVIDER scope, and kind 0 makes a new
        // TicketProviderResolver each time it is built.
        registry.bind(Reflection.getOrCreateKotlinClass(TicketProviderFactory.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ModuleBindings(0));
    }

    // Uses the interface's default behaviour.
    @Override
    public final void resolveDependencies(ComponentContext componentContextBuilder) {
        Assembly.Defaults.resolveDefault(componentContextBuilder);
    }
}
