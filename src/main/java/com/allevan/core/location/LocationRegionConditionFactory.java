/*
 * Wraps the LocationRegionCondition constructor as a one-argument function reference taking a
 * LocalStorageResolver. LocationRegionConditionProvider calls the shared instance with a resolver
 * from the container, and each call returns a new region condition.
 */
package com.allevan.core.location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

public final class LocationRegionConditionFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared reference whose arity of 1 matches invoke's single argument.
     */
    public static final LocationRegionConditionFactory INSTANCE = new LocationRegionConditionFactory(1, LocationRegionCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LocalStorageResolver fails this cast, and a null fails the
        // next check, which names it "p0".
        LocalStorageResolver locationRegionCondition = (LocalStorageResolver) obj;
        Intrinsics.checkNotNullParameter(locationRegionCondition, "p0");
        return new LocationRegionCondition(locationRegionCondition);
    }

    public LocationRegionConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
