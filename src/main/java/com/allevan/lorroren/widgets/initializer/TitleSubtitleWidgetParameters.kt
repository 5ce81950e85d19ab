/*
 * Holds an optional title and subtitle; both default to null, so input missing either still
 * decodes with the generated serializer.
 */
package com.allevan.lorroren.widgets.initializer

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TitleSubtitleWidgetParameters(val title: String? = null, val subtitle: String? = null) :
    SerializableModel<TitleSubtitleWidgetParameters> {

    override fun modelSerializer(): KSerializer<TitleSubtitleWidgetParameters> = serializer()
}
