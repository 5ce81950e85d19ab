/*
 * Wraps an optional FilteringPredicate as a serializable parameter object whose equality, hash and
 * text form depend only on that predicate.
 */
package com.allevan.event.scheduleItem

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
public class MyScheduleCounterParams(
    public val predicate: FilteringPredicate? = null,
) : SerializableModel<MyScheduleCounterParams> {
    override fun modelSerializer(): KSerializer<MyScheduleCounterParams> = Companion.serializer()
    override fun getDescriptor(): Json = super.getDescriptor()
    override fun toJson(): String = super.toJson()

    override fun toString(): String = "MyScheduleCounterParams(predicate=$predicate)"
    /**
     * A null predicate hashes to 0 through Kotlin's nullable hashCode, which keeps the hash
     * consistent with equals when two instances both have null predicates.
     */
    override fun hashCode(): Int = predicate.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyScheduleCounterParams) return false
        if (predicate != other.predicate) return false

        return true
    }
}
