/*
 * Serializable model of a tickets-scan entry, holding the provider, feature link and analytics,
 * and handing out its own generated serializer.
 */
package com.allevan.ticketing.ticketsscan

import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class TicketsScanData(
    val provider: ProviderInfo,
    val featureLink: String,
    val analytics: Analytics
) : SerializableModel<TicketsScanData> {

    override fun modelSerializer(): KSerializer<TicketsScanData> = Companion.serializer()

    /**
     * TicketsScanLayoutData reuses this analytics type.
     */
    @Serializable
    data class Analytics(
        val screenName: String
    )

}
