/*
 * Holds a default locale name and the list of locales, read and written through the serializer
 * that @Serializable generates.
 */
package com.allevan.core.localization.recipe

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LocalizationConfiguration(
    val defaultLocale: String,
    @JvmField
    val locales: List<String>,
) : SerializableModel<LocalizationConfiguration> {

    override fun modelSerializer(): KSerializer<LocalizationConfiguration> = Companion.serializer()
}
