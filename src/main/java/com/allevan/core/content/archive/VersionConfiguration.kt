/*
 * Pairs a version number with a schema number in one serializable value.
 */
package com.allevan.core.content.archive

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer covering both constructor fields.
 */
@Serializable
data class VersionConfiguration(val version: Int, val schema: Int)
