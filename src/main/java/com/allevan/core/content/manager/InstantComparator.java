package com.allevan.core.content.manager;

import F0.v_2;

import java.time.Instant;
import java.util.Comparator;

import oc.n_2;

/**
 * Orders by instant in descending order, so the latest comes first.
 */
public final class InstantComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return v_2.g((Instant) ((n_2) obj2).w, (Instant) ((n_2) obj).w);
    }
}
