/*
 * Adapts a BindingModule to the provider-binding interface for the MyActivitiesCounter key that
 * EventModule registers. create null-checks the scope and parameters, passes both unchanged to the
 * wrapped factory, and returns its result as a Counter.
 */
package app.event.bindings;

import app.bindings2.BindingModule;

import com.allevan.lorroren.counter.Counter;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

public final class ActivityCounterProvider implements BindingFactory {
    public final BindingFactory provider;
    public ActivityCounterProvider(BindingModule bindingModule) {
        provider = bindingModule;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // If the wrapped factory returns something other than a Counter, the cast throws
        // ClassCastException here; a null result passes through.
        return (Counter)provider.invoke(scope, definition);
    }
}
