package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import Ob.f_2;
import Ob.g_2;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import conditionchecker.ConditionChecker;
import app.conditions.ConditionFactory;
import conditionchecker.ConditionResolver;
import conditionchecker.LambdaConditionFactory;

import factories.IndexedFactory;

import kotlin.Unit;

import parser.PredicateParser;

/**
 * Registers the predicate parser, the condition resolver, the condition checker and one condition
 * factory per condition key.
 */
public final class ConditionsComponent implements Assembly {
    @Override
    public final void a(ComponentContext componentContext) {
        Assembly.a_3.a(componentContext);
    }

    @Override
    public final void b(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        BuildConfigProviderLookup parserDefinition = new BuildConfigProviderLookup();
        Unit qualifier = Unit.INSTANCE;
        Jc.ComponentContext parserClass = Reflection.getOrCreateKotlinClass(PredicateParser.class);
        d_2 kind = ComponentScope.PROVIDER;
        // Every binding below uses the PROVIDER kind, and all but the condition factories share
        // the same default qualifier.
        registrar.f(parserClass, kind, qualifier, parserDefinition);
        f_2 resolverDefinition = new f_2(4);
        // The resolver is registered by reference only; its definition is built from f_2, whose
        // behaviour is not shown here.
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionResolver.class), kind, qualifier, resolverDefinition);
        ConditionResolverLookup checkerDefinition = new ConditionResolverLookup();
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionChecker.class), kind, qualifier, checkerDefinition);
        // Touching the companion loads the condition class before its KEY is read.
        PlatformCondition.Companion.getClass();
        ConditionInfo.Key platformKey = PlatformCondition.KEY;
        PlatformConditionLookup platformDefinition = new PlatformConditionLookup();
        LambdaConditionFactory platformFactory = new LambdaConditionFactory((Function2) platformDefinition);
        // Each condition factory is told apart by its condition key rather than by the default
        // qualifier, so two entries with the same key would collide.
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionFactory.class), kind, platformKey, platformFactory);
        CarrierCondition.Companion.getClass();
        ConditionInfo.Key carrierKey = CarrierCondition.KEY;
        g_2 carrierDefinition = new g_2(3);
        LambdaConditionFactory carrierFactory = new LambdaConditionFactory(carrierDefinition);
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionFactory.class), kind, carrierKey, carrierFactory);
        TimeCondition.Companion.getClass();
        ConditionInfo.Key timeKey = TimeCondition.KEY;
        IndexedFactory timeDefinition = new IndexedFactory(5);
        LambdaConditionFactory timeFactory = new LambdaConditionFactory(timeDefinition);
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionFactory.class), kind, timeKey, timeFactory);
        MetadataQueryCondition.Companion.getClass();
        ConditionInfo.Key metadataQueryKey = MetadataQueryCondition.KEY;
        MetadataQueryConditionLookup metadataQueryDefinition = new MetadataQueryConditionLookup();
        LambdaConditionFactory metadataQueryFactory = new LambdaConditionFactory((Function2) metadataQueryDefinition);
        registrar.f(Reflection.getOrCreateKotlinClass(ConditionFactory.class), kind, metadataQueryKey, metadataQueryFactory);
    }
}
