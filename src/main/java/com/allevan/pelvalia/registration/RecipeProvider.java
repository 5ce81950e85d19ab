/*
 * Builds the BaseRegistrationStore bound under recipe. It resolves only the registration
 * configuration holder and hands it to RegistrationHolderFactory, which calls the one-argument
 * constructor.
 */
package com.allevan.pelvalia.registration;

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

public final class RecipeProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RegistrationHolderFactory registrationHolderFactory = RegistrationHolderFactory.INSTANCE;
        KClass classKey = Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class);
        Object[] objArr = new Object[0];
        // The incoming FactoryDefinition is ignored. The lookup uses Unit.INSTANCE and an empty
        // argument array, so every call resolves the configuration the same way.
        return registrationHolderFactory.invoke(e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length)))));
    }
}
