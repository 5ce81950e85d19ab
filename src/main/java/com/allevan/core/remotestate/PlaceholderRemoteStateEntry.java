/*
 * Remote state entry built with null, null and false passed to its parent constructor.
 */
package com.allevan.core.remotestate;

public final class PlaceholderRemoteStateEntry extends RemoteStateEntry {
    protected PlaceholderRemoteStateEntry() {
        super(null, null, false);
    }
}
