/*
 * Function reference to the two-argument InterestsRecipeOverride constructor, which takes an
 * Android Context and an InterestsConfigurationHolder in that order; RecipeOverrideProvider
 * supplies both from the container.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import recipe.InterestsConfigurationHolder;
import recipe.InterestsRecipeOverride;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class RecipeOverrideFactoryRef extends FunctionReferenceImpl implements BindingFactory {
    /**
     * Arity 2 matches the two parameters in the signature string, and invoke must receive its
     * arguments in that same order: Context first, holder second.
     */
    public static final RecipeOverrideFactoryRef INSTANCE = new RecipeOverrideFactoryRef(2, InterestsRecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/interests/recipe/InterestsConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        InterestsConfigurationHolder p1 = (InterestsConfigurationHolder) obj2;
        // A null in either position stops construction; the error names the argument as p0 or p1.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new InterestsRecipeOverride(p0, p1);
    }

    public RecipeOverrideFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
