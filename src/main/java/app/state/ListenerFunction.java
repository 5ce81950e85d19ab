package app.state;

import functions.OneArgFunction;

/**
 * Names a single-argument function type for listeners, adding no methods.
 */
public interface ListenerFunction<P, R> extends OneArgFunction<P, R> {
}
