/*
 * Looks up a Counter in the ComponentContext given at construction, bound under the key and built
 * with the JSON params as its only factory argument. Any throwable from the lookup is logged with
 * the key and the throwable attached, and null is returned instead.
 */
package com.allevan.lorroren.counter;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import logging.Logger;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

public final class CounterResolver implements CounterFactory {
    public final ComponentContext resolver;
    public final Logger logger;

    public CounterResolver(ComponentContext resolver, Logger logger) {
        this.resolver = resolver;
        this.logger = logger;
    }

    @Override
    public final Counter<?> resolve(Counter.Key key, JsonElement params) {
        // Both checks run before the try, so a null key or null params throws out of resolve
        // rather than being turned into null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(params, "params");
        try {
            Object[] args = {params};
            return (Counter) e0_2.g(
                    resolver.resolve(
                            Reflection.getOrCreateKotlinClass(Counter.class),
                            key,
                            new FactoryDefinition(Arrays.copyOf(args, 1))
                    )
            );
        } catch (Throwable t) {
            Logger.log(
                    logger,
                    "Couldn't resolve Counter " + key,
                    t,
                    new Object[0],
                    2
            );
            return null;
        }
    }
}
