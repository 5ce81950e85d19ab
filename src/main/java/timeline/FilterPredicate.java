/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate and unboxes its result.
 * The function must return a non-null Boolean, or the cast throws.
 */
package timeline;

import kotlin.jvm.functions.Function1;

import tickets.ui.ItemPredicate;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final Function1 predicate;

    public FilterPredicate(ItemPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        return (boolean) predicate.invoke(value);
    }
}
