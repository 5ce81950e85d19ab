/*
 * Builds app objects for a dependency container. Each instance is fixed to one classId, and create
 * switches on it, casts its two arguments to a ComponentContext and a FactoryDefinition, resolves
 * the dependencies the chosen object needs and returns a new object. Ids 0, 1, 2, 5 and 6 have
 * their own cases, and any other id falls to the default, which builds a Retrofit. Each dependency
 * is looked up by its Kotlin class through resolve with a FactoryDefinition that holds no
 * arguments, and each result goes through e0_2.g before the cast. Only case 1 reads the
 * FactoryDefinition's arguments, and only case 5 resolves from AppComponent.container() instead of
 * the passed container.
 */
package app.bindings;

import com.allevan.event.dao.RoomDatabaseHelper;
import kotlinx.coroutines.CoroutineScope;
import di.AppComponent;
import scope.ComponentContext;

import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlin.Unit;

import kotlinx.serialization.StringFormat;

import functions.BindingFactory;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

import registry.FactoryDefinition;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import android.content.Context;

import app.assets2.AssetsManager;
import app.image.ConcreteImageService;
import app.translation.TextTranslator;
import assets.loader.DefaultAssetsLoader;
import logging.Logger;
import java.util.List;
import com.allevan.lorroren.navigation.route.RouteRegistry;
import navigation.DeepLinkResolver;
import app.installation.LocalStorageResolver;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand;
import coroutines.Providers;
import kotlinx.coroutines.Dispatchers;
import favorites.MutableFavoriteIds;
import counters.MyLocationsCounter;
import kotlinx.serialization.json.JsonElement;

import kotlinx.coroutines.CoroutineDispatcher;
import appreview.commands.RequestAppReviewCommand;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Builds one of seven bindings, selected by classId; the build has kind 0 (the Calrerel magic-link
 * command), kind 1 (MapsModule's my-locations counter), kind 2 (the image service), kind 3 (the
 * Retrofit), kind 5 (the event database helper) and kind 6 (the app review command), the others
 * are in DataBindingsUnusedKinds.
 */
public final class DataBindings implements BindingFactory {
    // selects which binding this instance builds
    public final int classId;

    /**
     * No range check is done here, so an id outside 0, 1, 2, 5 and 6 is accepted and later builds
     * the default Retrofit.
     */
    public DataBindings(int i) {
        this.classId = i;
    }

    @Override // functions.BindingFactory
    public final Object create(Object obj, Object obj2) {
        // Every case returns, so the order of the cases has no effect. The default catches every
        // id without its own case, 3 and 4 included, so a new kind needs its own case or create
        // returns a Retrofit for it.
        switch (this.classId) {
            case 0:
                ComponentContext container = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                // checkNotNullParameter throws a NullPointerException naming the parameter when
                // the container or definition is null, before any lookup runs; the same pair of
                // checks opens every case.
                Intrinsics.checkNotNullParameter(container, "$this$bindCommand");
                Intrinsics.checkNotNullParameter(it, "it");
                // Arrays.copyOf with length 0 gives a fresh empty array, so the FactoryDefinition
                // passed to resolve carries no arguments for the dependency being looked up.
                Object[] elements = new Object[0];
                RouteRegistry routeRegistry = (RouteRegistry) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(RouteRegistry.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements, 0))));
                Object[] elements2 = new Object[0];
                DeepLinkResolver deepLinkResolver = (DeepLinkResolver) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements2, 0))));
                Object[] elements3 = new Object[0];
                LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements3, 0))));
                // The three resolved dependencies are passed in the order RouteRegistry,
                // DeepLinkResolver, LocalStorageResolver, and the IO dispatcher goes in last,
                // wrapped by Providers.wrap.
                return new CalrerelLoginMagicLinkCommand(routeRegistry, deepLinkResolver, localStorageResolver, Providers.wrap(Dispatchers.getIO()));
            case 2:
                ComponentContext container3 = (ComponentContext) obj;
                FactoryDefinition it3 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container3, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it3, "it");
                Object[] elements5 = new Object[0];
                // All five image service dependencies come from the passed container; the
                // TextTranslator is resolved inside the constructor call, so it is looked up last,
                // after the Logger.
                AssetsManager assetsManager = (AssetsManager) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(AssetsManager.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements5, 0))));
                Object[] elements6 = new Object[0];
                Context context = (Context) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements6, 0))));
                Object[] elements7 = new Object[0];
                DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements7, 0))));
                Object[] elements8 = new Object[0];
                Logger logger = (Logger) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements8, 0))));
                Object[] elements9 = new Object[0];
                return new ConcreteImageService(assetsManager, context, defaultAssetsLoader, logger, (TextTranslator) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements9, 0)))));
            case 1:
                ComponentContext container2 = (ComponentContext) obj;
                FactoryDefinition it2 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container2, "$this$bindCounter");
                Intrinsics.checkNotNullParameter(it2, "it");
                // The definition's first argument must be a JsonElement: with no arguments this
                // throws ArrayIndexOutOfBoundsException, and with another type it throws
                // ClassCastException, both before any dependency is resolved.
                JsonElement arg = (JsonElement) it2.args[0];
                Object[] elements4 = new Object[0];
                // The favourites set is requested under the name "MyLocations" instead of
                // Unit.INSTANCE, so it must be bound under that name; the Logger uses the same
                // Unit.INSTANCE form as the other lookups.
                return new MyLocationsCounter(arg, (MutableFavoriteIds) e0_2.g(container2.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyLocations", new FactoryDefinition(Arrays.copyOf(elements4, 0)))), (Logger) e0_2.g(container2.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
            case 6:
                ComponentContext container8 = (ComponentContext) obj;
                FactoryDefinition it7 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container8, "$this$bindCommand");
                Intrinsics.checkNotNullParameter(it7, "it");
                Object[] elements20 = new Object[0];
                LocalStorageResolver localStorageResolver2 = (LocalStorageResolver) e0_2.g(container8.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements20, 0))));
                Object[] elements21 = new Object[0];
                // The same IO dispatcher reaches the command twice: once as is here, and once
                // wrapped by Providers.wrap as the last constructor argument.
                CoroutineDispatcher resourceProvider = Dispatchers.getIO();
                Object[] elements22 = new Object[0];
                Context context4 = (Context) e0_2.g(container8.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements22, 0))));
                // When getApplicationContext returns null, the resolved Context itself is used, so
                // ReviewManagerFactory gets the application context whenever one exists.
                Context applicationContext = context4.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context4;
                }
                // A new ReviewManager is created on each create call for this kind, not resolved
                // from the container.
                ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
                return new RequestAppReviewCommand(localStorageResolver2, resourceProvider, reviewManager, Providers.wrap(Dispatchers.getIO()));
            case 5:
                ComponentContext container6 = (ComponentContext) obj;
                FactoryDefinition it6 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container6, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it6, "it");
                // The passed container is only null-checked. Context and the CoroutineScope named
                // "singleThreadScope" are resolved from AppComponent.container(), which is called
                // again for the scope lookup.
                ComponentContext container7 = AppComponent.container();
                Object[] elements18 = new Object[0];
                Context context3 = (Context) e0_2.g(container7.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements18, 0))));
                Object[] elements19 = new Object[0];
                return new RoomDatabaseHelper(context3, (CoroutineScope) e0_2.g(AppComponent.container().resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(Arrays.copyOf(elements19, 0)))));
            default:
                ComponentContext container4 = (ComponentContext) obj;
                FactoryDefinition it4 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container4, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it4, "it");
                // Reached for every classId without its own case. The base URL is checked against
                // the rule that Retrofit's baseUrl enforces: its path must end in a slash.
                Retrofit.Builder builder = new Retrofit.Builder();
                HttpUrl build = HttpUrl.get("https://localhost/");
                List<String> list = build.pathSegments();
                // OkHttp's pathSegments is never empty, so size() - 1 is at least 0. For a path of
                // just "/", the list holds one empty segment and the check passes; a path such as
                // "/api" gives the last segment "api" and throws IllegalArgumentException.
                String str = list.get(list.size() - 1);
                if (!"".equals(str)) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + build);
                }
                builder.baseUrl(build);
                Object[] elements10 = new Object[0];
                // The unnamed kotlinx.serialization.json.Json binding is used as a general text format for the JSON
                // converter.
                StringFormat textFormat = (StringFormat) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements10, 0))));
                // The converter is registered for the "application/json" media type, so request
                // and response bodies are encoded with the resolved kotlinx.serialization.json.Json.
                MediaType mediaType = MediaType.Companion.parse("application/json");
                builder.addConverterFactory(KotlinSerializationConverterFactory.create(textFormat, mediaType));
                Object[] elements11 = new Object[0];
                // Calls go through the container's shared OkHttpClient singleton, not a client built
                // here.
                builder.client((OkHttpClient) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(OkHttpClient.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements11, 0)))));
                // baseUrl must be set before build, because Retrofit.Builder.build throws
                // IllegalStateException when no base URL was given.
                return builder.build();
        }
    }
}
