/*
 * Wraps a name, JSON value, entry type and persistence flag in a new RemoteStateEntry and hands it
 * straight to the dispatcher's dispatch method.
 */
package com.allevan.core.remotestate;

import kotlinx.serialization.json.JsonElement;

import app.remotestate.RemoteStateDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteStateExtensionsKt {
    public static final void addRemoteState(RemoteStateDispatcher remoteStateDispatcher, String name, JsonElement jsonElement, RemoteStateEntry.RemoteStateEntryType remoteStateEntryType, boolean persistent) {
        // Only the dispatcher and the value are null-checked; the name and entry type pass through
        // unchecked.
        Intrinsics.checkNotNullParameter(remoteStateDispatcher, "<this>");
        Intrinsics.checkNotNullParameter(jsonElement, "value");
        remoteStateDispatcher.dispatch(new RemoteStateEntry(name, jsonElement, remoteStateEntryType, persistent));
    }
}
