/*
 * One-argument Kotlin function reference: invoke casts its argument to WidgetCollectionLookup,
 * rejects null, and wraps it in a new WidgetCollectionResolver, and the shared INSTANCE is what
 * CollectionResolverLambda calls.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import widgets2.WidgetCollectionLookup;

public final class CollectionResolverConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single parameter; invoke never reads the name or signature, so they
     * only describe the reference.
     */
    public static final CollectionResolverConstructor INSTANCE = new CollectionResolverConstructor(1, WidgetCollectionResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // A value of any other type fails here with ClassCastException before the null check runs.
        WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) obj;
        Intrinsics.checkNotNullParameter(widgetCollectionLookup, "p0");
        return new WidgetCollectionResolver(widgetCollectionLookup);
    }

    public CollectionResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
