/*
 * Registers two JsonConditionParser providers with the automation host, each under its condition
 * type key and the PROVIDER scope. The custom-answer key is bound to a CustomAnswerBinder wrapping
 * an IndexedFactory, and the virtual-access-card key to a VirtualAccessCardBinder wrapping a
 * LocalStorageProvider. Dependency resolution is left entirely to the Assembly defaults.
 */
package com.allevan.pelvalia.conditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.conditions.JsonConditionParser;

import factories.IndexedFactory;

import app.di.container.ComponentScope;

import app.di2.Assembly;

import kotlin.reflect.KClass;

import registry.AutomationHost;

import scope.ComponentContext;

import com.allevan.core.conditions.ConditionInfo;

/**
 * This [Assembly] should be used to configure the bindings for components that provide conditions in the app.
 */
public final class ConditionsModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // No module-specific dependencies are declared; the default resolution is applied to the
        // context as is.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        CustomAnswerCondition.Companion.getClass();
        ConditionInfo.Key customAnswerKey = CustomAnswerCondition.TYPE;
        IndexedFactory customAnswerFactory = new IndexedFactory(7);
        CustomAnswerBinder customAnswerBinder = new CustomAnswerBinder(customAnswerFactory);
        KClass parserClass = Reflection.getOrCreateKotlinClass(JsonConditionParser.class);
        ComponentScope scope = ComponentScope.PROVIDER;
        // The binder, not the factory directly, is registered, so the produced object is checked
        // to be a JsonConditionParser on each call.
        registrar.bindProvider(parserClass, scope, customAnswerKey, customAnswerBinder);
        VirtualAccessCardCondition.Companion.getClass();
        ConditionInfo.Key virtualAccessCardKey = VirtualAccessCardCondition.TYPE;
        VirtualAccessCardConstructor constructor = VirtualAccessCardConstructor.INSTANCE;
        VirtualAccessCardConstructor constructorAgain = VirtualAccessCardConstructor.INSTANCE;
        LocalStorageProvider localStorageProvider = new LocalStorageProvider();
        VirtualAccessCardBinder virtualAccessCardBinder = new VirtualAccessCardBinder(localStorageProvider);
        // Uses the same parser class and scope as the first binding; only the condition key and
        // the binder differ.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), scope, virtualAccessCardKey, virtualAccessCardBinder);
    }
}
