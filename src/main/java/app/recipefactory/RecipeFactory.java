/*
 * Supplies a new colours Recipe on each invoke. The ColorsProvider is resolved from the receiver
 * context and passed to the Recipe, which writes the configurations it applies into that provider.
 */
package app.recipefactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.color.ColorsProvider;
import app.recipes.Recipe;
import com.google.android.gms.internal.measurement.e0_2;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Factory of the theme's "recipe" binding; {@code kind} selects what it builds. Kind 2 is the
 * colours recipe RecipeModule binds: it applies a content's colours to the ColorsProvider singleton.
 */
public final class RecipeFactory implements Function2 {
    public final int kind;

    public RecipeFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        ComponentContext context = (ComponentContext) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "it");
        // kind is not read and the parameters are only null-checked, so every instance builds the
        // same kind of Recipe. The provider is resolved with no arguments of its own.
        return new Recipe((ColorsProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ColorsProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
