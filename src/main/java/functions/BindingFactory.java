/*
 * invoke, create and provide form a chain of defaults, each calling the next, so an implementation
 * overrides only the one it is written with.
 */
package functions;

import kotlin.jvm.functions.Function2;

/**
 * A DI factory: builds a value from the component context that resolves its dependencies and the
 * parameters given at the resolve call. Registrars bind it for a type; the container invokes it.
 */
public interface BindingFactory<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * The name some factories are written with (the feature and repository providers): a factory
     * overrides either this or invoke, and the container's invoke runs it.
     */
    default R create(P1 context, P2 definition) {
        return provide(context, definition);
    }

    // the name the search feature's provider is written with
    default R provide(P1 context, P2 definition) {
        // Reached only when none of the three methods is overridden, so such a factory fails on
        // its first use rather than when it is bound.
        throw new AbstractMethodError(getClass().getName() + " overrides neither invoke nor create");
    }

    @Override
    default R invoke(P1 context, P2 definition) {
        return create(context, definition);
    }
}
