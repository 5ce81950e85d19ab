/*
 * Wraps one stored value with its getter and setter and mirrors it in a state flow. The flow is
 * seeded from the getter when the object is built, and each set writes through the setter first
 * and then publishes the new value. get returns the flow's current value rather than reading
 * storage again.
 */
package app.installation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ObservableLocalStorageValue<T> {
    public final MutableStateFlow<T> state;
    public final StateFlow<T> flow;
    public final LocalStorageKey key;
    public final kotlin.jvm.functions.Function0<T> getter;
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> setter;

    public ObservableLocalStorageValue(LocalStorageKey key, kotlin.jvm.functions.Function0<? extends T> getter, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> setter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getter, "getter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setter, "setter");
        this.key = key;
        this.getter = (kotlin.jvm.functions.Function0<T>) getter;
        this.setter = (kotlin.jvm.functions.Function1<T, kotlin.Unit>) setter;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(getter.invoke());
        this.state = stateFlow;
        this.flow = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    public final void set(T t) {
        // Storage is written before the state changes, so if the setter throws, observers see no
        // new value.
        this.setter.invoke(t);
        this.state.setValue(t);
    }

    // the value, as the IP location service reads it
    public final T get() {
        return (T) this.state.getValue();
    }

    // the names the onboarding page condition reads get and flow by
    public final T getValue() {
        return get();
    }

    public final StateFlow getChanges() {
        return this.flow;
    }

    // the name the interests condition reads the changes by
    public final StateFlow<T> getUpdates() {
        return (StateFlow<T>) this.flow;
    }

    // the name RemoteStateEntryQueue calls set by
    public final void update(T t) {
        set(t);
    }

    @Override
    public final String toString() {
        // Unlike get, this calls the getter again rather than using the state, so it reflects what
        // the getter returns at call time.
        return String.valueOf(this.getter.invoke());
    }
}
