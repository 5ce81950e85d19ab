/*
 * Declares factory methods for the pieces of an ObservableStore setup: renderer, state store,
 * settings, adapter, callback holder, observer, processor and presenter. Each is built from the
 * callback it is given, or from a scope and key for the presenter.
 */
package app.state;

import functions.Loader;
import functions.OneArgFunction;

import keys.Key;

import scopes.Scope;

public interface ComponentFactory {
    ObservableStore.Renderer createRenderer(OneArgFunction oneArgFunction);

    ObservableStore.StateStore createStateStore();

    ObservableStore.Settings createSettings();

    ObservableStore.Adapter createAdapter(OneArgFunction oneArgFunction);

    DefaultValueProvider createCallbackHolder(Loader loader);

    ObservableStore.BaseObserver createObserver(Loader loader);

    ObservableStore.Processor createProcessor(Loader loader);

    Presenter createPresenter(Scope scope, Key key);
}
