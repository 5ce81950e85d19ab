/*
 * Static helpers that inspect kotlinx JsonElement trees: a rank for each JSON type, truthiness,
 * structural equality and same-kind tests, plus wrapping into ComparableJson. Each one branches on
 * the element's concrete subtype; JsonNull is tested before JsonPrimitive because in kotlinx
 * JsonNull is itself a JsonPrimitive. Unquoted primitives are told apart by their raw content, and
 * ComposeHelpers predicates decide which of them count as number-like or boolean literals.
 * deepEquals calls itself on array items and object values, so it walks the whole tree.
 */
package app.json.element;

import app.compose.helpers.ComposeHelpers;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementKt {

    /**
     * Wraps without copying, so later changes to the element are seen through the wrapper.
     */
    public static final ComparableJson wrap(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return new ComparableJson(jsonElement);
    }

    /**
     * Ranks types as null 0, booleans 1, other unquoted literals 2, strings 3, arrays 4 and
     * objects 5. For example, the quoted string "true" ranks 3, while the unquoted literal true
     * ranks 1.
     */
    public static final int typeCode(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        if (jsonElement instanceof JsonNull) {
            return 0;
        }
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            if (primitive.isString()) {
                return 3;
            }
            String content = primitive.getContent();
            // Switches on the hash first and confirms with equals, so content that only shares a
            // hash with a keyword still falls through to rank 2.
            switch (content.hashCode()) {
                case 3392903:
                    if (content.equals("null")) {
                        return 0;
                    }
                    break;
                case 3569038:
                    if (content.equals("true")) {
                        return 1;
                    }
                    break;
                case 97196323:
                    if (content.equals("false")) {
                        return 1;
                    }
                    break;
            }
            return 2;
        }
        if (jsonElement instanceof JsonArray) return 4;
        if (jsonElement instanceof JsonObject) return 5;
        // Reached only by a JsonElement that is none of the four subtypes tested above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Strings are truthy when non-empty, so the quoted "0" is true while the unquoted literal 0 is
     * false.
     */
    public static final boolean isTruthy(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        if (jsonElement instanceof JsonNull) {
            return false;
        }
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            if (primitive.isString()) {
                return primitive.getContent().length() > 0;
            }
            switch (primitive.getContent()) {
                case "null":
                    return false;
                case "true":
                    return true;
                default:
                    // Any other unquoted content is parsed as a BigDecimal and is false only when
                    // it equals zero under compareTo, ignoring scale: "0.00" gives false and
                    // "1e-3" gives true. Content that is not a valid number throws
                    // NumberFormatException.
                    return new BigDecimal(primitive.getContent()).compareTo((BigDecimal) ZeroDecimal.zeroDecimal.get()) != 0;
                case "false":
                    return false;
                case "0":
                    return false;
                case "0.0":
                    return false;
            }
        }
        // Arrays and objects are truthy exactly when they hold at least one item or key.
        if (jsonElement instanceof JsonArray) return !((Collection<?>) jsonElement).isEmpty();
        if (jsonElement instanceof JsonObject) return !((Map<?, ?>) jsonElement).isEmpty();
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns false as soon as the two kinds differ, so an array never equals an object. Lengths,
     * key sets and every nested value must match.
     */
    public static final boolean deepEquals(JsonElement jsonElement, JsonElement other) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (jsonElement instanceof JsonPrimitive) {
            if (!(other instanceof JsonPrimitive)) return false;
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            JsonPrimitive otherPrimitive = (JsonPrimitive) other;
            // compareTo ignores scale, so "1.0" and "1.00" are equal here even though
            // BigDecimal.equals would call them unequal.
            if (ComposeHelpers.INSTANCE.isNonKeywordLiteral(primitive) && ComposeHelpers.INSTANCE.isNonKeywordLiteral(otherPrimitive)) {
                return new BigDecimal(primitive.getContent()).compareTo(new BigDecimal(otherPrimitive.getContent())) == 0;
            }
            // Used when either side is not a number-like literal, for example a quoted string or a
            // boolean; the primitives' own equals decides.
            return Intrinsics.areEqual(primitive, otherPrimitive);
        }
        if (jsonElement instanceof JsonArray) {
            if (!(other instanceof JsonArray)) return false;
            JsonArray array = (JsonArray) jsonElement;
            JsonArray otherArray = (JsonArray) other;
            // Two empty arrays are equal at once. Otherwise a size mismatch fails before the
            // pairwise walk, because zip would silently stop at the shorter list.
            if (array.isEmpty() && otherArray.isEmpty()) return true;
            if (array.size() != otherArray.size()) return false;
            for (Pair<JsonElement, JsonElement> pair : CollectionsKt.zip(array, otherArray)) {
                if (!deepEquals(pair.getFirst(), pair.getSecond())) return false;
            }
            return true;
        }
        if (jsonElement instanceof JsonObject) {
            if (!(other instanceof JsonObject)) return false;
            JsonObject jsonObject = (JsonObject) jsonElement;
            JsonObject otherObject = (JsonObject) other;
            // Compares the key sets as sets, so key order never matters, and every key read below
            // is known to exist on both sides.
            if (!Intrinsics.areEqual(jsonObject.keySet(), otherObject.keySet())) return false;
            Iterator<String> keyIterator = jsonObject.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                JsonElement leftValue = (JsonElement) jsonObject.get(key);
                if (leftValue == null) return false;
                JsonElement rightValue = (JsonElement) otherObject.get(key);
                if (rightValue == null) return false;
                if (!deepEquals(leftValue, rightValue)) return false;
            }
            return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Primitives match only within one group: both strings, both number-like literals or both
     * boolean literals. A string next to a number gives false.
     */
    public static final boolean isSameKind(JsonElement jsonElement, JsonElement other) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (jsonElement instanceof JsonNull) {
            // A JsonNull matches only another JsonNull.
            return other instanceof JsonNull;
        }
        if (jsonElement instanceof JsonPrimitive) {
            if (other instanceof JsonPrimitive) {
                JsonPrimitive primitive = (JsonPrimitive) jsonElement;
                JsonPrimitive otherPrimitive = (JsonPrimitive) other;
                if ((primitive.isString() && otherPrimitive.isString())
                        || (ComposeHelpers.INSTANCE.isNonKeywordLiteral(primitive) && ComposeHelpers.INSTANCE.isNonKeywordLiteral(otherPrimitive))
                        || (ComposeHelpers.INSTANCE.isBooleanLiteral(primitive) && ComposeHelpers.INSTANCE.isBooleanLiteral(otherPrimitive))) {
                    return true;
                }
            }
            return false;
        }
        if (jsonElement instanceof JsonObject) return other instanceof JsonObject;
        if (jsonElement instanceof JsonArray) return other instanceof JsonArray;
        throw new NoWhenBranchMatchedException();
    }
}
