package app.event.bindings;

import androidx.lifecycle.S_2;

import factories.ViewModelFactories;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

/**
 * Wraps a ViewModelFactories factory and casts whatever it builds to S_2.
 */
public final class LifecycleFeatureProvider implements BindingFactory {
    public final BindingFactory provider;
    public LifecycleFeatureProvider(ViewModelFactories viewModelFactories) {
        provider = viewModelFactories;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // Any other result type throws ClassCastException here, at resolve time.
        return (S_2)provider.create(scope, definition);
    }
}
