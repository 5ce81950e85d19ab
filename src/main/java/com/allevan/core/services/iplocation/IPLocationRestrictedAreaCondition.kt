/*
 * A JSON-configured condition that is true when the stored IP location's restricted-area value
 * equals the one in its parameters. Parameters decode into a one-field data class. check answers
 * once from the store. If nothing is stored yet, it blocks the caller until the location service
 * reports loaded. observeParsed recomputes from the store whenever the location flow emits after
 * loading.
 */
package com.allevan.core.services.iplocation

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import extensions.stores
import iplocation.FlowProvider as IPLocationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import app.installation.LocalStorageResolver as Storage

internal class IPLocationRestrictedAreaCondition(
    private val context: Storage,
    private val locationService: IPLocationService,
) : JsonConditionBase<IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData>() {

    companion object {
        val conditionKey = ConditionInfo.Key(
            "Core.IPLocation.RestrictedArea",
        )

        // the name IPLocationModule reads the key by
        @JvmField
        val KEY = conditionKey

        fun isInRestrictedArea(
            location: IPLocation?,
            data: IPLocationRestrictedAreaConditionData
        ): Boolean {
            // A null location, as stored after a failed fetch, is treated as IN_RESTRICTED_AREA.
            // So a condition asking for IN_RESTRICTED_AREA passes, and any other value fails.
            val userLocation = location?.location ?: RestrictedArea.IN_RESTRICTED_AREA
            return userLocation == data.location
        }
    }

    @Serializable
    data class IPLocationRestrictedAreaConditionData(
        val location: RestrictedArea,
    ) : SerializableModel<IPLocationRestrictedAreaConditionData> {
        override fun modelSerializer(): KSerializer<IPLocationRestrictedAreaConditionData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): IPLocationRestrictedAreaConditionData {
        return SerializableModel.decode(IPLocationRestrictedAreaConditionData.serializer(), conditionParameters)
    }

    override fun check(parameter: IPLocationRestrictedAreaConditionData): Boolean {
        val data = parameter

        return if (stores(context.database).ipLocation().cachedLocation.get() != null) {
            isInRestrictedArea(
                location = stores(context.database).ipLocation().cachedLocation.get(),
                data = data
            )
        } else {
            // Blocks until the location service has finished loading.
            runBlocking { locationService.flow.first { it } }

            // The store is read again after the wait, because the loader writes its result before
            // setting the flag. The value may still be null if the fetch failed.
            isInRestrictedArea(
                location = stores(context.database).ipLocation().cachedLocation.get(),
                data = data
            )
        }
    }

    /**
     * Delegates, so flow-based checks and observation share the same logic.
     */
    override fun checkWithFlow(parsed: IPLocationRestrictedAreaConditionData): Flow<Boolean> = observeParsed(parsed)

    override fun observeParsed(parameter: IPLocationRestrictedAreaConditionData): Flow<Boolean> {
        val data = parameter

        // Emits only once both flows have produced a value after loading. The combined values are
        // ignored, and the store is read afresh on each emission.
        return combine(
            locationService.flow.filter { it },
            stores(context.database).ipLocation().locationFlow
        ) { _, _ ->
            isInRestrictedArea(
                location = stores(context.database).ipLocation().cachedLocation.get(),
                data = data
            )
        }
    }
}
