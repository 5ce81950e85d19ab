/*
 * Holds a top-level predicate plus named filter descriptions, built either by decoding or from a
 * FilteringInfoResponse whose filter DTOs convertFilters turns into FilterInfo values. The
 * file-level UseSerializers routes every FilterInfo in this file, including map values, through
 * FilterInfoSerializer.
 */
@file:UseSerializers(FilterInfoSerializer::class)

package com.allevan.lorroren.filtering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import model.SerializableModel

@Serializable
class FilteringInfo(
    val predicate: FilteringPredicate,
    val filters: Map<String, FilterInfo> = emptyMap(),
) : SerializableModel<FilteringInfo> {

    constructor(response: FilteringInfoResponse) : this(
        predicate = response.predicate,
        filters = convertFilters(response.filters)
    )

    /**
     * Returns the plugin-generated FilteringInfo serializer to meet the SerializableModel
     * contract.
     */
    override fun modelSerializer(): KSerializer<FilteringInfo> = Companion.serializer()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilteringInfo) return false

        if (predicate != other.predicate) return false
        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = predicate.hashCode()
        result = 31 * result + filters.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilteringInfo(predicate=$predicate, filters=$filters)"
    }

}

/**
 * Keeps each key and converts only the value, into a mutableMapOf map that keeps the source
 * iteration order. A DTO of any type other than CheckBoxDto throws NoWhenBranchMatchedException,
 * so the whole conversion fails.
 */
private fun convertFilters(filters: Map<String, FilteringInfoResponse.FilterDto>): Map<String, FilterInfo> {
    return filters.mapValuesTo(mutableMapOf()) { (_, filter) ->
        when (filter) {
            is FilteringInfoResponse.FilterDto.CheckBoxDto -> {
                // Fields are copied one to one, and each option goes through Option's DTO
                // constructor.
                FilterInfo.CheckBox(
                    label = filter.label,
                    operator = filter.operator,
                    options = filter.options.map { option -> FilterInfo.CheckBox.Option(option) },
                    index = filter.index
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
