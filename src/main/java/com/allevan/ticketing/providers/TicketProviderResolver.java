/*
 * Turns a ProviderInfo into a ready TicketProvider. It looks up a TicketProvider in the app-wide
 * component using the provider's key as qualifier, so each provider must be bound under its own
 * ProviderInfo.Key. It then configures the instance with providerInfo.config before returning it.
 */
package com.allevan.ticketing.providers;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import logging.LoggerExtensions;

import tickets.TicketProvider;
import tickets.TicketProviderFactory;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

public final class TicketProviderResolver implements TicketProviderFactory {
    @Override // tickets.TicketProviderFactory
    public final TicketProvider resolve(ProviderInfo providerInfo) {
        Intrinsics.checkNotNullParameter(providerInfo, "providerInfo");
        ProviderInfo.Key key = providerInfo.key;
        TicketProvider ticketProvider;
        try {
            ticketProvider = (TicketProvider) e0_2.g(AppComponent.instance().resolve(Reflection.getOrCreateKotlinClass(TicketProvider.class), key, new FactoryDefinition(new Object[0])));
        } catch (Throwable th) {
            // A failed lookup is logged with the key and the error message and then rethrown, so
            // callers still see the original error and configure is never reached.
            LoggerExtensions.log(AppComponent.instance().getLogger(), "Ticket provider was not resolved for " + key + ": " + th.getMessage(), (Throwable) null, new Object[0], 6);
            throw th;
        }
        ticketProvider.configure(providerInfo.config);
        return ticketProvider;
    }
}
