/*
 * Adapts the BindingFactory interface to app.modules.BindingFactory. Each create builds a fresh
 * instance for its kind and passes receiver and parameters through unchanged.
 */
package providers;

import functions.BindingFactory;

/**
 * Provider factory picked by kind: the kinds app.modules.BindingFactory builds (kind 2,
 * EventModule's IsInMyPerformers condition), as the binding factory a provider registration takes.
 */
public final class ProviderLambdas implements BindingFactory {
    public final int kind;

    public ProviderLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        return new app.modules.BindingFactory(kind).invoke(receiver, parameters);
    }
}
