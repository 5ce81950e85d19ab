/*
 * Casts its argument to an ObservableStore Entry and returns whatever that entry's valueLoader
 * produces.
 */
package app.state;

import functions.OneArgFunction;

public final class ResultExtractor implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return ((ObservableStore.Entry) obj).valueLoader.invoke();
    }
}
