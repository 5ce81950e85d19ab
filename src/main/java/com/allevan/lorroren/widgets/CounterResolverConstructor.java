/*
 * One-argument Kotlin function reference whose invoke casts its argument to CounterResolver,
 * rejects null, and returns a new CounterInitializer built from it; CounterCountResolver calls the
 * shared INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.allevan.lorroren.counter.CounterResolver;
import com.allevan.lorroren.widgets.initializer.CounterInitializer;

public final class CounterResolverConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single parameter; invoke ignores the name and signature, which only
     * describe the reference.
     */
    public static final CounterResolverConstructor INSTANCE = new CounterResolverConstructor(1, CounterInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/counter/CounterResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException before the null check.
        CounterResolver counterResolver = (CounterResolver) obj;
        Intrinsics.checkNotNullParameter(counterResolver, "p0");
        return new CounterInitializer(counterResolver);
    }

    public CounterResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
