/*
 * Holds the current root view configuration beside a shared flow of events.
 */
package app.di.bindings;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.allevan.lorroren.rootview.RootViewConfiguration;

public final class RootViewConfigurationHolder {
    /**
     * Replays the latest event to new collectors; with no extra buffer and SUSPEND, emit waits
     * while a collector has not yet taken the buffered value.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public RootViewConfiguration configuration;

    // the name the session manager reads the configuration by
    public RootViewConfiguration getValue() {
        return configuration;
    }
}
