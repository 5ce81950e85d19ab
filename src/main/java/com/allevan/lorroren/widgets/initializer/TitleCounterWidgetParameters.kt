/*
 * Holds an icon, a title, a tap action (route link plus analytics item name) and a counter, and
 * returns the plugin-generated serializer through modelSerializer.
 */
package com.allevan.lorroren.widgets.initializer

import model.SerializableModel
import com.allevan.lorroren.counter.Counter.Key
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TitleCounterWidgetParameters(
    val icon: String,
    val title: String,
    val onTap: OnTap,
    val counter: Counter
) : SerializableModel<TitleCounterWidgetParameters> {

    override fun modelSerializer(): KSerializer<TitleCounterWidgetParameters> = serializer()

    @Serializable
    data class OnTap(val routeLink: String, val analytics: Analytics)

    @Serializable
    data class Analytics(val itemName: String)

    /**
     * Key is the imported counter type, not a member of this nested class, and params stays raw
     * JSON whatever its shape.
     */
    @Serializable
    data class Counter(
        val key: Key,
        val params: JsonElement
    )
}
