/*
 * Decodes the core recipe's settings. Every field has a default except RemoteState.apiUrl, so a
 * missing section decodes to null or its default, while a remoteState section without apiUrl fails
 * to decode.
 */
package com.allevan.core.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The "core" recipe's configuration: the event's time zone, where newer contents are listed (OTA),
 * where push tokens and remote state go, and how long replaced contents are kept.
 */
@Serializable
data class CoreConfiguration(
    @JvmField val timeZone: String? = null,
    @JvmField val ota: OTA? = null,
    @JvmField val notifications: Notifications? = null,
    @JvmField val remoteState: RemoteState? = null,
    @JvmField val contentConfig: ContentConfig = ContentConfig(),
) : SerializableModel<CoreConfiguration> {
    /**
     * Supplies the generated serializer for SerializableModel's encoding and decoding.
     */
    override fun modelSerializer(): KSerializer<CoreConfiguration> = serializer()

    @Serializable
    data class OTA(
        @JvmField val url: String? = null,
    )

    @Serializable
    data class Notifications(
        @JvmField val apiUrl: String? = null,
    )

    /**
     * ProjectRemoteStateDispatcher appends the installation id straight to apiUrl with no
     * separator, so apiUrl base/ and id abc give base/abc.
     */
    @Serializable
    data class RemoteState(
        @JvmField val apiUrl: String,
    )

    /**
     * A content replaced by another is kept retentionSeconds, unless its project is obsolete.
     */
    @Serializable
    data class ContentConfig(
        @JvmField val retentionSeconds: Long = 0,
        @JvmField val obsoleteProjects: List<String> = emptyList(),
    )
}
