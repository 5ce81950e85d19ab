/*
 * Supplies the CopyRoutine binding. It resolves local storage, the content repository and the
 * Pelvalia API in that order, each under an unqualified key with an empty parameter list. It then
 * passes them positionally to PelvaliaApiFactory, which constructs a ConcreteCopyRoutine.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.content3.ContentRepository;

import scope.ComponentContext;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import kotlin.Unit;

import app.modules.PelvaliaApi;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class PelvaliaStorageProvider implements BindingFactory {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentContext componentContext = (ComponentContext) obj;
    FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter(componentContext, "<this>");
    // The received FactoryDefinition is checked for null but not forwarded; each dependency lookup
    // gets its own fresh empty definition.
    Intrinsics.checkNotNullParameter(factoryDefinition, "it");
    PelvaliaApiFactory pelvaliaApiFactory = PelvaliaApiFactory.INSTANCE;
    KClass classKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
    Object[] objArr = new Object[0];
    Object localStorage = e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
    KClass classKey2 = Reflection.getOrCreateKotlinClass(ContentRepository.class);
    Object[] objArr2 = new Object[0];
    Object contentManager = e0_2.g(componentContext.resolve(classKey2, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, objArr2.length))));
    KClass classKey3 = Reflection.getOrCreateKotlinClass(PelvaliaApi.class);
    Object[] objArr3 = new Object[0];
    // Java evaluates these arguments left to right, so the API is resolved last, and only after
    // the other two lookups have returned.
    return pelvaliaApiFactory.invoke(localStorage, contentManager, e0_2.g(componentContext.resolve(classKey3, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr3, objArr3.length)))));
  }
}
