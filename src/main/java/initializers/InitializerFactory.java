/*
 * Adapts app.di.BindingFactory to the BindingFactory interface. Each invoke builds a new
 * app.di.BindingFactory with the stored kind and returns its result for the given context and
 * definition, so no instance is kept between calls.
 */
package initializers;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Feature initializer factory picked by kind: the kinds app.di.BindingFactory builds (kind 2,
 * AccountDeletionModule's account deletion feature), as the binding factory a feature registration
 * takes.
 */
public final class InitializerFactory implements BindingFactory<ComponentContext, FactoryDefinition, Object> {
    public final int kind;

    public InitializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        return new app.di.BindingFactory(kind).invoke(componentContext, factoryDefinition);
    }
}
