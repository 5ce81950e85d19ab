/*
 * Tests whether a list of tags contains the tag held by a Tag.Result, for use as a
 * java.util.function.Predicate. The match relies on the list's contains and so on the tag's
 * equals, and an argument that is not a List fails the cast.
 */
package app.filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.List;
import java.util.function.Predicate;

public final class TagResultPredicate implements Predicate {

    public final FilteringPredicate.Tag.Result tag;

    public TagResultPredicate(FilteringPredicate.Tag.Result result) {
        this.tag = result;
    }

    @Override
    public final boolean test(Object obj) {
        List it = (List) obj;
        FilteringPredicate.Tag.Result.Companion companion = FilteringPredicate.Tag.Result.Companion;
        FilteringPredicate.Tag.Result this_buildTagPredicatePredicate = this.tag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_buildTagPredicatePredicate, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.contains(this_buildTagPredicatePredicate.tag);
    }
}
