package com.allevan.lorroren.widgets;

import app.collections.FunctionReference;
import app.collections.Intrinsics;
import app.functions.OneArgFunction;
import com.allevan.lorroren.counter.CounterResolver;
import com.allevan.lorroren.widgets.initializer.CounterInitializer;

/**
 * One-argument constructor reference for CounterInitializer; arity 1 matches the single value
 * passed to invoke.
 */
public final class CounterResolverConstructor extends FunctionReference implements OneArgFunction {
    public static final CounterResolverConstructor INSTANCE = new CounterResolverConstructor(1, CounterInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/counter/CounterResolver;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        CounterResolver counterResolver = (CounterResolver) obj;
        Intrinsics.checkNotNullParameter(counterResolver, "p0");
        return new CounterInitializer(counterResolver);
    }

    public CounterResolverConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
