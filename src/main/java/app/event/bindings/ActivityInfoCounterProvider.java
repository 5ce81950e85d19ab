package app.event.bindings;

import com.allevan.lorroren.counter.Counter;

import factories.InfoCounterFactories;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

/**
 * Wraps an InfoCounterFactories factory and casts whatever it builds to Counter.
 */
public final class ActivityInfoCounterProvider implements BindingFactory {
    public final BindingFactory provider;
    public ActivityInfoCounterProvider(InfoCounterFactories infoCounterFactories) {
        provider = infoCounterFactories;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // Any non-Counter result throws ClassCastException here, at resolve time.
        return (Counter)provider.create(scope, definition);
    }
}
