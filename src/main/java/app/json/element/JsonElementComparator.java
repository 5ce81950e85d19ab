/*
 * Orders JsonElement values by wrapping each in ComparableJson and handing both to Kotlin's
 * compareValues, so the ordering is whatever ComparableJson's compareTo defines.
 */
package app.json.element;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;

public final class JsonElementComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        JsonElement t = (JsonElement) a;
        JsonElement t1 = (JsonElement)b;
        return ComparisonsKt.compareValues(JsonElementKt.wrap(t),JsonElementKt.wrap(t1));
    }
}
