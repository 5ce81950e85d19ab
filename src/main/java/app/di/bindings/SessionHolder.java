package app.di.bindings;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.result.Storage;

public final class SessionHolder {
    /**
     * The state starts as null, so collectors see no session until one is set.
     */
    public static final MutableStateFlow sessionState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow sessionFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(sessionState);
    // the name the StateFlow binding (BindingFactory3 kind 0) hands the session state out by
    public static final StateFlow state = sessionFlow;
    public static Storage session;
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
