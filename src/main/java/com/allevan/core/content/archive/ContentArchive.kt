package com.allevan.core.content.archive

import java.io.File

import kotlinx.serialization.Serializable

import app.serializers.FileSerializer

/**
 * The file goes through FileSerializer. The secret is serialized in plain form, unlike in
 * toString.
 */
@Serializable
data class ContentArchive(
    @Serializable(with = FileSerializer::class) val file: File,
    val secret: String
) {
    // Leaves the secret out of the string form
    override fun toString(): String {
        return "${ContentArchive::class.simpleName}(file=$file)"
    }
}
