/*
 * Adapts app.di.BindingFactory to the binding factory type a feature registration takes. invoke
 * builds a new app.di.BindingFactory with the stored kind on each call and returns what it
 * produces for the same context and definition, so every kind passes through unchanged.
 */
package factory;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Feature factory picked by kind: the kinds app.di.BindingFactory builds (kind 1,
 * LocationDetailModule's location detail feature), as the binding factory a feature registration
 * takes.
 */
public final class FeatureFactory implements BindingFactory<ComponentContext, FactoryDefinition, Object> {
    public final int kind;

    public FeatureFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        return new app.di.BindingFactory(kind).invoke(componentContext, factoryDefinition);
    }
}
