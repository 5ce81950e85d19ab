/*
 * Binding factory that null-checks its context and definition, then returns a new InterestsPage
 * without using either.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import registration.FactoryDefinition;

import resolution.ComponentContext;

import app.collections.Intrinsics;

public final class PageProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Reading PageFactoryRef.INSTANCE makes that class's static initialiser run before the
        // page is built.
        int reference = PageFactoryRef.INSTANCE;
        return new InterestsPage();
    }
}
