/*
 * Container factory for the AssetsStorage binding. It resolves a Context, DefaultAssetsLoader,
 * FileStore and Logger from the ComponentContext, then hands them in that order to
 * ConfigurationFactory, which constructs an AndroidAssetsStorage.
 */
package app.assets;

import android.content.Context;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import logging.Logger;
import kotlin.reflect.KClass;
import app.files.FileStore;

import assets.loader.DefaultAssetsLoader;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class ConfigurationResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        ConfigurationFactory factory = ConfigurationFactory.INSTANCE;
        Object[] array = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass keyOf = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] eventResults = Arrays.copyOf(array, 0);
        // Each lookup uses the Unit.INSTANCE qualifier and a fresh FactoryDefinition wrapping an
        // empty array, so only bindings keyed with Unit.INSTANCE match. Every result passes
        // through e0_2.g before it is used.
        Object obj3 = e0_2.g(componentContext.resolve(keyOf, unit, new FactoryDefinition(eventResults)));
        Object[] array2 = new Object[0];
        Object obj4 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class), unit, new FactoryDefinition(Arrays.copyOf(array2, 0))));
        Object[] array3 = new Object[0];
        Object obj5 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), unit, new FactoryDefinition(Arrays.copyOf(array3, 0))));
        Object[] array4 = new Object[0];
        Object obj6 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Logger.class), unit, new FactoryDefinition(Arrays.copyOf(array4, 0))));
        // The argument order here must match the casts in ConfigurationFactory.invoke; swapping
        // two lookups would throw ClassCastException there rather than at lookup time.
        return factory.invoke(obj3, obj4, obj5, obj6);
    }
}
