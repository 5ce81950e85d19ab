/*
 * A Function0 producing T that declares no further members.
 */
package app.state;

import kotlin.jvm.functions.Function0;

public interface ValueProducer<T> extends Function0<T> {
}
