package com.allevan.event.activity

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import dev.drewhamilton.poko.Poko
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Poko generates equals and hashCode from predicate, so two params with equal predicates compare
 * equal.
 */
@Poko
@Serializable
class MyActivitiesCounterParams (
    val predicate: FilteringPredicate? = null,
) : SerializableModel<MyActivitiesCounterParams> {

    override fun modelSerializer(): KSerializer<MyActivitiesCounterParams> = Companion.serializer()
}
