/*
 * Describes filters as a sealed hierarchy whose one shown subtype is a checkbox group: a label, an
 * operator over its options, a list of labelled predicates that each carry an active flag, and an
 * index. Each option can be built straight from the response DTO option. Checkboxes and options
 * compare by content, with equality, hashing and text output covering only their constructor
 * properties. The constant type string is left out of all three, so it never causes two filters to
 * differ.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through FilterInfoSerializer rather than the generated sealed-class
 * serializer, so subtype selection is decided there.
 */
// The classes holding a FilterInfo name FilterInfoSerializer for it (FilteringInfo's
// UseSerializers), so the plugin generates no companion serializer() next to this one.
sealed class FilterInfo {

    /**
     * Companion serializer() returns the FilterInfoSerializer object itself, so callers asking
     * FilterInfo for its serializer get the custom one.
     */
    companion object {
        fun serializer(): KSerializer<FilterInfo> = FilterInfoSerializer
    }

    @Serializable
    class CheckBox(
        val label: String,
        @Serializable(with = FilteringPredicate.OperatorSerializer::class)
        val operator: FilteringPredicate.Operator,
        val options: List<Option>,
        val index: Int,
    ) : FilterInfo() {
        // Always encoded and required when decoding.
        @Required
        val type: String = "checkbox"

        @Serializable
        class Option(
            val label: String,
            val predicate: FilteringPredicate,
            val isActive: Boolean = false,
        ) {
            /**
             * The DTO's value becomes the option's predicate, and its isActive flag is carried
             * over unchanged.
             */
            constructor(option: FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto) :
                this(option.label, option.value, option.isActive)

            /**
             * Compares label, predicate and active flag, so two options with the same label but
             * different predicates are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Option) return false

                if (label != other.label) return false
                if (predicate != other.predicate) return false
                if (isActive != other.isActive) return false

                return true
            }

            /**
             * Combines the same three fields as equals, in the same order and with multiplier 31,
             * so equal options always hash alike.
             */
            override fun hashCode(): Int {
                var result = label.hashCode()
                result = 31 * result + predicate.hashCode()
                result = 31 * result + isActive.hashCode()
                return result
            }

            override fun toString(): String {
                return "Option(label=$label, predicate=$predicate, isActive=$isActive)"
            }
        }

        /**
         * The constant type field is not compared, since every CheckBox holds the same value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckBox) return false

            if (label != other.label) return false
            if (operator != other.operator) return false
            // List equality is element by element and order-sensitive, using Option.equals, so
            // reordered options make the checkboxes unequal.
            if (options != other.options) return false
            if (index != other.index) return false

            return true
        }

        /**
         * Hashes exactly the four fields equals checks, keeping hashCode consistent with equality.
         */
        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + operator.hashCode()
            result = 31 * result + options.hashCode()
            result = 31 * result + index.hashCode()
            return result
        }

        override fun toString(): String {
            return "CheckBox(label=$label, operator=$operator, options=$options, index=$index)"
        }
    }
}
