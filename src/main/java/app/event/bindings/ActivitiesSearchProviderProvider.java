/*
 * Builds an ActivitiesSearchProvider each time the search-provider binding in EventModule asks for
 * one. create null-checks the scope and definition, resolves a ContentSource, a
 * LocalizationService and a DeepLinkResolver from the scope, and hands them to the shared
 * ActivitiesSearchProviderFactory.
 */
package app.event.bindings;

import com.google.android.gms.internal.measurement.e0_2;

import functions.BindingFactory;

import java.util.Arrays;

import kotlin.Unit;

import navigation.DeepLinkResolver;

import localization.LocalizationService;

import registry.FactoryDefinition;

import activity.ContentSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

public final class ActivitiesSearchProviderProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        ActivitiesSearchProviderFactory activitiesSearchProviderFactory;
        activitiesSearchProviderFactory = ActivitiesSearchProviderFactory.INSTANCE;
        Object they;
        // Each dependency is looked up by its class, with Unit as qualifier and a
        // FactoryDefinition built from an empty array; the incoming definition is only
        // null-checked and never forwarded. The three lookups run in the same order as merge's
        // parameters.
        they = e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they2;
        they2 = e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they3;
        they3 = e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        return activitiesSearchProviderFactory.merge(they, they2, they3);
    }
}
