package filters;

import app.conditions.ConditionSetEvaluator;

import com.allevan.core.conditions.ConditionSet;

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
     * An item without a condition set is always kept; the others are kept, in order, when the
     * evaluator finds their set satisfied.
     */
    public static <T extends ConditionSource> ArrayList<T> filter(Collection<T> items, ConditionSetEvaluator evaluator) {
        ArrayList<T> kept = new ArrayList<>();
        for (T item : items) {
            ConditionSet conditions = item.getConditions();
            if (conditions == null || evaluator.isSatisfied(conditions)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
