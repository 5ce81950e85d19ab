/*
 * Gives JSON elements an ordering by value. Two primitives of the same kind compare by value:
 * strings by content, numeric literals as BigDecimal, and booleans with false before true. Any
 * other pair falls back to comparing the type codes from JsonElementKt.typeCode.
 */
package app.json.element;

import kotlin.jvm.internal.Intrinsics;

import app.compose.helpers.ComposeHelpers;

import java.math.BigDecimal;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;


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
        // When either side is not a JsonPrimitive, only the type codes decide, so two elements
        // with equal codes compare as 0 whatever their contents.
        if (!(jsonElement instanceof JsonPrimitive) || !(otherElement instanceof JsonPrimitive)) {
            return Intrinsics.compare(JsonElementKt.typeCode(jsonElement), JsonElementKt.typeCode(otherElement));
        }
        JsonPrimitive primitive = (JsonPrimitive) jsonElement;
        JsonPrimitive otherPrimitive = (JsonPrimitive) otherElement;
        if (primitive.isString() && otherPrimitive.isString()) {
            // This is plain String ordering, so "10" sorts before "9".
            return primitive.getContent().compareTo(otherPrimitive.getContent());
        }
        if (ComposeHelpers.INSTANCE.isNonKeywordLiteral(primitive) && ComposeHelpers.INSTANCE.isNonKeywordLiteral(otherPrimitive)) {
            // BigDecimal.compareTo ignores scale, so 1.0 and 1 compare as equal. Content that
            // BigDecimal cannot parse throws NumberFormatException.
            return new BigDecimal(primitive.getContent()).compareTo(new BigDecimal(otherPrimitive.getContent()));
        }
        if (ComposeHelpers.INSTANCE.isBooleanLiteral(primitive) && ComposeHelpers.INSTANCE.isBooleanLiteral(otherPrimitive)) {
            return Boolean.compare(kotlinx.serialization.json.JsonElementKt.getBoolean(primitive), kotlinx.serialization.json.JsonElementKt.getBoolean(otherPrimitive));
        }
        // values of different kinds are ordered by their type
        return Intrinsics.compare(JsonElementKt.typeCode(jsonElement), JsonElementKt.typeCode(otherElement));
    }
}
