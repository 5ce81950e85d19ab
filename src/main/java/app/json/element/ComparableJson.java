package app.json.element;

import app.collections.Intrinsics;

import app.compose.helpers.ComposeHelpers;

import java.math.BigDecimal;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import values.BooleanValues;

/**
 * Orders JSON values for comparison operators: strings compare lexically, numbers by decimal
 * value, and booleans with false before true. Any other pairing is ordered by type code.
 */
public final class ComparableJson implements Comparable<ComparableJson> {
    public final JsonElement json;

    public ComparableJson(JsonElement json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public final int compareTo(ComparableJson other) {
        Intrinsics.checkNotNullParameter(other, "other");
        JsonElement jsonElement = this.json;
        JsonElement otherElement = other.json;
        // Objects, arrays and mixed pairs are never compared by content, so two different objects
        // with the same type code compare as 0.
        if (!(jsonElement instanceof JsonPrimitive) || !(otherElement instanceof JsonPrimitive)) {
            return Intrinsics.compare(JsonElementKt.getTypeCode(jsonElement), JsonElementKt.getTypeCode(otherElement));
        }
        JsonPrimitive primitive = (JsonPrimitive) jsonElement;
        JsonPrimitive otherPrimitive = (JsonPrimitive) otherElement;
        // Strings are checked before numbers so that a quoted "10" compares as text, which puts
        // "10" before "9".
        if (primitive.isString() && otherPrimitive.isString()) {
            return primitive.getContent().compareTo(otherPrimitive.getContent());
        }
        if (ComposeHelpers.isLenientString(primitive) && ComposeHelpers.isLenientString(otherPrimitive)) {
            // BigDecimal is used so that 1.0 and 1 compare as equal and large values do not
            // overflow; compareTo ignores scale.
            return new BigDecimal(primitive.getContent()).compareTo(new BigDecimal(otherPrimitive.getContent()));
        }
        if (ComposeHelpers.isBooleanLiteral(primitive) && ComposeHelpers.isBooleanLiteral(otherPrimitive)) {
            return Boolean.compare(BooleanValues.booleanValue(primitive), BooleanValues.booleanValue(otherPrimitive));
        }
        // values of different kinds are ordered by their type
        return Intrinsics.compare(JsonElementKt.getTypeCode(jsonElement), JsonElementKt.getTypeCode(otherElement));
    }
}
