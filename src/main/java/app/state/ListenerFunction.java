/*
 * A Function1 from P to R that adds no members of its own.
 */
package app.state;

import kotlin.jvm.functions.Function1;

public interface ListenerFunction<P, R> extends Function1<P, R> {
}
