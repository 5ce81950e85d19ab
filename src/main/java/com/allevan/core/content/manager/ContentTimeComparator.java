/*
 * Orders entries by version, highest first, because the second argument is compared against the
 * first; under Kotlin's compareValues, a null version sorts last.
 */
package com.allevan.core.content.manager;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Content) obj2).version, ((Content) obj).version);
    }
}
