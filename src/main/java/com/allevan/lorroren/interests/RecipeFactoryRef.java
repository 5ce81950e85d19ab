/*
 * Function reference to the InterestsRecipe constructor that takes an
 * InterestsConfigurationHolder; RecipeProvider calls INSTANCE with a resolved holder to build each
 * recipe.
 */
package com.allevan.lorroren.interests;

import kotlin.jvm.functions.Function1;

import recipe.InterestsConfigurationHolder;
import recipe.InterestsRecipe;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeFactoryRef extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the constructor signature describe the one-argument constructor that invoke
     * calls.
     */
    public static final RecipeFactoryRef INSTANCE = new RecipeFactoryRef(1, InterestsRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/interests/recipe/InterestsConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        InterestsConfigurationHolder p0 = (InterestsConfigurationHolder) obj;
        // A null holder fails here, reported as "p0", before any recipe is built.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new InterestsRecipe(p0);
    }

    public RecipeFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
