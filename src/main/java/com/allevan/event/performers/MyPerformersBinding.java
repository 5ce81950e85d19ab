/*
 * Registry callback that checks its context and definition arguments are non-null and returns a
 * new MyPerformersFeature each time it is invoked.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

public final class MyPerformersBinding implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Intrinsics.checkNotNullParameter((ComponentContext) receiver, "<this>");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "it");
        // Reading LOADED forces MyPerformersFactory to initialize before the feature is built.
        int factoryLoaded = MyPerformersFactory.LOADED;
        return new MyPerformersFeature();
    }
}
