package app.state;

import functions.Loader;

/**
 * Names a zero-argument loader that produces values, adding no methods.
 */
public interface ValueProducer<T> extends Loader<T> {
}
