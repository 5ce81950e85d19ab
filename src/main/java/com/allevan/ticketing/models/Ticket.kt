package com.allevan.ticketing.models

import model.SerializableModel
import app.serializers.ZonedDateTimeWithInstantSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.time.ZonedDateTime

@Serializable
data class Ticket(
    val primaryTitle: String,
    val primarySubtitle: String?,
    val qrCode: String,
    val secondaryTitle: String?,
    @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
    val startDate: ZonedDateTime? = null,
) : SerializableModel<Ticket> {

    /** Simple constructor that can be used when [primarySubtitle] and [secondaryTitle] are unknown. */
    constructor(primaryTitle: String, qrCode: String, startDate: ZonedDateTime?) : this(
        primaryTitle,
        null,
        qrCode,
        null,
        startDate
    )

    // the names the Calrerel tickets condition reads the title and start date by
    val name: String
        get() = primaryTitle
    val date: ZonedDateTime?
        get() = startDate

    // the names the tickets list reads the titles, the code and the extra text by
    @Transient @JvmField val title: String = primaryTitle
    @Transient @JvmField val subtitle: String? = primarySubtitle
    @Transient @JvmField val code: String = qrCode
    @Transient @JvmField val extra: String? = secondaryTitle

    /**
     * Returns the plugin-generated serializer, so encoded fields follow the primary constructor,
     * and the secondary constructor plays no part in decoding.
     */
    override fun modelSerializer(): KSerializer<Ticket> = serializer()
}
