package app.installation;

import ae.Y_2;
import ae.l0_2;
import ae.m0_2;

/**
 * Holds a state flow seeded with the getter's value at construction.
 */
public final class ObservableLocalStorageValue<T> {
    public final l0_2 state;
    public final Y_2 flow;
    public final LocalStorageKey key;
    public final Bc.a_2<T> getter;
    public final Bc.l_2<T, oc.E_2> setter;

    public ObservableLocalStorageValue(LocalStorageKey key, Bc.a_2<? extends T> getter, Bc.l_2<? super T, oc.E_2> setter) {
        Cc.n_2.e(getter, "getter");
        Cc.n_2.e(setter, "setter");
        this.key = key;
        this.getter = (Bc.a_2<T>) getter;
        this.setter = (Bc.l_2<T, oc.E_2>) setter;
        l0_2 stateFlow = m0_2.a(getter.a());
        this.state = stateFlow;
        this.flow = new Y_2<>(stateFlow, null);
    }

    public final void set(T t) {
        // The value is written to storage before the state is updated, so a failing setter leaves
        // the state unchanged.
        this.setter.f(t);
        this.state.setValue(t);
    }

    @Override
    public final String toString() {
        // Reads storage again through the getter rather than the cached state.
        return String.valueOf(this.getter.a());
    }
}
