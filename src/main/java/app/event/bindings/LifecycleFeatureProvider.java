/*
 * Serves the ActivitiesViewModel binding that EventModule registers under ViewModel. Each create
 * null-checks the scope and parameters and passes both unchanged to the wrapped factory.
 */
package app.event.bindings;

import androidx.lifecycle.ViewModel;

import app.di.bindings.BindingFactory2;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

/**
 * Wraps a BindingFactory2 factory (kind 6) and casts whatever it builds to ViewModel.
 */
public final class LifecycleFeatureProvider implements BindingFactory {
    public final BindingFactory provider;
    public LifecycleFeatureProvider(BindingFactory2 viewModelFactories) {
        provider = viewModelFactories;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A built object that is not a ViewModel throws ClassCastException here, at creation time
        // rather than when EventModule binds the provider.
        return (ViewModel)provider.create(scope, definition);
    }
}
