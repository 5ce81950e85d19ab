package functions;

import kotlin.jvm.functions.Function2;

/**
 * A DI factory: builds a value from the component context that resolves its dependencies and the
 * parameters given at the resolve call. Registrars bind it for a type; the container invokes it.
 */
public interface BindingFactory<P1, P2, R> extends Function2<P1, P2, R> {
}
