/*
 * Supplies a new RecipeOverride on each invoke, built from two lookups in the receiver context:
 * the Android Context, whose assets the recipe reads its colours from, and the ColorsProvider it
 * writes them to.
 */
package app.recipeoverride;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.color.ColorsProvider;
import app.recipes.RecipeOverride;
import com.google.android.gms.internal.measurement.e0_2;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Factory of the theme's "recipeOverride" binding; {@code kind} selects what it builds. Kind 3 is
 * the colours recipe that reads the app's own assets, given the Context and the ColorsProvider.
 */
public final class RecipeOverrideFactory implements Function2 {
    public final int kind;

    public RecipeOverrideFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        ComponentContext context = (ComponentContext) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "it");
        // The Context is resolved before the ColorsProvider, so if both lookups would fail, the
        // Context's failure is the one seen.
        Context appContext = (Context) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // As in RecipeFactory, kind is not read and neither lookup carries parameters of its own.
        return new RecipeOverride(appContext, (ColorsProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ColorsProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
