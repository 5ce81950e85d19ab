/*
 * Builds a RouteHandler from a component context, shaped as a factory switch indexed by kind. Each
 * dependency is resolved from the context by its Kotlin class, with Unit and an empty
 * FactoryDefinition, then cast to its type. Local storage is only bound as a provider, and the
 * dispatcher comes from MainDispatcherHolder. A resolution that throws ends the call before any
 * handler is made.
 */
package app.bindings;

import appcontext.ContextFactory;
import appcontext.ContextRef;
import di.AppComponent;
import appreview.commands.RequestAppReviewCommand;
import assets.loader.DefaultAssetsLoader;
import app.assets2.AssetsManager;
import app.commands.CommandHandler;
import config.ConfigStore;
import scope.ComponentContext;
import di.ComponentProvider;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import coroutines.Providers;
import counters.MyLocationsCounter;
import navigation.DeepLinkResolver;
import favorites.MutableFavoriteIds;
import logging.Logger;
import registry.FactoryDefinition;
import resources.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import scopes.MainDispatcherHolder;
import app.installation.LocalStorageResolver;
import time.Clock;
import app.translation.TextTranslator;
import android.content.Context;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.dao.RoomDatabaseHelper;
import com.allevan.lorroren.navigation.route.RouteHandler;
import java.util.Arrays;
import kotlinx.serialization.json.JsonElement;
import converter.ConverterFactory;
import converter.Json;
import formats.TextFormat;
import http.HttpClient;
import http.HttpUrl;
import http.MediaType;
import retrofit.Retrofit;
import java.util.regex.Pattern;

// The kind R8 merged into DataBindings that nothing constructs (kind 4, a route handler); moved
// here, out of the build, until it comes in. DataBindings keeps kind 0 (CalrerelModule's
// magic-link command), kind 1 (MapsModule's my-locations counter), kind 2
// (ImageComponentRegistrar's image service), kind 3 (AppModule's Retrofit), kind 5 (EventModule's
// database helper) and kind 6 (AppReviewRegistrar's review command).
final class DataBindingsUnusedKinds {
    /**
     * kind and owner are never read: every kind reaches the default branch, so each call yields a
     * new RouteHandler.
     */
    static Object invoke(int kind, Object owner, Object obj, Object obj2) {
        switch (kind) {
            default:
                // obj must be a ComponentContext and obj2 a FactoryDefinition; any other type
                // fails with a ClassCastException at these casts.
                ComponentContext container5 = (ComponentContext) obj;
                FactoryDefinition it5 = (FactoryDefinition) obj2;
                // A null in either fails at once, reported under the names given here.
                Intrinsics.checkNotNullParameter(container5, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it5, "it");
                // Each elementsN array is empty, and so is its copy, so no lookup passes
                // parameters; it5 is checked but never forwarded.
                Object[] elements12 = new Object[0];
                // The config store is resolved first; the order of these statements is the order
                // the lookups run, and so the order in which a missing binding is met.
                ConfigStore configStore = (ConfigStore) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(ConfigStore.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements12, 0))));
                Object[] elements13 = new Object[0];
                DeepLinkResolver deepLinkResolver2 = (DeepLinkResolver) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements13, 0))));
                Object[] elements14 = new Object[0];
                CommandHandler commandHandler = (CommandHandler) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(CommandHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements14, 0))));
                Object[] elements15 = new Object[0];
                // Context comes from the graph like every other dependency, not from an argument.
                Context context2 = (Context) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements15, 0))));
                Object[] elements16 = new Object[0];
                Clock clock = (Clock) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(Clock.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements16, 0))));
                Object[] elements17 = new Object[0];
                // The translator is resolved here. Logger and ResourceProvider come later, inside
                // the RouteHandler argument list, which Java evaluates left to right, so they are
                // looked up after the dispatcher is wrapped.
                TextTranslator textTranslator = (TextTranslator) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements17, 0))));
                // Local storage is passed as a lazy provider bound to this container instead of
                // being resolved now, so it is only looked up when the route handler asks for it.
                ComponentProvider providerFactory = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), container5, Unit.INSTANCE);
                // This local is unused; the handler receives the main dispatcher, not
                // Dispatchers.getDefault().
                DefaultScheduler defaultScheduler = Dispatchers.getDefault();
                // Route handling is given the main dispatcher, so its work resumes on the main
                // thread.
                return new RouteHandler(configStore, deepLinkResolver2, commandHandler, context2, clock, textTranslator, providerFactory, Providers.wrap(MainDispatcherHolder.dispatcher), (Logger) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (ResourceProvider) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(ResourceProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }
}
