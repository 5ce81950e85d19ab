/*
 * Widget binding that builds a PerformersRepository. It resolves the PerformerService from the
 * given component context, with the Unit qualifier and no parameters, and hands it to
 * PerformersRepositoryFactory.
 */
package com.allevan.event.performers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.performers.PerformerService;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class PerformersRepositoryBinding implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Intrinsics.checkNotNullParameter((ComponentContext) receiver, "<this>");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "it");
        ComponentContext componentContext = (ComponentContext) receiver;
        // The service comes from the receiver context, not the global app component, so it follows
        // whatever scope the caller passes.
        return PerformersRepositoryFactory.INSTANCE.invoke(e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(PerformerService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
