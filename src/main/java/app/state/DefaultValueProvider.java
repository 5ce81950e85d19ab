/*
 * An observer whose state is always the shared empty list flagged false, whatever the initial
 * argument; the Loader passed in goes only to the base constructor.
 */
package app.state;

import functions.Loader;

import lists.EmptyList;

public final class DefaultValueProvider extends ObservableStore.BaseObserver<Object> {
    public final Object defaultValue;

    public DefaultValueProvider(ObservableStore observableStore, Loader initialValueProvider) {
        defaultValue = EmptyList.INSTANCE;
        super(observableStore, initialValueProvider);
    }

    @Override
    public final ObservableStore.ObserverState<Object> createState(boolean initial) {
        return new ObservableStore.ObserverState<>(this.defaultValue, false);
    }
}
