/*
 * Dependency module for the core layer. register binds the configuration holder as a singleton,
 * installs the feature modules, and binds core services to the provider classes in this package.
 * resolveDependencies then expects LocalStorage to be resolvable so it can initialize its store.
 * Most bindings use Unit.INSTANCE as qualifier; the recipe, recipe override and coroutine scope
 * bindings use string qualifiers instead.
 */
package app.core.modules;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.assets.AssetsModule;
import app.bindings2.DependencyBindings;
import app.content.ContentModule;
import app.content.service.ContentServiceApi;
import app.core.config.CoreConfigurationHolder;
import app.core.config.CoreRecipe;
import app.core.config.CoreRecipeFile;
import app.data.DataModule;
import app.di.BindingFactory;
import kotlin.Pair;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import registry.FactoryDefinition;
import app.di2.Assembly;
import app.extensions.ExtensionsModule;
import app.installation.LocalStorage;
import app.permissions2.NotificationPermissionModule;
import app.registration.ServiceModule;
import app.remotestate.RemoteStateModule;
import app.services.startup.ServicesModule;
import app.signing.SignatureGenerator;
import app.sync.SyncModule;
import app.ticketing.di.ModuleBindings;
import app.timezone.TimeZoneProvider;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.conditions.ConditionsComponent;
import com.allevan.core.localstorage.LocalStorageModule;
import com.allevan.core.location.LocationModule;
import com.allevan.core.services.iplocation.IPLocationModule;
import deferredcommand.DeferredCommandModule;
import kotlin.Unit;

import java.util.Arrays;
import bindings.FragmentDelegate;
import screen.ScreenState;

public final class CoreModule implements Assembly {

    /**
     * Static holder for an empty companion object that carries no state.
     */
    public static final ModuleCompanion Companion;

    static {
        Companion = new ModuleCompanion();
    }

    /**
     * Resolves LocalStorage under the Unit qualifier and initializes its store. A null resolver
     * throws NullPointerException before the lookup.
     */
    @Override
    public void resolveDependencies(final ComponentContext c) {
        Intrinsics.checkNotNullParameter(c, "resolver");

        ((LocalStorage) e0_2.g(c.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))))
                .store.initialize();
    }

    @Override
    public void register(final AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // The configuration holder is one shared instance. RecipeProvider, RecipeOverrideProvider
        // and CoreConfigProvider each resolve it under this Unit qualifier.
        registrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(3));
        registrar.install(new LocalStorageModule());
        registrar.install(new ConditionsComponent());
        registrar.install(new ContentModule());
        registrar.install(new ExtensionsModule());
        registrar.install(new LocationModule());
        registrar.install(new AssetsModule());
        registrar.install(new DataModule());
        registrar.install(new ServiceModule());
        registrar.install(new SyncModule());
        registrar.install(new RemoteStateModule());
        registrar.install(new NotificationPermissionModule());
        registrar.install(new IPLocationModule());
        registrar.install(new ServicesModule());
        registrar.install(new DeferredCommandModule());
        // LocalStorageProvider builds a new SignatureGenerator from a LocalStorageResolver and a
        // ProjectTagProvider each time it runs.
        registrar.bind(Reflection.getOrCreateKotlinClass(SignatureGenerator.class), ComponentScope.PROVIDER, Unit.INSTANCE, new LocalStorageProvider());
        // TimeZoneProvider is served by CoreConfigProvider, which constructs a
        // CoreTimeZoneProvider from the shared configuration holder.
        registrar.bind(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), ComponentScope.PROVIDER, Unit.INSTANCE, new CoreConfigProvider());
        // Bound under the string "recipe" in the qualifier slot where other bindings pass
        // Unit.INSTANCE. RecipeProvider builds each CoreRecipe from the configuration holder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CoreRecipe.class),
                ComponentScope.PROVIDER,
                "recipe",
                new RecipeProvider()
        );
        // Bound under the string "recipeOverride". RecipeOverrideProvider builds each
        // CoreRecipeFile from a Context and the configuration holder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CoreRecipeFile.class),
                ComponentScope.PROVIDER,
                "recipeOverride",
                new RecipeOverrideProvider()
        );

        // The "singleThreadScope" qualifier tells this singleton apart from CoroutineScope
        // bindings made under other qualifiers.
        registrar.bind(Reflection.getOrCreateKotlinClass(CoroutineScope.class), ComponentScope.SINGLETON, "singleThreadScope", new ModuleBindings(8));
        // The content session, paused and resumed with the main activity on that scope.
        registrar.bind(Reflection.getOrCreateKotlinClass(ScreenState.class), ComponentScope.SINGLETON, Unit.INSTANCE, new FragmentDelegate(2));
        // ContentServiceProvider serves this interface with a ContentService built from a Context,
        // a ContentRepository and a DeviceInfo.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentServiceApi.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ContentServiceProvider());
        // The key is the raw Pair class, and a KClass carries no type arguments, so they cannot
        // tell Pair bindings apart.
        registrar.bind(Reflection.getOrCreateKotlinClass(Pair.class), ComponentScope.SINGLETON, Unit.INSTANCE, new DependencyBindings(6));
    }

    /**
     * Has no members; Companion is its only instance.
     */
    public static final class ModuleCompanion {
    }
}
