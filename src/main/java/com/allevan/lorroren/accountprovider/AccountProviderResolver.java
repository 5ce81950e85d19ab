/*
 * Looks up an AccountProvider in the ComponentContext given at construction. The provider is bound
 * under the caller's key and built with the spec as its only factory parameter. Any failure during
 * the lookup is logged with the key and the throwable attached, and resolve returns null instead,
 * so callers must handle a null result.
 */
package com.allevan.lorroren.accountprovider;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import logging.Logger;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class AccountProviderResolver implements AccountProviderFactory {
    public final ComponentContext resolver;
    public final Logger logger;

    public AccountProviderResolver(ComponentContext resolver, Logger logger) {
        this.resolver = resolver;
        this.logger = logger;
    }

    @Override
    public final AccountProvider resolve(AccountProvider.Key key, AccountProvider.AccountProviderSpec spec) {
        // The key check sits before the try, so a null key throws out of resolve rather than
        // becoming null; the spec is not checked and goes in as the single factory argument.
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            Object[] params = {spec};
            return (AccountProvider) e0_2.g(
                    resolver.resolve(
                            Reflection.getOrCreateKotlinClass(AccountProvider.class),
                            key,
                            new FactoryDefinition(Arrays.copyOf(params, 1))
                    )
            );
        } catch (Throwable t) {
            Logger.log(
                    logger,
                    "Couldn't resolve AccountProvider " + key,
                    t,
                    new Object[0],
                    2
            );
            return null;
        }
    }
}
