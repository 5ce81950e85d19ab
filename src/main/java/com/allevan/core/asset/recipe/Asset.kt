package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable

/**
 * A file of the content that is downloaded from url and then found by name; assets of higher
 * priority are downloaded first, and ratio (width / height) sizes an image's placeholder.
 */
@Serializable
data class Asset(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val priority: Int = 0,
    @JvmField val ratio: Float = 1f,
) {
    /**
     * The renditions an image asset is asked for.
     */
    class Format {
        enum class Kind { THUMBNAIL }
    }
}
