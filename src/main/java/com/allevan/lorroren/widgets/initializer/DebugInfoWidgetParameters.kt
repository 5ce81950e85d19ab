package com.allevan.lorroren.widgets.initializer

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; modelSerializer returns the generated serializer so
 * callers of SerializableModel can encode this type.
 */
@Serializable
public data class DebugInfoWidgetParameters(
    val infos: List<Info>,
) : SerializableModel<DebugInfoWidgetParameters> {
    // Qualified call so it reaches the generated companion serializer, not this member.
    override fun modelSerializer(): KSerializer<DebugInfoWidgetParameters> = Companion.serializer()

    /**
     * Only label is optional and defaults to null when absent; type and key must appear in every
     * entry.
     */
    @Serializable
    public data class Info(
        val type: String,
        val label: String? = null,
        val key: String,
    )
}
