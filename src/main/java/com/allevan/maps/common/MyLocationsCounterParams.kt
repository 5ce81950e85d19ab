/*
 * Holds an optional filtering predicate as a serializable model; when the predicate is left out,
 * it defaults to null.
 */
package com.allevan.maps.common

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MyLocationsCounterParams(
    val predicate: FilteringPredicate? = null,
) : SerializableModel<MyLocationsCounterParams> {
    /**
     * Returns the serializer that the kotlinx.serialization plugin generates for this class.
     */
    override fun modelSerializer(): KSerializer<MyLocationsCounterParams> = serializer()
}
