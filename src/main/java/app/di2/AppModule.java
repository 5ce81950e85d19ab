package app.di2;

import app.bindings.DataBindings;
import app.bindings.FeatureBindings;
import app.bindings.ModuleBindings;
import app.cache.CacheStore;
import app.context.ContextHolder;
import app.device.DeviceInfo;
import app.httpclient.APIProvider;
import registry.AutomationHost;
import scope.ComponentContext;
import app.di.container.ComponentScope;
import app.files.FileStore;
import app.filtering.ServiceBindings;
import kotlinx.serialization.json.Json;
import logging.Logger;
import app.permissions.BindingFactory;
import app.zip.ZipArchiveOperations;
import bindings.FragmentDelegate;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.Unit;
import tasks.StartupTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Core application module providing fundamental services.
 *
 * This is an {@link Assembly} that registers essential application
 * components like Context, FileStore, and ContextHolder into the
 * dependency injection container.
 */
public final class AppModule implements Assembly {
    /**
     * May be null; register then uses a different FileStore factory and binds no Context or
     * ContextHolder.
     */
    public final Context context;

    /**
     * Creates an AppModule with the specified Android context.
     *
     * @param context The Android application context.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Resolves dependencies after registration (delegates to default).
     *
     * @param resolver The component context for resolving services.
     */
    @Override
    public final void resolveDependencies(ComponentContext resolver) {
        // No resolution work beyond the default null check on the resolver.
        Assembly.Defaults.resolveDefault(resolver);
    }

    /**
     * Registers the fundamental application services.
     *
     * With a context present, registers:
     * - Context: The Android application context (provider scope)
     * - FileStore: File system access (provider scope)
     * - ContextHolder: Singleton Context wrapper
     * Without a context, only a FileStore provider is registered.
     * The remaining services are registered in both cases.
     *
     * @param registrar The registrar that receives the bindings.
     */
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Context and ContextHolder are bound only when a context exists, so anything that needs
        // them fails to resolve without one.
        if (context != null) {
            RegistrarLambda contextFactory = new RegistrarLambda(this, 0);
            Unit contextKey = Unit.INSTANCE;
            // Unit as the key means no tag; lookups must also use Unit to find this binding.
            registrar.bind(Reflection.getOrCreateKotlinClass(Context.class), ComponentScope.PROVIDER, contextKey, contextFactory);

            ServiceProviderLambda fileStoreFactory = new ServiceProviderLambda(this);
            Unit unit2 = Unit.INSTANCE;
            registrar.bind(Reflection.getOrCreateKotlinClass(FileStore.class), ComponentScope.PROVIDER, unit2, fileStoreFactory);

            SingletonLambda contextHolderFactory = new SingletonLambda(this, 0);
            Unit unit3 = Unit.INSTANCE;
            // The singleton keeps the first context it wraps for the whole container lifetime.
            registrar.bind(Reflection.getOrCreateKotlinClass(ContextHolder.class), ComponentScope.SINGLETON, unit3, contextHolderFactory);
        } else {
            FeatureBindings fallbackFileStoreFactory = new FeatureBindings(2);
            Unit contextKey2 = Unit.INSTANCE;
            // FileStore is bound in both branches, so it always resolves, even without a context.
            registrar.bind(Reflection.getOrCreateKotlinClass(FileStore.class), ComponentScope.PROVIDER, contextKey2, fallbackFileStoreFactory);
        }
        // These bindings come after both branches and do not depend on whether a context exists.
        ModuleBindings configFactory = new ModuleBindings(2);
        Unit unit4 = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(OkHttpClient.class), ComponentScope.SINGLETON, unit4, configFactory);
        DataBindings repositoryFactory = new DataBindings(3);
        Unit unit7 = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(Retrofit.class), ComponentScope.SINGLETON, unit7, repositoryFactory);
        BindingFactory zipFactory = new BindingFactory(3);
        Unit unit8 = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(ZipArchiveOperations.class), ComponentScope.PROVIDER, unit8, zipFactory);
        ServiceLambda decoderFactory = new ServiceLambda(0);
        Unit unit5 = Unit.INSTANCE;
        // The decoder is bound as a singleton, so every consumer shares one instance.
        registrar.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, unit5, decoderFactory);
        FragmentDelegate cacheFactory = new FragmentDelegate(0);
        Unit unit6 = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(CacheStore.class), ComponentScope.SINGLETON, unit6, cacheFactory);
        ServiceBindings loggerFactory = new ServiceBindings(1);
        Unit unit9 = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(Logger.class), ComponentScope.SINGLETON, unit9, loggerFactory);
        // Device and OS details, built once (the remote state's device entries and the SDK checks
        // read them).
        registrar.bind(Reflection.getOrCreateKotlinClass(DeviceInfo.class), ComponentScope.SINGLETON, Unit.INSTANCE, new Ob.BindingFactory(0));
        // The backend's client (CoreApi) factory, over the Retrofit above (the remote state
        // dispatcher and the IP location service build their clients with it).
        registrar.bind(Reflection.getOrCreateKotlinClass(APIProvider.class), ComponentScope.SINGLETON, Unit.INSTANCE, new APIProvider.Binding());
        // The start step KibaApplication runs once the modules are loaded.
        registrar.bind(Reflection.getOrCreateKotlinClass(StartupTask.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> new StartupTask());
        // The clock the local storages stamp their entries with (the layout data store's container).
        registrar.bind(Reflection.getOrCreateKotlinClass(java.time.Clock.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> java.time.Clock.systemDefaultZone());
    }
}
