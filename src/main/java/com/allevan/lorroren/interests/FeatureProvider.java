/*
 * Binding factory that null-checks its context and definition, then returns a new InterestsFeature
 * on each call without using either.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import registration.FactoryDefinition;

import resolution.ComponentContext;

import app.collections.Intrinsics;

public final class FeatureProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Reading FeatureFactoryRef.INSTANCE makes that class's static initialiser run before the
        // feature is built.
        int reference = FeatureFactoryRef.INSTANCE;
        return new InterestsFeature();
    }
}
