/*
 * Supplies a PredicateParser from a component context, and ConditionsComponent binds it for that
 * type: each invoke obtains a DeviceInfo through the context and hands it to
 * BuildConfigProviderFactory, so every call yields a new DefaultPredicateParser.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

import app.device.DeviceInfo;

public final class BuildConfigProviderLookup implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition definition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        BuildConfigProviderFactory buildConfigProviderFactory = BuildConfigProviderFactory.INSTANCE;
        Object[] noParameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The DeviceInfo is requested with the Unit qualifier and a new FactoryDefinition built
        // from an empty parameter array, and the value e0_2.g returns for that request becomes the
        // factory's argument.
        return buildConfigProviderFactory.invoke(e0_2.g(componentContext.h(Reflection.getOrCreateKotlinClass(DeviceInfo.class), qualifier,
                new FactoryDefinition(Arrays.copyOf(noParameters, 0)))));
    }
}
