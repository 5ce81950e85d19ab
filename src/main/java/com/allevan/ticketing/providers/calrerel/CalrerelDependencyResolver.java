/*
 * Builds the Calrerel member view model. It fetches the member repository and the local storage
 * resolver from the given context, both with no qualifier (Unit) and an empty FactoryDefinition.
 * It hands them in that order to CalrerelRepositoryFactory, which constructs a
 * CalrerelMemberViewModel.
 */
package com.allevan.ticketing.providers.calrerel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import app.installation.LocalStorageResolver;

import calrerel.member.CalrerelMemberRepository;

public final class CalrerelDependencyResolver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext bindProvider = (ComponentContext) obj;
        FactoryDefinition it = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        CalrerelRepositoryFactory calrerelRepositoryFactory = CalrerelRepositoryFactory.FACTORY;
        // The repository must come first and local storage second, to match the casts in
        // CalrerelRepositoryFactory.invoke. The repository lookup succeeds only because
        // CalrerelModule also binds it under Unit.
        return calrerelRepositoryFactory.invoke(e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
