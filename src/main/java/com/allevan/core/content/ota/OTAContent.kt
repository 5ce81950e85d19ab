/*
 * Holds what the backend lists for one over-the-air content; ConcreteOTAManager drops entries
 * without metadata and compares Metadata.version to pick the newest.
 */
package com.allevan.core.content.ota

import kotlinx.serialization.Serializable

/**
 * A content the backend offers over the air: its id, the url of its archive and, when the backend
 * knows them, the project, version and schema of the content in it.
 */
@Serializable
data class OTAContent(
    val id: String,
    val url: String? = null,
    val metadata: Metadata? = null,
) {
    @Serializable
    data class Metadata(
        val project: String,
        val version: Int,
        val schema: Int,
    )
}
