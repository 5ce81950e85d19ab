/*
 * Resolves the LocalStorageResolver binding from the component context and hands it to
 * PelvaliaRegisteredConditionFactory, so each invocation yields a new PelvaliaRegisteredCondition.
 * The module wraps this provider in ConditionProviderAdapter for its JsonConditionParser binding.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class ConditionProvider implements BindingFactory {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentContext componentContext = (ComponentContext) obj;
    FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
    // Both arguments must be non-null, but the second is only checked and never used, so any
    // parameters supplied at lookup time are ignored.
    Intrinsics.checkNotNullParameter(componentContext, "<this>");
    Intrinsics.checkNotNullParameter(factoryDefinition, "it");
    PelvaliaRegisteredConditionFactory pelvaliaRegisteredConditionFactory = PelvaliaRegisteredConditionFactory.INSTANCE;
    KClass classKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
    Object[] objArr = new Object[0];
    return pelvaliaRegisteredConditionFactory.invoke(e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length)))));
  }
}
