/*
 * Links two names for the same two-argument factory call, so an implementation can provide either
 * one.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * A DI factory written with bind (app.setup's ProviderBinding and the factory it wraps): a factory
 * overrides either bind or invoke, and each runs the other.
 */
public interface ProviderFunction<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * An implementation must override bind or invoke; if it overrides neither, each default calls
     * the other until the stack overflows.
     */
    default R bind(P1 context, P2 definition) {
        return invoke(context, definition);
    }

    @Override
    default R invoke(P1 context, P2 definition) {
        return bind(context, definition);
    }
}
