/*
 * Checks that InstantComparator sorts pairs by their second value, an Instant, with the latest
 * first and no regard to the first value.
 */
package com.allevan.core.content.manager;

import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

public class InstantComparatorTest {
    @Test
    public void ordersByTheSecondValueLatestFirst() {
        List<Pair<String, Instant>> contents = new ArrayList<>();
        contents.add(new Pair<>("old", Instant.parse("2026-01-01T00:00:00Z")));
        contents.add(new Pair<>("new", Instant.parse("2026-03-01T00:00:00Z")));
        contents.add(new Pair<>("mid", Instant.parse("2026-02-01T00:00:00Z")));

        contents.sort(new InstantComparator<>());

        // Inserted as old, new, mid, the pairs must come out as new, mid, old.
        assertEquals(List.of("new", "mid", "old"), contents.stream().map(Pair::getFirst).toList());
    }
}
