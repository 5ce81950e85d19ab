/*
 * Holds one event flow for the main screen, reachable through two fields that refer to the same
 * instance.
 */
package app.dorlalor.main;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
    /**
     * Replay 1 gives a new collector the latest event; with no extra buffer, emitters suspend
     * while subscribers lag.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    // the name MainActivity collects them by
    public final MutableSharedFlow routeEvents = events;
}
