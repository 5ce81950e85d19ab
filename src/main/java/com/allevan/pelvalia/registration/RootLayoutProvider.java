/*
 * Resolves local storage and then the AccountSource binding from the component context, each
 * unqualified with an empty parameter list. It passes both to RootLayoutFactory, which constructs
 * the RootLayoutRegistrationManager returned for the PelvaliaRegistrationManager key.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.bindings.AccountSource;
import app.di.bindings.RootLayoutManager;

import scope.ComponentContext;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

/**
 * Builds the PelvaliaRegistrationManager binding from local storage and the root layout manager.
 */
public final class RootLayoutProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RootLayoutFactory rootLayoutFactory = RootLayoutFactory.INSTANCE;
        KClass classKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        Object[] objArr = new Object[0];
        // Storage is resolved first; if that lookup fails, the AccountSource lookup never happens.
        Object localStorage = e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
        // The root layout manager is bound under the session manager it implements
        KClass classKey2 = Reflection.getOrCreateKotlinClass(AccountSource.class);
        Object[] objArr2 = new Object[0];
        // The AccountSource result becomes RootLayoutFactory's second argument, which is cast to
        // RootLayoutManager. The object bound to AccountSource must therefore also be a
        // RootLayoutManager, or the call throws ClassCastException.
        return rootLayoutFactory.invoke(localStorage, e0_2.g(componentContext.resolve(classKey2, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, objArr2.length)))));
    }
}
