package app.state;

import functions.Loader;

/**
 * Names a zero-argument loader that produces events, adding no methods.
 */
public interface EventProducer<T> extends Loader<T> {
}
