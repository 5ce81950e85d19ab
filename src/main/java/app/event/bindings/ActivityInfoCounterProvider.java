/*
 * Adapts an app.di.bindings.BindingFactory, held as a Function2, for the ActivityInfoCounter key
 * in EventModule. create null-checks the scope and parameters, calls the wrapped function with
 * both, and casts the result to Counter.
 */
package app.event.bindings;

import com.allevan.lorroren.counter.Counter;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import scope.ComponentContext;

public final class ActivityInfoCounterProvider implements BindingFactory {
    public final Function2 provider;
    public ActivityInfoCounterProvider(app.di.bindings.BindingFactory infoCounterFactories) {
        // The constructor argument is stored as a Function2, so its type must implement that
        // interface for this assignment to compile.
        provider = infoCounterFactories;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        return (Counter)provider.invoke(scope, definition);
    }
}
