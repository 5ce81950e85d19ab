/*
 * Models filters as a serializable tree of tags, filter references and logic nodes. compute swaps
 * each reference for the selected predicate of that filter and drops branches that end up with
 * nothing. It returns a computed tree whose nodes each produce a tag test and a SQL condition.
 * Both are built recursively, so the in-memory test and the WHERE clause stay in step.
 */
package com.allevan.lorroren.filtering

import app.filtering.TagResultPredicate
import java.util.function.Predicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A filter over tagged items: a tag, a reference to a filter of the filtering bar, or two
 * predicates joined by an operator. [compute] resolves the filter references and gives what the
 * item sources apply: a predicate over an item's tags and the matching SQL condition.
 */
@Serializable
sealed class FilteringPredicate {

    /**
     * [filters] maps a filter id to the predicate its active options stand for. Returns null when
     * nothing constrains the items (a filter with no active option), so callers show every item.
     */
    abstract fun compute(filters: Map<String, FilteringPredicate>): FilteringPredicateComputed?

    @Serializable(with = OperatorSerializer::class)
    enum class Operator { AND, OR }

    /** Operators are written "and"/"or" in any case. */
    object OperatorSerializer : KSerializer<Operator> {
        /**
         * Written as a plain string, not an object.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.allevan.lorroren.filtering.FilteringPredicate.Operator", PrimitiveKind.STRING)

        /**
         * AND is written "and".
         */
        override fun serialize(encoder: Encoder, value: Operator) = encoder.encodeString(value.name.lowercase())

        /**
         * The text is upper-cased before valueOf, so "Or" reads as OR. Any other word makes
         * valueOf throw IllegalArgumentException.
         */
        override fun deserialize(decoder: Decoder): Operator = Operator.valueOf(decoder.decodeString().uppercase())
    }

    /**
     * Only Tag, Filter and Logic results implement it. The three functions below are aliases of
     * the same two values for callers that use call syntax.
     */
    @Serializable
    sealed interface FilteringPredicateComputed {
        /** Tests the tags of one item. */
        val predicate: Predicate<List<String>>

        /** SQL condition on the `tags` column (a JSON list of strings), for a WHERE clause. */
        val query: SqlCondition

        fun predicate(): Predicate<List<String>> = predicate

        fun query(): SqlCondition = query

        fun tagsQuery(): SqlCondition = query
    }

    @Serializable
    @SerialName("tag")
    data class Tag(val tag: String) : FilteringPredicate() {
        /**
         * A tag always constrains, so this never returns null.
         */
        override fun compute(filters: Map<String, FilteringPredicate>): FilteringPredicateComputed = Result(tag)

        @Serializable
        data class Result(@JvmField val tag: String) : FilteringPredicateComputed {
            // The cast is unchecked because the generic type of TagResultPredicate is not declared
            // here.
            @Suppress("UNCHECKED_CAST")
            override val predicate: Predicate<List<String>> get() = TagResultPredicate(this) as Predicate<List<String>>

            // The quotes make the match a whole element of the JSON list. Example: tag red binds
            // %"red"%, which matches ["red","big"] but not ["reddish"].
            override val query: SqlCondition get() = SqlCondition("tags LIKE ?", listOf("%\"" + tag + "\"%"))
        }
    }

    @Serializable
    @SerialName("filter")
    data class Filter(val id: String) : FilteringPredicate() {
        /**
         * Null when the filter has no selection, so that branch drops out. The selection's
         * predicate is computed with the same map, which lets it refer to other filters.
         */
        override fun compute(filters: Map<String, FilteringPredicate>): FilteringPredicateComputed? =
            filters[id]?.compute(filters)?.let { Result(id, it) }

        @Serializable
        data class Result(val id: String, val result: FilteringPredicateComputed) : FilteringPredicateComputed {
            /**
             * A reference adds nothing of its own; it forwards to what it resolved to.
             */
            override val predicate: Predicate<List<String>> get() = result.predicate
            override val query: SqlCondition get() = result.query
        }
    }

    @Serializable
    @SerialName("logic")
    data class Logic(
        val left: FilteringPredicate,
        val operator: Operator,
        val right: FilteringPredicate,
    ) : FilteringPredicate() {
        /** A side that computes to null drops out, leaving the other side alone. */
        override fun compute(filters: Map<String, FilteringPredicate>): FilteringPredicateComputed? {
            // Example: Logic(Filter("color"), AND, Tag("x")) with no color selected gives just
            // Tag("x")'s result. Both sides null gives null.
            val l = left.compute(filters) ?: return right.compute(filters)
            val r = right.compute(filters) ?: return l
            return Result(l, operator, r)
        }

        @Serializable
        data class Result(
            val left: FilteringPredicateComputed,
            val operator: Operator,
            val right: FilteringPredicateComputed,
        ) : FilteringPredicateComputed {
            /**
             * Built from java.util.function.Predicate's and/or, which short-circuit on the left
             * result.
             */
            override val predicate: Predicate<List<String>>
                get() = if (operator == Operator.AND) left.predicate.and(right.predicate) else left.predicate.or(right.predicate)

            /**
             * The parentheses keep each side's grouping. Args are left then right, the same order
             * as their ? placeholders. Example: (tags LIKE ?) AND (tags LIKE ?) with [%"a"%,
             * %"b"%].
             */
            override val query: SqlCondition
                get() = SqlCondition("(" + left.query.sql + ") " + operator.name + " (" + right.query.sql + ")", left.query.args + right.query.args)
        }
    }
}

/** A condition for a WHERE clause and the values bound to its `?` placeholders, in order. */
data class SqlCondition(val sql: String, val args: List<Any?>)
