package com.allevan.lorroren.widgets;

import app.collections.FunctionReference;
import app.collections.Intrinsics;
import app.functions.OneArgFunction;
import widgets2.WidgetCollectionLookup;

/**
 * One-argument constructor reference for WidgetCollectionResolver; arity 1 matches invoke.
 */
public final class CollectionResolverConstructor extends FunctionReference implements OneArgFunction {
    public static final CollectionResolverConstructor INSTANCE = new CollectionResolverConstructor(1, WidgetCollectionResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) obj;
        Intrinsics.checkNotNullParameter(widgetCollectionLookup, "p0");
        return new WidgetCollectionResolver(widgetCollectionLookup);
    }

    public CollectionResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
