package com.allevan.pelvalia.elvetix;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import api.ThuziAPI;

import installation.LocalStorage;

import logging.Logging;

import java.util.Arrays;

import kotlin.Unit;

/**
 * Provider that builds the deferred command from three dependencies resolved out of the component
 * context.
 */
public final class RepositoryProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        // Dependencies are resolved in constructor order: API, local storage, logging, each with
        // the empty qualifier and no parameters.
        return repositoryFactory.merge(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ThuziAPI.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Logging.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
