/*
 * Adapts a BindingFactory to the two-argument function form, passing each call straight through.
 */
package app.bindings;

import functions.BindingFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * The factory of a binding as the registrar takes it: each request is handed to the wrapped
 * factory with the component and the request's parameters.
 */
public final class Binding<T> implements Function2<ComponentContext, FactoryDefinition, T> {
    public final BindingFactory<Object, Object, T> factory;

    public Binding(BindingFactory<Object, Object, T> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
    }

    @Override
    public final T invoke(ComponentContext context, FactoryDefinition definition) {
        // Nothing is cached here, so whether each request gets a new instance is up to the
        // factory; the context and definition are passed on unchanged.
        return factory.create(context, definition);
    }
}
