/*
 * Adapts ModuleBindings to the provider-binding interface for the ActivityViewModel binding in
 * EventModule. create null-checks the scope and parameters, forwards both to the wrapped factory
 * and returns the result as a ViewModel.
 */
package app.event.bindings;

import androidx.lifecycle.ViewModel;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import app.ticketing.di.ModuleBindings;

public final class LifecycleProvider implements BindingFactory {
    public final BindingFactory provider;
    public LifecycleProvider(ModuleBindings moduleBindings) {
        provider = moduleBindings;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A non-ViewModel result fails this cast with ClassCastException; a null result passes
        // through.
        return (ViewModel)provider.create(scope, definition);
    }
}
