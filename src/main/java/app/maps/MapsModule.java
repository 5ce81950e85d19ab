/*
 * Registers the maps feature with an AutomationHost: register installs three screen modules, then
 * binds seven types, each under a scope, a qualifier key and a factory. Each nested binding class
 * receives a ComponentContext and a FactoryDefinition. It resolves what it needs from that context
 * with the Unit key and an empty parameter list, then hands the results to a constructor-reference
 * singleton. MapsRepository is the only SINGLETON binding, and the recipe and search-provider
 * factories resolve that repository from the context instead of building their own.
 */
package app.maps;

import android.content.Context;

import app.bindings.DataBindings;
import app.bindings.FeatureBindings;
import app.bindings.ModuleBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.conditions.JsonConditionParser;

import app.di.container.ComponentScope;

import app.di2.Assembly;

import counters.CounterKeys;

import app.maps3.ContextMapsRecipe;
import app.maps3.DefaultMapsRepository;
import app.maps3.MapsRecipe;
import app.maps3.MapsRepository;

import app.search.parameterized.SearchProvider;

import app.translation.TextTranslator;

import functions.BindingFactory;
import kotlin.jvm.functions.Function1;

import favorites.MutableFavoriteIds;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.counter.Counter;
import com.allevan.maps.common.IsInMyLocationsCondition;
import com.allevan.maps.geomap.GeoMapModule;
import com.allevan.maps.locationdetail.LocationDetailModule;
import com.allevan.maps.locationlist.LocationListModule;
import com.allevan.maps.searchProvider.LocationsSearchProvider;

import java.util.Arrays;

import kotlin.Unit;

/**
 * Module for the maps library. Installs the modules for the geomap, location detail and location list screens.
 * Also binds the maps repository, the maps recipes, the locations search provider, the "MyLocations" favourites,
 * the is-in-my-locations condition and the locations counter.
 */
public final class MapsModule implements Assembly {
    @Override
    public void resolveDependencies(ComponentContext componentContext) {
        Assembly.DefaultImpls.resolveDependencies(componentContext);
    }

    @Override
    public void register(AutomationHost host) {
        // Rejects a null host with Kotlin's null-parameter exception before anything is installed
        // or bound.
        Intrinsics.checkNotNullParameter(host, "registrar");
        host.install(new GeoMapModule());
        host.install(new LocationDetailModule());
        host.install(new LocationListModule());
        // LocationsSearchBinding, MapsRepositoryBinding and RecipeOverrideBinding pass this same
        // Unit.INSTANCE key when they resolve MapsRepository, so changing it means changing those
        // lookups too. Reuse of one repository rests on the SINGLETON scope, since the factory
        // chain builds a new DefaultMapsRepository on every call.
        host.bind(Reflection.getOrCreateKotlinClass(MapsRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, new LocalizationBinding());
        // MapsRecipe and ContextMapsRecipe sit under separate keys, "recipe" and "recipeOverride",
        // both with PROVIDER scope and both built on the resolved repository.
        host.bind(Reflection.getOrCreateKotlinClass(MapsRecipe.class), ComponentScope.PROVIDER, "recipe", new MapsRepositoryBinding());
        host.bind(Reflection.getOrCreateKotlinClass(ContextMapsRecipe.class), ComponentScope.PROVIDER, "recipeOverride", new RecipeOverrideBinding());
        // SearchViewModel resolves SearchProvider by each SearchProviderInfo's key, so an info
        // whose key equals PROVIDER_KEY is served by this binding.
        host.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), ComponentScope.PROVIDER, LocationsSearchProvider.PROVIDER_KEY, new LocationsSearchBinding());
        host.bind(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), ComponentScope.PROVIDER, "MyLocations", new FeatureBindings(1));
        // The condition-parser and counter factories come from ModuleBindings and DataBindings,
        // wrapped so each result is cast to the bound type.
        host.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, IsInMyLocationsCondition.CONDITION_KEY, new ConditionBinding(new ModuleBindings(1)));
        host.bind(Reflection.getOrCreateKotlinClass(Counter.class), ComponentScope.PROVIDER, CounterKeys.counterKey, new CounterBinding(new DataBindings(1)));
    }

    /**
     * Adapts a ModuleBindings factory to the host's two-argument BindingFactory shape. It checks
     * both arguments for null, forwards them unchanged and casts the result to
     * JsonConditionParser, so a delegate that returns another type fails with ClassCastException
     * when the parser is created.
     */
    public static final class ConditionBinding implements BindingFactory {
        public final BindingFactory delegate;

        public ConditionBinding(ModuleBindings bindingFactory) {
            this.delegate = bindingFactory;
        }

        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            // The host is expected to pass the context first and the parameters second; other
            // argument types fail here with ClassCastException.
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition params = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(params, "params");
            return (JsonConditionParser) this.delegate.create(componentContext, params);
        }
    }

    /**
     * Same adapter shape as ConditionBinding, wrapping a DataBindings factory and casting its
     * result to Counter.
     */
    public static final class CounterBinding implements BindingFactory {
        public final BindingFactory delegate;

        public CounterBinding(DataBindings bindingFactory) {
            this.delegate = bindingFactory;
        }

        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition params = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(params, "params");
            return (Counter) this.delegate.create(componentContext, params);
        }
    }

    /**
     * Builds the MapsRepository singleton: resolves TextTranslator with the Unit key and an empty
     * FactoryDefinition, passes the result through e0_2.g, and hands it to
     * LocalizationRepositoryFactory, which constructs a DefaultMapsRepository.
     */
    public static final class LocalizationBinding implements BindingFactory {
        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition it = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            // The zero-length array copy yields a FactoryDefinition with no arguments, the same
            // empty form every lookup in this module uses.
            return LocalizationRepositoryFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }

    /**
     * Function-reference object for the one-argument DefaultMapsRepository constructor; invoke
     * checks the translator for null and calls that constructor directly.
     */
    public static final class LocalizationRepositoryFactory extends FunctionReferenceImpl implements Function1 {
        /**
         * The super arguments carry the arity (1), the owning class, and the name and signature
         * that Kotlin reports for this reference; invoke does not read them.
         */
        public static final LocalizationRepositoryFactory INSTANCE = new LocalizationRepositoryFactory(1, DefaultMapsRepository.class, "<init>", "<init>(Lcom/allevan/core/localization/service/LocalizationService;)V", 0);

        public LocalizationRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            TextTranslator localization = (TextTranslator) obj;
            Intrinsics.checkNotNullParameter(localization, "p0");
            return new DefaultMapsRepository(localization);
        }
    }

    /**
     * Builds the search provider bound under PROVIDER_KEY from the resolved MapsRepository and
     * TextTranslator.
     */
    public static final class LocationsSearchBinding implements BindingFactory {
        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition it = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            // Argument order matters: the repository must come first and the translator second,
            // matching the casts in LocationsSearchProviderFactory.create; swapped, they fail with
            // ClassCastException.
            return LocationsSearchProviderFactory.INSTANCE.create(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }

    /**
     * Two-argument constructor reference for LocationsSearchProvider; it implements
     * BindingFactory's create(obj, obj2) to take both dependencies in one call, and arity 2 goes
     * to super.
     */
    public static final class LocationsSearchProviderFactory extends FunctionReferenceImpl implements BindingFactory {
        public static final LocationsSearchProviderFactory INSTANCE = new LocationsSearchProviderFactory(2, LocationsSearchProvider.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsRepository;Lcom/allevan/core/localization/service/LocalizationService;)V", 0);

        public LocationsSearchProviderFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            MapsRepository mapsRepository = (MapsRepository) obj;
            TextTranslator textTranslator = (TextTranslator) obj2;
            Intrinsics.checkNotNullParameter(mapsRepository, "p0");
            Intrinsics.checkNotNullParameter(textTranslator, "p1");
            return new LocationsSearchProvider(mapsRepository, textTranslator);
        }
    }

    /**
     * Produces the MapsRecipe bound under "recipe" by resolving the repository with the Unit key
     * and passing it to MapsRepositoryFactory.
     */
    public static final class MapsRepositoryBinding implements BindingFactory {
        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition it = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            return MapsRepositoryFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }

    public static final class MapsRepositoryFactory extends FunctionReferenceImpl implements Function1 {
        public static final MapsRepositoryFactory INSTANCE = new MapsRepositoryFactory(1, MapsRecipe.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsRepository;)V", 0);

        public MapsRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            MapsRepository repository = (MapsRepository) obj;
            Intrinsics.checkNotNullParameter(repository, "p0");
            // A new recipe per call matches this binding's PROVIDER scope; the repository inside
            // it is whatever the context resolved.
            return new MapsRecipe(repository);
        }
    }

    /**
     * Produces the ContextMapsRecipe bound under "recipeOverride" from a resolved Android Context,
     * resolved first, and the repository, resolved second, the order RecipeProviderFactory.create
     * casts them in.
     */
    public static final class RecipeOverrideBinding implements BindingFactory {
        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext) obj;
            FactoryDefinition it = (FactoryDefinition) obj2;
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            return RecipeProviderFactory.INSTANCE.create(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }

    /**
     * Two-argument constructor reference for ContextMapsRecipe; like
     * LocationsSearchProviderFactory, it uses BindingFactory's create rather than Function1.
     */
    public static final class RecipeProviderFactory extends FunctionReferenceImpl implements BindingFactory {
        public static final RecipeProviderFactory INSTANCE = new RecipeProviderFactory(2, ContextMapsRecipe.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/maps/recipe/MapsRepository;)V", 0);

        public RecipeProviderFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override // functions.BindingFactory
        public final Object create(Object obj, Object obj2) {
            Context context = (Context) obj;
            MapsRepository repository = (MapsRepository) obj2;
            Intrinsics.checkNotNullParameter(context, "p0");
            Intrinsics.checkNotNullParameter(repository, "p1");
            return new ContextMapsRecipe(context, repository);
        }
    }
}
