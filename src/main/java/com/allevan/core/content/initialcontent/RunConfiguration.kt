package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

@Serializable
data class RunConfiguration(
    @JvmField
    val content: Content,
) {
    // the name some callers read the content by
    fun getContent(): Content = content

    /**
     * When decoding, fileName defaults to null if absent, while every other field has no default
     * and must be present.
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
