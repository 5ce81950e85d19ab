/*
 * Supplies a new ActivitiesListProvider on each create call after null-checking the scope and
 * definition. It builds the object directly instead of through EventFeatureFactory.load.
 */
package app.event.bindings;

import activities.ActivitiesListProvider;

import functions.BindingFactory;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

public final class EventFeatureProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        int moduleId = EventFeatureFactory.INSTANCE;
        return new ActivitiesListProvider();
    }
}
