/*
 * Static helper that runs filterMatching over a copy of the items and returns the result as a new
 * ArrayList. Neither the caller's collection nor the list filterMatching returns is shared with
 * the other side.
 */
package filters;

import app.conditionfilter.ConditionFilterKt;
import app.conditions.ConditionSetEvaluator;

import conditions.ConditionSource;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the items (onboarding pages, tabs...) whose condition sets hold now.
 */
public final class ConditionFilters {
    private ConditionFilters() {
    }

    /**
     * The items whose conditions hold, in order, as filterMatching keeps them (an item without a
     * condition set always does).
     */
    public static <T extends ConditionSource> ArrayList<T> filter(Collection<T> items, ConditionSetEvaluator evaluator) {
        return new ArrayList<>(ConditionFilterKt.filterMatching(new ArrayList<>(items), evaluator));
    }
}
