/*
 * One-argument Kotlin function reference whose invoke casts its argument to
 * WidgetCollectionConfigurationHolder, rejects null, and returns a new RecipeResolver built from
 * it; RecipeWidgetResolver calls the shared INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.allevan.lorroren.widgets.recipe.RecipeResolver;

public final class RecipeResolverConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single parameter; invoke ignores the name and signature, which only
     * describe the reference.
     */
    public static final RecipeResolverConstructor INSTANCE = new RecipeResolverConstructor(1, RecipeResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException before the null check.
        WidgetCollectionConfigurationHolder widgetCollectionConfigurationHolder = (WidgetCollectionConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(widgetCollectionConfigurationHolder, "p0");
        return new RecipeResolver(widgetCollectionConfigurationHolder);
    }

    public RecipeResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
