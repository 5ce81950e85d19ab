/*
 * Serializable layout model with the same provider, feature link and analytics as TicketsScanData
 * plus a RedirectionHash, and it hands out its own serializer.
 */
package com.allevan.ticketing.ticketsscan

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class TicketsScanLayoutData(
    val provider: ProviderInfo,
    val featureLink: String,
    val analytics: TicketsScanData.Analytics,
    val redirectionHash: RedirectionHash
) : SerializableModel<TicketsScanLayoutData> {

    override fun modelSerializer(): KSerializer<TicketsScanLayoutData> = Companion.serializer()
}
