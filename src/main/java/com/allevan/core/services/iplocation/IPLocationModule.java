/*
 * Dependency assembly for IP location. register binds a configuration holder, a recipe built from
 * that holder, a flow provider and a JSON condition parser for the restricted-area condition;
 * resolveDependencies then resolves the flow provider once. The recipe factory resolves the holder
 * through the context with the same Unit qualifier the holder is bound with, so the holder binding
 * must be registered for recipe creation to succeed. The nested function-reference classes wrap
 * the holder and recipe constructors.
 */
package com.allevan.core.services.iplocation;

import kotlin.reflect.KClass;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

import app.bindings.FeatureBindings;
import app.bindings.ServiceBindings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.conditions.BoundConditionProvider;
import app.conditions.JsonConditionParser;

import functions.BindingFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.di2.Assembly;

import app.di.container.ComponentScope;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.conditions.ConditionInfo;

import iplocation.FlowProvider;
import iplocation.IPLocationConfigurationHolder;
import iplocation.IpLocationRecipe;

import kotlin.Unit;

public final class IPLocationModule implements Assembly {
    /**
     * Function reference to the holder's no-argument constructor; invoke returns a new holder on
     * each call.
     */
    public static final class ConfigurationHolderConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int ARITY;

        static {
            ARITY = 0;
            new ConfigurationHolderConstructor(0, IPLocationConfigurationHolder.class, "<init>", "<init>()V", 0);
        }

        public ConfigurationHolderConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
        @Override
        public final Object invoke() {
            return new IPLocationConfigurationHolder();
        }
    }
    /**
     * Factory for the holder binding: after null-checking the context and the definition, it
     * returns a new holder without otherwise using either argument.
     */
    public static final class ConfigurationHolderProvider implements BindingFactory {
        @Override
        public final Object invoke(Object receiver, Object definition) {
            ComponentContext componentContext = (ComponentContext) receiver;
            FactoryDefinition factoryDefinition = (FactoryDefinition) definition;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            int arity = ConfigurationHolderConstructor.ARITY;
            return new IPLocationConfigurationHolder();
        }
    }
    /**
     * Function reference to the recipe constructor; invoke casts its single argument to the holder
     * and rejects null before building the recipe.
     */
    public static final class RecipeConstructor extends FunctionReferenceImpl implements Function1 {
        public static final RecipeConstructor INSTANCE = new RecipeConstructor(1, IpLocationRecipe.class, "<init>", "<init>(Lcom/allevan/core/services/iplocation/IPLocationConfigurationHolder;)V", 0);
        public RecipeConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
        @Override
        public final Object invoke(Object holder) {
            IPLocationConfigurationHolder configurationHolder = (IPLocationConfigurationHolder) holder;
            Intrinsics.checkNotNullParameter(configurationHolder, "p0");
            return new IpLocationRecipe(configurationHolder);
        }
    }
    /**
     * Factory for the recipe binding, registered in register under PROVIDER scope with the
     * "recipe" qualifier.
     */
    public static final class RecipeProvider implements BindingFactory {
        @Override
        public final Object invoke(Object receiver, Object definition) {
            ComponentContext componentContext = (ComponentContext) receiver;
            FactoryDefinition factoryDefinition = (FactoryDefinition) definition;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            RecipeConstructor recipeConstructor = RecipeConstructor.INSTANCE;
            Unit unit = Unit.INSTANCE;
            // Looks the holder up by its Kotlin class with a Unit qualifier and an empty parameter
            // definition, which matches the key the holder is bound under; changing either
            // qualifier breaks this lookup.
            KClass classKey = Reflection.getOrCreateKotlinClass(IPLocationConfigurationHolder.class);
            return recipeConstructor.invoke(e0_2.g(componentContext.resolve(classKey, unit, new FactoryDefinition(new Object[0]))));
        }
    }
    @Override
    public final void register(AutomationHost registrarContext) {
        Intrinsics.checkNotNullParameter(registrarContext, "registrar");
        int arity = ConfigurationHolderConstructor.ARITY;
        int arity2 = ConfigurationHolderConstructor.ARITY;
        ConfigurationHolderProvider configurationHolderProvider = new ConfigurationHolderProvider();
        Unit unit = Unit.INSTANCE;
        // The holder is bound as a singleton under the Unit qualifier, the key RecipeProvider
        // resolves.
        registrarContext.bind(Reflection.getOrCreateKotlinClass(IPLocationConfigurationHolder.class), ComponentScope.SINGLETON, unit, configurationHolderProvider);
        RecipeConstructor recipeConstructor = RecipeConstructor.INSTANCE;
        RecipeConstructor recipeConstructor2 = RecipeConstructor.INSTANCE;
        RecipeProvider recipeProvider = new RecipeProvider();
        KClass keyOf = Reflection.getOrCreateKotlinClass(IpLocationRecipe.class);
        ComponentScope componentScope = ComponentScope.PROVIDER;
        // The recipe is keyed by its class plus the string qualifier "recipe"; the same PROVIDER
        // scope value is reused for the condition parser below.
        registrarContext.bind(keyOf, componentScope, "recipe", recipeProvider);
        ServiceBindings2 serviceBindings = new ServiceBindings2(4);
        // The flow provider is bound as a singleton under the Unit qualifier, the key
        // resolveDependencies looks up.
        registrarContext.bind(Reflection.getOrCreateKotlinClass(FlowProvider.class), ComponentScope.SINGLETON, unit, serviceBindings);
        IPLocationRestrictedAreaCondition.Companion.getClass();
        ConditionInfo.Key conditionKey = IPLocationRestrictedAreaCondition.KEY;
        // The parser is qualified by the restricted-area condition's KEY rather than Unit, so
        // lookups for this parser must pass that key.
        registrarContext.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), componentScope, conditionKey, new BoundConditionProvider(new FeatureBindings(5)));
    }
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Intrinsics.checkNotNullParameter(componentContext, "resolver");
        Unit unit = Unit.INSTANCE;
        // Resolves the flow provider once after registration, with the same class and Unit
        // qualifier it was bound under; the returned value is passed to e0_2.g and not stored.
        e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(FlowProvider.class), unit, new FactoryDefinition(new Object[0])));
    }
}
