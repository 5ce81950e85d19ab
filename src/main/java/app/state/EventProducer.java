/*
 * A Function0 yielding T that adds no members of its own.
 */
package app.state;

import kotlin.jvm.functions.Function0;

public interface EventProducer<T> extends Function0<T> {
}
