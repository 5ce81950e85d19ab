/*
 * Builds the instance for one of two binding kinds, chosen by an integer. Kind 1 resolves the
 * unnamed DataSource from the given context and pairs it with the background dispatcher in a
 * DataRepository. Every other kind builds a ColorsRecipeOverride. Each resolve passes the Unit tag
 * and an empty FactoryDefinition.
 */
package app.modules;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.color.ColorsProvider;

import di.AppComponent;

import app.data.DataSource;

import registry.FactoryDefinition;

import scope.ComponentContext;

import app.favorites.MutableFavoriteIds;

import kotlin.Unit;

import kotlin.reflect.KClass;

import app.repository.DataRepository;

import app.theme.ColorsRecipeOverride;

import com.google.android.gms.internal.measurement.e0_2;

import coroutines.DispatcherProvider;

import dispatch.BackgroundDispatcher;

import java.util.Arrays;

/**
 * The kinds of BindingFactory that nothing constructs (a DataRepository provider, the colors recipe
 * override), left out of the build until their owners come in.
 */
final class BindingFactoryUnusedKinds {
    /**
     * Both arguments are null-checked first, so a null context or definition throws before
     * anything is resolved; the definition itself is not read after that check.
     */
    static Object invoke(int i, ComponentContext bindSingleton, FactoryDefinition factoryDefinition) {
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object result2 = e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(DataSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                BackgroundDispatcher dispatcher = DispatcherProvider.background;
                return new DataRepository((DataSource) result2, dispatcher);
            // Any kind other than 1, including 0 or a negative number, lands here.
            default:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindRecipeOverride");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                // The Context is resolved from the app's root component, while the ColorsProvider
                // below is resolved from the context passed in.
                ComponentContext root = AppComponent.get();
                Unit contextTag = Unit.INSTANCE;
                KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                Object result4 = e0_2.g(root.resolve(contextClass, contextTag, new FactoryDefinition(new Object[0])));
                Unit colorsTag = Unit.INSTANCE;
                KClass colorsClass = Reflection.getOrCreateKotlinClass(ColorsProvider.class);
                Object result5 = e0_2.g(bindSingleton.resolve(colorsClass, colorsTag, new FactoryDefinition(new Object[0])));
                return new ColorsRecipeOverride((Context) result4, (ColorsProvider) result5);
        }
    }
}
