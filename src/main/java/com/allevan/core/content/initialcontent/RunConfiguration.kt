package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

@Serializable
data class RunConfiguration(
    val content: Content,
) {

    /**
     * fileName may be absent from input; every other field is required.
     */
    @Serializable
    data class Content(
        val fileName: String? = null,
        val secret: String,
        @JvmField val schema: Int,
        @JvmField val version: Int,
        @JvmField val project: String
    )
}
