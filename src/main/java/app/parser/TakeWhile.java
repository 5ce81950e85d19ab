/*
 * Parse function that reads one element at the start index. It succeeds with that element and
 * moves one step forward only when the predicate accepts it, so [a, b] at 0 gives Success(a, 1).
 */
package app.parser;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TakeWhile extends Lambda implements Function2 {

    public final Function1<Object, Boolean> predicate;

    public TakeWhile(Function1<Object, Boolean> predicate) {
        super(2);
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int start = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Object maybeNext = CollectionsKt.getOrNull(list, start);
        // A missing element, whether past the end or a stored null, fails with END_OF_INPUT before
        // the predicate is consulted.
        if (maybeNext == null) {
            return new Failure<>(EndErrors.END_OF_INPUT, start);
        }
        if (this.predicate.invoke(maybeNext).booleanValue()) {
            return new Success<>(maybeNext, start + 1);
        }
        // A present element that the predicate rejects fails with NO_MATCH at start and consumes
        // nothing.
        return new Failure<>(ParseErrors.NO_MATCH, start);
    }
}
