/*
 * One-argument Kotlin function reference whose invoke casts its argument to WidgetProvider,
 * rejects null, and returns a new WidgetResolver built from it; WidgetResolverLambda calls the
 * shared INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import com.allevan.lorroren.widgets.resolver.WidgetResolver;
import widgets2.WidgetProvider;

public final class WidgetResolverConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single parameter; invoke ignores the name and signature, which only
     * describe the reference.
     */
    public static final WidgetResolverConstructor INSTANCE = new WidgetResolverConstructor(1, WidgetResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException before the null check.
        WidgetProvider widgetProvider = (WidgetProvider) obj;
        Intrinsics.checkNotNullParameter(widgetProvider, "p0");
        return new WidgetResolver(widgetProvider);
    }

    public WidgetResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
