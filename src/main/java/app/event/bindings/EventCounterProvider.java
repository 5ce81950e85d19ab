/*
 * Adapts a FragmentDelegate to the provider-binding interface for the MyScheduleCounter key
 * registered in EventModule. create null-checks the scope and parameters, passes both to the
 * delegate's create, and returns the result cast to Counter.
 */
package app.event.bindings;

import com.allevan.lorroren.counter.Counter;

import bindings.FragmentDelegate;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

public final class EventCounterProvider implements BindingFactory {
    public final BindingFactory provider;
    public EventCounterProvider(FragmentDelegate scheduleCounterFactories) {
        provider = scheduleCounterFactories;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A non-Counter result throws ClassCastException here, so a mismatched delegate kind shows
        // up when create is called, not when EventModule binds the provider.
        return (Counter)provider.create(scope, definition);
    }
}
