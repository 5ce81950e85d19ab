/*
 * Models the filtering configuration as decoded from JSON. It has a root predicate, whose Filter
 * references name keys of [filters], and the bar's filters keyed by id. FilterState carries a
 * single user change, which FilteringManager.updateFilter applies to its selections. An absent
 * "filters" decodes as an empty map.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The filtering part of a list's remote configuration, as it comes from the backend. */
@Serializable
class FilteringInfoResponse(
    val predicate: FilteringPredicate,
    val filters: Map<String, FilterDto> = emptyMap(),
) {
    /** One filter of the filtering bar; the JSON "type" picks the kind. */
    @Serializable
    sealed class FilterDto {
        /**
         * "checkbox" is the value of the class discriminator (kotlinx's default "type" key) that
         * selects this subclass. [index] is the filter's place in the bar.
         */
        @Serializable
        @SerialName("checkbox")
        class CheckBoxDto(
            val label: String,
            @Serializable(with = FilteringPredicate.OperatorSerializer::class)
            val operator: FilteringPredicate.Operator,
            val options: List<OptionDto>,
            val index: Int,
        ) : FilterDto() {
            /** An option whose [value] is the predicate it stands for. */
            @Serializable
            class OptionDto(
                val label: String,
                val value: FilteringPredicate,
                val isActive: Boolean = false,
            )
        }
    }

    /** A change of the choice made in the filter [id]. */
    class FilterState(val id: String, val selection: Selection) {
        /**
         * Cleared makes updateFilter drop every choice of the filter; OptionSelected toggles one
         * option.
         */
        sealed class Selection {
            /**
             * A singleton, so every clear is the same instance.
             */
            object Cleared : Selection()

            /**
             * The option's value is compared by equality with the stored choices, which decides
             * whether it is added or removed.
             */
            class OptionSelected(val option: FilterDto.CheckBoxDto.OptionDto) : Selection()
        }
    }
}
