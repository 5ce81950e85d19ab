/*
 * Builds a VirtualAccessCardCondition for the given component context. It resolves a
 * LocalStorageResolver from that context with an empty parameter array and hands it to the shared
 * VirtualAccessCardConstructor. The factory definition argument is only null-checked, never used.
 */
package com.allevan.pelvalia.conditions;

import functions.BindingFactory;

import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

import registry.FactoryDefinition;

/**
 * Creates a [VirtualAccessCardCondition] from the [LocalStorage] of the component context.
 */
public final class LocalStorageProvider implements BindingFactory {
    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentContext componentContext = (ComponentContext) o;
        FactoryDefinition factoryDefinition = (FactoryDefinition) o1;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        VirtualAccessCardConstructor constructor = VirtualAccessCardConstructor.INSTANCE;
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The resolved value passes through e0_2.g before reaching the constructor, whose invoke
        // casts it to LocalStorageResolver, so a value of another type fails there with
        // ClassCastException.
        return constructor.invoke(e0_2.g(componentContext.getInstance(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
