/*
 * Orders Pair values by the Instant in their second component, latest first, because the arguments
 * are compared in reverse; a null Instant sorts last.
 */
package com.allevan.core.content.manager;

import kotlin.comparisons.ComparisonsKt;

import java.time.Instant;
import java.util.Comparator;

import kotlin.Pair;

public final class InstantComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((Instant) ((Pair) obj2).getSecond(), (Instant) ((Pair) obj).getSecond());
    }
}
