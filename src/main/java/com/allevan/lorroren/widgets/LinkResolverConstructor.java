/*
 * One-argument Kotlin function reference whose invoke casts its argument to DeepLinkResolver,
 * rejects null, and returns a new LinkWidgetInitializer built from it; LinkResolverLambda calls
 * the shared INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.allevan.lorroren.widgets.initializer.LinkWidgetInitializer;
import navigation.DeepLinkResolver;

public final class LinkResolverConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single parameter; invoke ignores the name and signature, which only
     * describe the reference.
     */
    public static final LinkResolverConstructor INSTANCE = new LinkResolverConstructor(1, LinkWidgetInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException before the null check.
        DeepLinkResolver deepLinkResolver = (DeepLinkResolver) obj;
        Intrinsics.checkNotNullParameter(deepLinkResolver, "p0");
        return new LinkWidgetInitializer(deepLinkResolver);
    }

    public LinkResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
