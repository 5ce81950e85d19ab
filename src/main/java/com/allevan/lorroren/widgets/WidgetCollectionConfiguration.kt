package com.allevan.lorroren.widgets

import com.allevan.core.conditions.ConditionSet
import conditions.ConditionSource
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class WidgetCollectionConfiguration(
    /**
     * Instances of the widget collections.
     */
    @JvmField
    val instances: Map<String, Instance>,
) : SerializableModel<WidgetCollectionConfiguration> {

    /**
     * Returns the generated serializer so callers holding only the SerializableModel type can
     * encode and decode this class.
     */
    override fun modelSerializer(): KSerializer<WidgetCollectionConfiguration> = Companion.serializer()

    /**
     * The widgets field has no default, so decoding fails when it is absent; a missing header
     * decodes as null.
     */
    @Serializable
    data class Instance(
        /**
         * Optional header of this instance, showing an image.
         */
        val header: HeaderInfo? = null,
        /**
         * Widget list to display in this instance, in their display order.
         */
        @JvmField
        val widgets: List<WidgetInfo>,
    ) {

        @Serializable
        data class HeaderInfo(
            /**
             * Name of the header image.
             */
            val imageName: String,
            /**
             * Image ratio.
             */
            val ratio: Float,
            /**
             * Corner radius of the image.
             */
            val cornerRadius: Int? = null,
            /**
             * Should the header have a shadow effect.
             */
            val shadow: Boolean? = null,
        ) {
            // the names the header view reads them under
            val image: String get() = imageName

            val aspectRatio: Float get() = ratio

            val hasShadow: Boolean? get() = shadow
        }

        // Params stay as raw JSON because their shape depends on the widget key; each widget
        // decodes them itself.
        @Serializable
        data class WidgetInfo(
            /**
             * Key of the widget to display in this slot.
             */
            @JvmField
            val key: WidgetKey,
            /**
             * Widget level parameters, specific to the given widget.
             */
            @JvmField
            val params: JsonElement,
            /**
             * Set of conditions attached to this widget.
             */
            @JvmField
            val conditionSet: ConditionSet? = null,
        ) : ConditionSource {

            override fun getConditions(): ConditionSet? = conditionSet
        }

        /**
         * Identifier of a widget.
         */
        @Serializable
        data class WidgetKey(
            /**
             * Name of the widget.
             */
            val name: String,
            /**
             * Version of the widget
             */
            val version: Int,
        )
    }
}
