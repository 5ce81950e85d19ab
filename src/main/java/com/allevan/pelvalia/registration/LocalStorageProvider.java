/*
 * Builds the RegistrationFeature that the module passes to ServiceHelper.registerFeature. It
 * resolves local storage and then the registration configuration from the component context, each
 * under an unqualified key with an empty parameter list, and forwards both to
 * LocalStorageHolderFactory.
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

import app.registration2.RegistrationConfigurationHolder;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class LocalStorageProvider implements BindingFactory {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentContext componentContext = (ComponentContext) obj;
    FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter(componentContext, "<this>");
    Intrinsics.checkNotNullParameter(factoryDefinition, "it");
    LocalStorageHolderFactory localStorageHolderFactory = LocalStorageHolderFactory.INSTANCE;
    KClass classKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
    Object[] objArr = new Object[0];
    // Storage is resolved first, so if that lookup fails the call stops before the configuration
    // lookup runs. Arrays.copyOf on an empty array simply yields another empty array.
    Object localStorage = e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
    KClass classKey2 = Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class);
    Object[] objArr2 = new Object[0];
    // The argument order must match the constructor: storage first, configuration second.
    return localStorageHolderFactory.invoke(localStorage, e0_2.g(componentContext.resolve(classKey2, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, objArr2.length)))));
  }
}
