/*
 * Wires the tickets screen into the container. register ties TicketsScanFeature's key to a
 * factory, and dependency resolution is left to the Assembly defaults.
 */
package com.allevan.ticketing.ticketsscan;

import app.di.bindings.BindingFactory2;
import app.di2.Assembly;
import app.installation.ServiceHelper;

import kotlin.jvm.internal.Intrinsics;

import registry.AutomationHost;

import scope.ComponentContext;

/**
 * Registers the tickets screen feature; BindingFactory2 kind 1 builds it with the ticket provider
 * factory.
 */
public final class TicketsScanModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The feature is registered under FEATURE_KEY, the same key it reports from getFeatureKey.
        ServiceHelper.registerFeature(registrar, TicketsScanFeature.FEATURE_KEY, new BindingFactory2(1));
    }
}
