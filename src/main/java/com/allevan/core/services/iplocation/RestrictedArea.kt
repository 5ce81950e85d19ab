/*
 * Encoded by constant name, so renaming a constant changes what is written and accepted.
 */
package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

/**
 * Where the backend places the caller's address: inside the area the event restricts or outside.
 */
@Serializable
enum class RestrictedArea {
    IN_RESTRICTED_AREA,
    OUT_OF_RESTRICTED_AREA,
}
