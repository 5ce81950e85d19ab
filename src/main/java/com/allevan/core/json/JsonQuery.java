/*
 * Evaluates parsed queries as a tree of JsonQuery nodes: each node's evaluate takes the current
 * JSON value and returns a new one. Composite nodes (ListQuery, ArrayQuery, NotQuery, Chain) call
 * their children's evaluate on that value or on its elements. Leaf selectors hold no state and are
 * shared singletons. Truthiness, deep equality, kind checks and ordering come from the
 * JsonElementKt helpers, and booleans are returned as JSON primitives, so every result, whether
 * condition or selection, is a JsonElement that the next step can read.
 */
package com.allevan.core.json;

import app.json.element.JsonElementComparator;
import app.json.element.JsonElementKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/**
 * A parsed query of the JSON query language (see QueryGrammar). Evaluating a query against a JSON
 * value gives a JSON value; a step that does not fit the value it is given (a key on an array, an
 * index past the end) gives null, so a condition reading it is simply false.
 */
public abstract class JsonQuery {

    /**
     * Implementations here return JsonNull, never Java null, for a missing result, so a parent can
     * pass any child's result straight on.
     */
    public abstract JsonElement evaluate(JsonElement json);

    /**
     * Booleans are wrapped as JSON primitives so that comparisons and negations can feed further
     * steps like any other value.
     */
    static JsonElement bool(boolean value) {
        return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value);
    }

    /** Steps of a path or the filters of a pipe: each one runs on the value the one before gave. */
    public static final class ListQuery extends JsonQuery {
        public final List<? extends JsonQuery> queries;

        public ListQuery(List<? extends JsonQuery> queries) {
            Intrinsics.checkNotNullParameter(queries, "queries");
            this.queries = queries;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            JsonElement value = json;
            // An empty list gives the input back unchanged; otherwise each step sees only its
            // predecessor's output, so a JsonNull early in a path stays JsonNull through later key
            // and index steps.
            for (JsonQuery query : this.queries) {
                value = query.evaluate(value);
            }
            return value;
        }
    }

    /** A key, bare or quoted: the member of an object. */
    public static final class StringQuery extends JsonQuery {
        public final String key;

        public StringQuery(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            // A missing key and a member holding JSON null both give JsonNull, so a query cannot
            // tell them apart.
            JsonElement value = json instanceof JsonObject ? ((JsonObject) json).get(this.key) : null;
            return value != null ? value : JsonNull.INSTANCE;
        }
    }

    /** An array index; a negative one counts from the end. */
    public static final class Index extends JsonQuery {
        public final int index;

        public Index(int index) {
            this.index = index;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            if (!(json instanceof JsonArray)) {
                return JsonNull.INSTANCE;
            }
            JsonArray array = (JsonArray) json;
            // For an array of size 3, index -1 reads element 2, and index -4 maps to -1, which
            // getOrNull turns into JsonNull like any index past the end.
            JsonElement value = CollectionsKt.getOrNull(array, this.index < 0 ? array.size() + this.index : this.index);
            return value != null ? value : JsonNull.INSTANCE;
        }
    }

    /** A JSON literal: gives itself whatever the value is. */
    public static final class JsonElementQuery extends JsonQuery {
        public final JsonElement element;

        public JsonElementQuery(JsonElement element) {
            Intrinsics.checkNotNullParameter(element, "element");
            this.element = element;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            return this.element;
        }
    }

    /** "!" before an operand: true when the operand is not truthy. */
    public static final class NotQuery extends JsonQuery {
        public final JsonQuery query;

        public NotQuery(JsonQuery query) {
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            // Truthiness comes from isTruthy, the same test ArrayQuery and the AND and OR
            // operators use.
            return bool(!JsonElementKt.isTruthy(this.query.evaluate(json)));
        }
    }

    /** "[ query ]": the elements of an array for which the query is truthy. */
    public static final class ArrayQuery extends JsonQuery {
        public final JsonQuery filter;

        public ArrayQuery(JsonQuery filter) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.filter = filter;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            if (!(json instanceof JsonArray)) {
                return JsonNull.INSTANCE;
            }
            ArrayList<JsonElement> kept = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                // The filter runs on each element, not on the array, so a Chain comparing
                // StringQuery a with the literal 1 keeps the elements whose own a member equals 1;
                // the result is a new array and the input is left as it is.
                if (JsonElementKt.isTruthy(this.filter.evaluate(element))) {
                    kept.add(element);
                }
            }
            return new JsonArray(kept);
        }
    }

    /** "." : the value itself, so "a.b" reads as the steps a, . and b. */
    public static final class DotSelector extends JsonQuery {
        /**
         * Stateless, so one shared instance serves every query; the other selectors follow the
         * same pattern.
         */
        public static final DotSelector INSTANCE = new DotSelector();

        @Override
        public JsonElement evaluate(JsonElement json) {
            return json;
        }
    }

    /** "#" : the number of elements of an array or members of an object. */
    public static final class IdSelector extends JsonQuery {
        public static final IdSelector INSTANCE = new IdSelector();

        @Override
        public JsonElement evaluate(JsonElement json) {
            // Strings and other primitives have no count and give JsonNull; an empty array or
            // object gives 0.
            if (json instanceof JsonArray) {
                return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(((JsonArray) json).size());
            }
            if (json instanceof JsonObject) {
                return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(((JsonObject) json).size());
            }
            return JsonNull.INSTANCE;
        }
    }

    /** "^" : the first element of an array. */
    public static final class ClassSelector extends JsonQuery {
        public static final ClassSelector INSTANCE = new ClassSelector();

        @Override
        public JsonElement evaluate(JsonElement json) {
            // Reuses Index, so an empty or non-array value gives JsonNull.
            return new Index(0).evaluate(json);
        }
    }

    /** "$" : the last element of an array. */
    public static final class DollarSelector extends JsonQuery {
        public static final DollarSelector INSTANCE = new DollarSelector();

        @Override
        public JsonElement evaluate(JsonElement json) {
            return new Index(-1).evaluate(json);
        }
    }

    /** "~" : the elements of an array in ascending order. */
    public static final class TildeSelector extends JsonQuery {
        public static final TildeSelector INSTANCE = new TildeSelector();

        @Override
        public JsonElement evaluate(JsonElement json) {
            if (!(json instanceof JsonArray)) {
                return JsonNull.INSTANCE;
            }
            // The order is the one JsonElementComparator defines; a new array is returned and the
            // input keeps its original order.
            return new JsonArray(CollectionsKt.sortedWith((JsonArray) json, new JsonElementComparator<>()));
        }
    }

    /** What joins two operands of a filter. */
    public interface Step {
    }

    /**
     * Chain casts its step to Operator, so every Step a Chain holds must be one of these
     * constants.
     */
    public enum Operator implements Step {
        NOTYPEQ, TYPEQ, EQ, NE, GTE, LTE, GT, LT, MAP, AND, OR
    }

    /**
     * Two operands joined by an operator, both run on the same value. Operators group from the
     * left with no precedence, so "a == 1 && b" is "(a == 1) && b".
     */
    public static final class Chain extends JsonQuery {
        public final JsonQuery left;
        public final Step step;
        public final JsonQuery right;

        public Chain(JsonQuery left, Step step, JsonQuery right) {
            Intrinsics.checkNotNullParameter(left, "left");
            Intrinsics.checkNotNullParameter(step, "step");
            Intrinsics.checkNotNullParameter(right, "right");
            this.left = left;
            this.step = step;
            this.right = right;
        }

        @Override
        public JsonElement evaluate(JsonElement json) {
            JsonElement l = this.left.evaluate(json);
            // AND, OR and MAP decide before the right operand runs on the whole value, so they
            // return from this first switch; the other operators fall through and evaluate both
            // sides.
            switch ((Operator) this.step) {
                // the right operand runs only when the left one does not decide
                case AND:
                    // Both results are reduced to a JSON boolean, so a && b gives true or false,
                    // not b's value.
                    return bool(JsonElementKt.isTruthy(l) && JsonElementKt.isTruthy(this.right.evaluate(json)));
                case OR:
                    return bool(JsonElementKt.isTruthy(l) || JsonElementKt.isTruthy(this.right.evaluate(json)));
                // "@" runs the right operand on each element of the left array
                case MAP:
                    if (!(l instanceof JsonArray)) {
                        return JsonNull.INSTANCE;
                    }
                    // Elements map one to one, so the result has the left array's length even
                    // where the right operand gives JsonNull.
                    ArrayList<JsonElement> mapped = new ArrayList<>();
                    for (JsonElement element : (JsonArray) l) {
                        mapped.add(this.right.evaluate(element));
                    }
                    return new JsonArray(mapped);
                default:
                    break;
            }
            JsonElement r = this.right.evaluate(json);
            switch ((Operator) this.step) {
                case EQ:
                    return bool(JsonElementKt.deepEquals(l, r));
                case NE:
                    return bool(!JsonElementKt.deepEquals(l, r));
                case TYPEQ:
                    return bool(JsonElementKt.isSameKind(l, r));
                case NOTYPEQ:
                    return bool(!JsonElementKt.isSameKind(l, r));
                case GT:
                    // Ordered comparisons wrap both sides and use the wrappers' compareTo.
                    return bool(JsonElementKt.wrap(l).compareTo(JsonElementKt.wrap(r)) > 0);
                case GTE:
                    return bool(JsonElementKt.wrap(l).compareTo(JsonElementKt.wrap(r)) >= 0);
                case LT:
                    return bool(JsonElementKt.wrap(l).compareTo(JsonElementKt.wrap(r)) < 0);
                default:
                    // Only LTE reaches this default, since AND, OR and MAP returned above and
                    // every other operator has its own case.
                    return bool(JsonElementKt.wrap(l).compareTo(JsonElementKt.wrap(r)) <= 0);
            }
        }
    }
}
