/*
 * Resolves PelvaliaApi, LocalStorageResolver and Logger from the component context, each with Unit
 * and an empty FactoryDefinition. Each result passes through e0_2.g before all three go to
 * RepositoryFactory.INSTANCE to build an ElvetixDeferredCommand.
 */
package com.allevan.pelvalia.elvetix;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import app.modules.PelvaliaApi;

import app.installation.LocalStorageResolver;

import logging.Logger;

import java.util.Arrays;

import kotlin.Unit;

public final class RepositoryProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        // The resolution order must match RepositoryFactory's parameters, because it casts p0, p1
        // and p2 by position. Swapping two of them would throw a ClassCastException.
        return repositoryFactory.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
