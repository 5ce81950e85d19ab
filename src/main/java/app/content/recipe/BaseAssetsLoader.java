/*
 * Wraps one MutableStateFlow built from the initial value and exposes it under seven field names.
 * All seven refer to that same flow, so a value set through any of them is seen through all.
 */
package app.content.recipe;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the configuration a recipe last applied (null until one is), as a state flow that readers
 * observe. Each holder is one recipe's; the flow is read under the names its users give it.
 */
public class BaseAssetsLoader<T> {
    public final MutableStateFlow<T> store;
    public final MutableStateFlow<T> state;
    public final MutableStateFlow<T> configuration;
    public final MutableStateFlow<T> configRef;
    public final MutableStateFlow<T> configFlow;
    public final MutableStateFlow<T> configurationFlow;
    public final MutableStateFlow<T> configState;

    public BaseAssetsLoader(T initial) {
        this.store = StateFlowKt.MutableStateFlow(initial);
        // These are aliases, not copies: setting state.value also changes store.value.
        this.state = store;
        this.configuration = store;
        this.configRef = store;
        this.configFlow = store;
        this.configurationFlow = store;
        this.configState = store;
    }
}
