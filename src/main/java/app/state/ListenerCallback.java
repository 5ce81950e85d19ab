package app.state;

import functions.OneArgFunction;

/**
 * Names a single-argument function type for callbacks, adding no methods.
 */
public interface ListenerCallback<P, R> extends OneArgFunction<P, R> {
}
