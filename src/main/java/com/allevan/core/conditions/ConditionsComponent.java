/*
 * Registers the condition types with an AutomationHost, each as a PROVIDER binding:
 * PredicateParser, ConditionFactory and ConditionSetEvaluator under the Unit qualifier, plus four
 * JsonConditionParser bindings keyed by the KEY of the platform, carrier, time and metadata-query
 * conditions. The ConditionSetEvaluator definition builds its checker from the PredicateParser and
 * ConditionFactory bindings. The PredicateParser definition in turn asks the context for a
 * DeviceInfo, which this component does not bind.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import Ob.f_2;
import Ob.BindingFactory;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import app.conditions.ConditionSetEvaluator;
import app.conditions.ConditionFactory;
import app.conditions.JsonConditionParser;
import conditionchecker.LambdaConditionFactory;

import app.filtering.ServiceBindings;

import kotlin.Unit;

import parser.PredicateParser;

import app.di2.Assembly;

import registry.AutomationHost;

import kotlin.reflect.KClass;

public final class ConditionsComponent implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        BuildConfigProviderLookup parserDefinition = new BuildConfigProviderLookup();
        // Unit is the qualifier for the three single bindings, matching the Unit.INSTANCE that the
        // lookup classes pass when they request these types.
        Unit qualifier = Unit.INSTANCE;
        KClass parserClass = Reflection.getOrCreateKotlinClass(PredicateParser.class);
        // The same PROVIDER kind is reused for all seven bindings made below.
        ComponentScope kind = ComponentScope.PROVIDER;
        registrar.bind(parserClass, kind, qualifier, parserDefinition);
        f_2 resolverDefinition = new f_2(4);
        registrar.bind(Reflection.getOrCreateKotlinClass(ConditionFactory.class), kind, qualifier, resolverDefinition);
        ConditionResolverLookup checkerDefinition = new ConditionResolverLookup();
        registrar.bind(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), kind, qualifier, checkerDefinition);
        PlatformCondition.Companion.getClass();
        ConditionInfo.Key platformKey = PlatformCondition.KEY;
        PlatformConditionLookup platformDefinition = new PlatformConditionLookup();
        // PlatformConditionLookup ignores both of its arguments and returns a new
        // PlatformCondition on every call.
        LambdaConditionFactory platformFactory = new LambdaConditionFactory((Function2) platformDefinition);
        // All four JsonConditionParser bindings share the same class and kind, so only the
        // condition KEY used as qualifier tells them apart. Each definition is wrapped in a
        // LambdaConditionFactory.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), kind, platformKey, platformFactory);
        CarrierCondition.Companion.getClass();
        ConditionInfo.Key carrierKey = CarrierCondition.KEY;
        BindingFactory carrierDefinition = new BindingFactory(3);
        LambdaConditionFactory carrierFactory = new LambdaConditionFactory(carrierDefinition);
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), kind, carrierKey, carrierFactory);
        TimeCondition.Companion.getClass();
        ConditionInfo.Key timeKey = TimeCondition.KEY;
        ServiceBindings timeDefinition = new ServiceBindings(5);
        LambdaConditionFactory timeFactory = new LambdaConditionFactory(timeDefinition);
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), kind, timeKey, timeFactory);
        MetadataQueryCondition.Companion.getClass();
        ConditionInfo.Key metadataQueryKey = MetadataQueryCondition.KEY;
        MetadataQueryConditionLookup metadataQueryDefinition = new MetadataQueryConditionLookup();
        LambdaConditionFactory metadataQueryFactory = new LambdaConditionFactory((Function2) metadataQueryDefinition);
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), kind, metadataQueryKey, metadataQueryFactory);
    }
}
