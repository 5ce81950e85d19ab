/*
 * Action that carries one computed filtering predicate and is compared, hashed and printed by that
 * single value.
 */
package app.list.viewmodel;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.Objects;

import com.allevan.lorroren.list.viewmodel.ListAction;

public final class FilteringUpdated extends ListAction {

    public final FilteringPredicate.FilteringPredicateComputed filteringPredicate;

    public FilteringUpdated(FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed) {
        this.filteringPredicate = filteringPredicateComputed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilteringUpdated)) {
            return false;
        }
        // Objects.equals makes two actions that both hold a null predicate compare equal.
        return Objects.equals(this.filteringPredicate, ((FilteringUpdated) obj).filteringPredicate);
    }

    public int hashCode() {
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = this.filteringPredicate;
        // A null predicate hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        if (filteringPredicateComputed == null) {
            return 0;
        }
        return filteringPredicateComputed.hashCode();
    }

    public String toString() {
        return "FilteringUpdated(filteringPredicate=" + this.filteringPredicate + ")";
    }

}
