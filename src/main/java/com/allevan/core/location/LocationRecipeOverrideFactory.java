/*
 * Wraps the two-argument LocationRecipeOverride constructor as a function reference that takes an
 * Android Context first and a LocationConfigurationHolder second. LocationRecipeOverrideProvider
 * calls the shared instance with both values resolved from the container, and each call returns a
 * new override.
 */
package com.allevan.core.location;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import locationconfig.LocationConfigurationHolder;

import recipe.LocationRecipeOverride;

public final class LocationRecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity of 2 matches the two arguments invoke casts.
     */
    public static final LocationRecipeOverrideFactory INSTANCE = new LocationRecipeOverrideFactory(2, LocationRecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are positional: swapping them makes the cast fail with a ClassCastException.
        Context p0 = (Context) obj;
        LocationConfigurationHolder p1 = (LocationConfigurationHolder) obj2;
        // The null checks run in argument order, so with both arguments null the failure names
        // "p0".
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new LocationRecipeOverride(p0, p1);
    }

    public LocationRecipeOverrideFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
