/*
 * Carries a project name and otaApiUrl string as a data class that kotlinx.serialization can
 * encode and decode.
 */
package com.allevan.core.content.norritia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ProjectParams(val project: String, val otaApiUrl: String) : SerializableModel<ProjectParams> {
    /**
     * Returns the serializer the plugin generates for this class.
     */
    override fun getSerializer(): KSerializer<ProjectParams> = serializer()

    companion object
}
