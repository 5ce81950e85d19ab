/*
 * Wraps the LocationPermissionsCondition constructor, which takes a LocationService, as a
 * one-argument function reference. LocationPermissionsConditionProvider calls the shared instance
 * with a service resolved from the container, and each call returns a new condition.
 */
package com.allevan.core.location;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import service.LocationService;

public final class LocationPermissionsConditionFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared reference; the arity of 1 matches the one argument that invoke accepts.
     */
    public static final LocationPermissionsConditionFactory INSTANCE = new LocationPermissionsConditionFactory(1, LocationPermissionsCondition.class, "<init>", "<init>(Lcom/allevan/core/location/service/LocationService;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type fails here with a ClassCastException, and a null one fails
        // at the next check, which names it "p0".
        LocationService locationPermissionsCondition = (LocationService) obj;
        Intrinsics.checkNotNullParameter(locationPermissionsCondition, "p0");
        return new LocationPermissionsCondition(locationPermissionsCondition);
    }

    public LocationPermissionsConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
