package app.event.bindings;

import androidx.lifecycle.S_2;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import wiring.ModuleBindings;

/**
 * Wraps a ModuleBindings factory and casts whatever it builds to S_2.
 */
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
        // Any other result type throws ClassCastException here, at resolve time.
        return (S_2)provider.create(scope, definition);
    }
}
