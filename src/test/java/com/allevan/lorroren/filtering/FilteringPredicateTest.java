/*
 * Checks a filtering expression built as tag AND filter in two forms: as an in-memory predicate
 * over an item's tag list, and as an SQL condition whose tags are bound as arguments.
 */
package com.allevan.lorroren.filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.Test;

public class FilteringPredicateTest {

    /**
     * The filter "day" has no tag of its own. compute resolves it from the map of active options,
     * so the same expression gives a different predicate on each call.
     */
    private final FilteringPredicate predicate = new FilteringPredicate.Logic(
            new FilteringPredicate.Tag("music"), FilteringPredicate.Operator.AND, new FilteringPredicate.Filter("day"));

    @Test
    public void filterWithoutActiveOptionDropsOutAndActiveOneNarrows() {
        Predicate<List<String>> tagOnly = predicate.compute(Collections.emptyMap()).getPredicate();
        assertTrue(tagOnly.test(List.of("music")));

        // With "day" bound to the friday tag, an item needs both tags, so music alone no longer
        // passes.
        Predicate<List<String>> both = predicate.compute(Map.of("day", new FilteringPredicate.Tag("friday"))).getPredicate();
        assertFalse(both.test(List.of("music")));
        assertTrue(both.test(List.of("friday", "music")));
    }

    @Test
    public void sqlConditionBindsTagsAsParametersInOrder() {
        // The apostrophe stays in an argument, not in the SQL text. Each tag is wrapped as %"tag"%
        // so that LIKE matches the tag in double quotes anywhere in the tags column.
        SqlCondition query = predicate.compute(Map.of("day", new FilteringPredicate.Tag("rock'n'roll"))).getQuery();
        assertEquals("(tags LIKE ?) AND (tags LIKE ?)", query.getSql());
        assertEquals(List.of("%\"music\"%", "%\"rock'n'roll\"%"), query.getArgs());
    }
}
