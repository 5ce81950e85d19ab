/*
 * Wraps the LocationRecipe constructor, which takes a LocationConfigurationHolder, as a
 * one-argument function reference. LocationRecipeProvider calls the shared instance with a holder
 * from the container, and each call returns a new recipe.
 */
package com.allevan.core.location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import locationconfig.LocationConfigurationHolder;

import recipe.LocationRecipe;

public final class LocationRecipeFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared reference; its arity of 1 matches invoke's single argument.
     */
    public static final LocationRecipeFactory INSTANCE = new LocationRecipeFactory(1, LocationRecipe.class, "<init>", "<init>(Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a holder fails the cast, and a null fails the next check, which
        // names it "p0".
        LocationConfigurationHolder locationRecipe = (LocationConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(locationRecipe, "p0");
        return new LocationRecipe(locationRecipe);
    }

    public LocationRecipeFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
