/*
 * Serializable holder for a mutable flag telling whether registration occurred.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
public data class Registration(
    public var isRegistered: Boolean,
)
