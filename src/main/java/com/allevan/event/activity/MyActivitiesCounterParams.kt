/*
 * Carries one optional filtering predicate as a serializable model, with equality, hashing and
 * text built only from that predicate, so two instances whose predicates are equal, or both null,
 * count as the same.
 */
package com.allevan.event.activity

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import dev.drewhamilton.poko.Poko
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Poko
@Serializable
class MyActivitiesCounterParams (
    val predicate: FilteringPredicate? = null,
) : SerializableModel<MyActivitiesCounterParams> {

    override fun modelSerializer(): KSerializer<MyActivitiesCounterParams> = Companion.serializer()

    // what @Poko generates (its compiler plugin is not in this build)
    override fun equals(other: Any?): Boolean =
        this === other || other is MyActivitiesCounterParams && predicate == other.predicate

    /**
     * A null predicate hashes to 0, which agrees with equals treating two null predicates as
     * equal.
     */
    override fun hashCode(): Int = predicate.hashCode()

    override fun toString(): String = "MyActivitiesCounterParams(predicate=$predicate)"
}
