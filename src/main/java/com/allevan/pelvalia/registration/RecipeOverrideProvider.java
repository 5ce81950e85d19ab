/*
 * Builds the FileRegistrationStore bound under recipeOverride. It resolves the Android Context and
 * the registration configuration holder from the component context and passes them, in that order,
 * to ContextHolderFactory.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import functions.BindingFactory;

import kotlin.Unit;

import app.registration2.RegistrationConfigurationHolder;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class RecipeOverrideProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        ContextHolderFactory contextHolderFactory = ContextHolderFactory.INSTANCE;
        // The Context is looked up by its Android class key with no qualifier, so the store
        // receives whatever Context the container binds that way.
        KClass classKey = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] objArr = new Object[0];
        Object context = e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
        KClass classKey2 = Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class);
        Object[] objArr2 = new Object[0];
        // Swapping the two arguments would make the casts inside ContextHolderFactory.invoke throw
        // ClassCastException.
        return contextHolderFactory.invoke(context, e0_2.g(componentContext.resolve(classKey2, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, objArr2.length)))));
    }
}
