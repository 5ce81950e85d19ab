/*
 * Builds a remote state entry from JSON text and hands it to the dispatcher.
 */
package com.allevan.core.remotestate

import app.remotestate.RemoteStateDispatcher
import kotlinx.serialization.json.Json

/**
 * Dispatches the JSON text [value] under the provider's name; a volatile value is not persisted.
 */
fun RemoteStateDispatcher.addRemoteState(
    provider: String,
    value: String,
    type: RemoteStateEntry.RemoteStateEntryType,
    volatile: Boolean,
) {
    // Text that is not JSON throws before anything is dispatched; the entry's last flag is the
    // inverse of volatile.
    dispatch(RemoteStateEntry(provider, Json.parseToJsonElement(value), type, !volatile))
}
