package app.event.bindings;

import com.google.android.gms.internal.measurement.e0_2;

import functions.BindingFactory;

import java.util.Arrays;

import lang.Unit;

import links.LinkResolver;

import localization.LocalizationService;

import performers.PerformerRepository;

import registry.FactoryDefinition;

import app.collections.Intrinsics;
import app.collections.Reflection;

import scope.ComponentContext;

/**
 * Resolves the three PerformersSearchProvider dependencies under the Unit qualifier, then merges
 * them through PerformersSearchProviderFactory.
 */
public final class PerformersSearchProviderProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        PerformersSearchProviderFactory performersSearchProviderFactory;
        performersSearchProviderFactory = PerformersSearchProviderFactory.INSTANCE;
        Object they;
        // The order must stay repository, localization service, link resolver, because merge casts
        // each argument by its position.
        they = e0_2.g(scope.resolve(Reflection.factory.keyOf(PerformerRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they2;
        they2 = e0_2.g(scope.resolve(Reflection.factory.keyOf(LocalizationService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they3;
        they3 = e0_2.g(scope.resolve(Reflection.factory.keyOf(LinkResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        return performersSearchProviderFactory.merge(they, they2, they3);
    }
}
