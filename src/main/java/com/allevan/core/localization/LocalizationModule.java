/*
 * Wires localization into the dependency container. register binds the store, translator, service
 * and recipe by type, and each factory pulls its dependencies back out of the container through
 * get. As a result, one Localizer instance links the recipe that loads the texts to the translator
 * that reads them.
 */
package com.allevan.core.localization;

import android.content.Context;

import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.localization.LocalizationStore;
import app.localization.Localizer;
import app.translation.LocalizedTextResolver;
import app.translation.TextTranslator;

import com.allevan.core.localization.recipe.LocalizationRecipe;
import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.json.Json;

import localization.LocalizationService;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Registers the app's localization: one shared store of the content's texts, the translator over
 * the device locales and that store (also bound as the LocalizationService), and the
 * "Localization" content recipe that fills the store.
 */
public final class LocalizationModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Leaves dependency resolution to the Assembly default.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Singletons, so the recipe fills the same store the translator reads.
        registrar.bind(Reflection.getOrCreateKotlinClass(Localizer.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, it) -> new LocalizationStore((Json) get(context, Json.class)));
        registrar.bind(Reflection.getOrCreateKotlinClass(TextTranslator.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, it) -> new LocalizedTextResolver((Context) get(context, Context.class), (Localizer) get(context, Localizer.class)));
        // Resolves the TextTranslator binding and casts it, so the service is that same singleton
        // and the translator's class must implement LocalizationService. The recipe below is a
        // provider, so each resolution builds a new recipe, but every one receives the singleton
        // Localizer.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalizationService.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, it) -> (LocalizationService) get(context, TextTranslator.class));
        // Qualified as "recipe", so the content manager applies it with the others.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalizationRecipe.class), ComponentScope.PROVIDER, "recipe",
                (context, it) -> new LocalizationRecipe((Localizer) get(context, Localizer.class)));
    }

    /**
     * Resolves a type with Unit.INSTANCE as qualifier and an empty parameter list, matching the
     * unqualified bindings above; callers cast the result to the type they asked for.
     */
    private static Object get(ComponentContext context, Class<?> type) {
        KClass klass = Reflection.getOrCreateKotlinClass(type);
        return e0_2.g(context.resolve(klass, Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }
}
