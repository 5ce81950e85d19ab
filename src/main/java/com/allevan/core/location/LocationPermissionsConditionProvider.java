/*
 * Resolves a LocationService from the component context with the Unit qualifier and no parameters.
 * It passes the result through e0_2.g and hands it to the shared permissions-condition factory,
 * which returns a new condition. LocationModule binds this provider for the permissions
 * condition's JSON parser.
 */
package com.allevan.core.location;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import service.LocationService;

public final class LocationPermissionsConditionProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the raw arguments gives a ClassCastException if the container passes other
        // types.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        LocationPermissionsConditionFactory.INSTANCE.getClass();
        // The parameter list is a fresh zero-length array, so the service is resolved without
        // parameters, and the qualifier has to be Unit to match the service's binding in
        // LocationModule.
        return LocationPermissionsConditionFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
