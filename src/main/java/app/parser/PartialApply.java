/*
 * Fixes the first argument of a two-argument function, which leaves a one-argument function. map2
 * uses it to combine a left parse result with the right result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PartialApply extends Lambda<Object> implements Function1<Object, Object> {

    public final Function2<Object, Object, Object> combiner;
    public final Object leftValue;

    public PartialApply(Function2<Object, Object, Object> combiner, Object leftValue) {
        super(1);
        this.combiner = combiner;
        this.leftValue = leftValue;
    }

    @Override
    public final Object invoke(Object rvalue) {
        // With combiner f and leftValue a, invoking with b returns f(a, b).
        return this.combiner.invoke(this.leftValue, rvalue);
    }
}
