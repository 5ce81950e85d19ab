/*
 * Builds one of three components for a variant number from the caller's ComponentContext: a search
 * view model from the request's first argument (2), a location list provider over the maps
 * repository (5), or an initial content source (10). Variants 5 and 10 resolve their dependencies
 * from the receiver with the Unit tag and no parameters, while variant 2 resolves nothing. Unlike
 * the kind-based factories beside it, an unmatched variant throws IllegalArgumentException rather
 * than falling to a default branch.
 */
package app.di.bindings;

import kotlin.jvm.internal.Reflection;
import locale.LocaleSettings;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.InitialContentSource;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.lorroren.filtering.FilteringHandler;
import di.AppComponent;
import app.content3.ContentRepository;
import counters.CounterState;
import favorites.MutableFavoriteIds;
import app.files.FileStore;
import app.installation.LocalStorageResolver;
import locationlist.LocationListProvider;
import app.maps.locationlist.LocationListLocationsLambda;
import logging.Logger;
import app.maps3.MapsRepository;
import performerlist.PerformerListViewModel;
import app.performers.PerformerService;
import app.search2.SearchViewModel;
import app.translation.TextTranslator;
import widgets2.WidgetProvider;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import scope.ComponentContext;

/**
 * The kinds of BindingFactory that nothing constructs yet (the search
 * pieces, the location list and the initial content source), left
 * out of the build until their owners come in.
 */
final class BindingFactoryUnusedKinds {
    /**
     * Only variant 2 reads the parameter object; variants 5 and 10 check it for null and ignore
     * it.
     */
    static Object invoke(int variant, ComponentContext context, Pb.a_2 it) {
        switch (variant) {
            case 2:
                Intrinsics.checkNotNullParameter(context, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it, "params");
                // The caller must pass the accounts list as the first parameter, or the cast
                // fails.
                List accounts = (List) it.a[0];
                // The list is passed as given, neither copied nor checked element by element, and
                // a new view model is made on each call.
                return new SearchViewModel(accounts);
            case 5:
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                LocationListProvider.Companion companion = LocationListProvider.Companion;
                // One repository instance per call is shared by the lambda and, through it, the
                // provider.
                MapsRepository mapsRepository = (MapsRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Intrinsics.checkNotNullParameter(companion, "<this>");
                // The lambda reads locations from the maps repository. Being a provider binding, a
                // new list provider is made on each request.
                LocationListLocationsLambda locationListLocationsLambda = new LocationListLocationsLambda(mapsRepository, null);
                return new LocationListProvider(locationListLocationsLambda);
            case 10:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Dependencies are resolved in the order repository, file store, run
                // configuration, logger, while the constructor takes repository, content, file
                // store, logger; all are resolved before it runs.
                ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                FileStore fileStore = (FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Only the content section of the run configuration is passed on.
                RunConfiguration.Content content = ((RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))))).content;
                return new InitialContentSource(contentRepository, content, fileStore, (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
        // Every variant other than 2, 5 and 10, for example 0 or 11, ends here, with the number in
        // the message.
        throw new IllegalArgumentException("Unknown variant: " + variant);
    }
}
