/*
 * Builds the survey view model's dependency. On each call it looks up the local storage resolver
 * and the attendee service in the given context, each with no qualifier (Unit) and an empty
 * FactoryDefinition. It passes them in that order to SurveyServiceFactory, which constructs a
 * SurveyService.
 */
package com.allevan.pelvalia.survey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import app.installation.LocalStorageResolver;

import attendee.AttendeeService;

public final class SurveyDependencyResolver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext bindProvider = (ComponentContext) obj;
        FactoryDefinition it = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        SurveyServiceFactory surveyServiceFactory = SurveyServiceFactory.FACTORY;
        // The argument order must match SurveyServiceFactory.invoke, which casts the first
        // argument to LocalStorageResolver and the second to AttendeeService; swapping them fails
        // with a ClassCastException.
        return surveyServiceFactory.invoke(e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
