/*
 * Value object with no behaviour of its own: the four-argument constructor names the section,
 * while the three-argument one always picks PROJECT and passes isUrgent through as persistent.
 */
package com.allevan.core.remotestate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One value published to the remote state: stored under [key] in the app-wide or the project's
 * section ([type]); [persistent] is the flag callers pass with it. Entries are queued and kept in
 * local storage as JSON until dispatched.
 */
@Serializable
open class RemoteStateEntry(
    val key: String?,
    val value: JsonElement?,
    val type: RemoteStateEntryType,
    val persistent: Boolean,
) {
    /** A project entry. */
    constructor(key: String?, value: JsonElement?, isUrgent: Boolean) :
        this(key, value, RemoteStateEntryType.PROJECT, isUrgent)

    /**
     * Only two sections exist; an entry built without naming one lands in PROJECT.
     */
    enum class RemoteStateEntryType { APP, PROJECT }
}
