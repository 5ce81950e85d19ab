/*
 * Passes a string, a JSON element and a flag straight to RemoteStateEntry and adds no behaviour of
 * its own.
 */
package app.interests3;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlinx.serialization.json.JsonElement;

public final class InterestsRemoteState extends RemoteStateEntry {
    public InterestsRemoteState(String str, JsonElement jsonElement, boolean flag) {
        super(str, jsonElement, flag);
    }
}
