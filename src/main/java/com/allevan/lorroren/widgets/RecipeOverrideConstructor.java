/*
 * Two-argument function reference used by RecipeOverrideResolver: invoke casts its arguments to an
 * Android Context and a WidgetCollectionConfigurationHolder, null-checks both, and builds a
 * RecipeOverride from them. Although it implements BindingFactory, WidgetCollectionModule
 * registers RecipeOverrideResolver rather than this class, and here the two arguments are a
 * context and a holder, not a container context and definition.
 */
package com.allevan.lorroren.widgets;

import android.content.Context;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import functions.BindingFactory;
import com.allevan.lorroren.widgets.recipe.RecipeOverride;

public final class RecipeOverrideConstructor extends FunctionReferenceImpl implements BindingFactory {
    /**
     * Arity 2 matches invoke's two parameters; invoke ignores the name and signature.
     */
    public static final RecipeOverrideConstructor INSTANCE = new RecipeOverrideConstructor(2, RecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);

    public RecipeOverrideConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before either null check, so a wrongly typed argument fails with
        // ClassCastException first.
        Context context = (Context) obj;
        WidgetCollectionConfigurationHolder widgetCollectionConfigurationHolder = (WidgetCollectionConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(widgetCollectionConfigurationHolder, "p1");
        return new RecipeOverride(context, widgetCollectionConfigurationHolder);
    }
}
