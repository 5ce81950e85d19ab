/*
 * Adapts a Kotlin one-argument function to a java.util.function.Predicate by calling the function
 * and unboxing its Boolean result.
 */
package app.schedule.collect;

import app.list.SwitchableHandler;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {

    public final Function1 function;

    public PredicateAdapter(final SwitchableHandler function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object obj) {
        final Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Unboxing throws NullPointerException if the function returns null. The cast throws
        // ClassCastException if it returns a non-Boolean.
        return (Boolean)function.invoke(obj);
    }
}
