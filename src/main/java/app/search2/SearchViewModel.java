/*
 * Holds the search screen's data. The constructor gathers every entry up front by resolving each
 * listed provider from the application component and running its search, and query starts as an
 * empty string in a state flow. Entries are computed once, and later query changes do not rebuild
 * them here.
 */
package app.search2;

import di.AppComponent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.search.logic.SearchProviderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import registry.FactoryDefinition;

import app.search.parameterized.SearchProvider;

import kotlin.collections.CollectionsKt;


public final class SearchViewModel extends ViewModel {

    private static final Companion Companion = new Companion();

    public final MutableStateFlow query;

    /**
     * Entries appear in provider order, with each provider's results kept in the order it returned
     * them.
     */
    public final ArrayList entries;

    public static final class Companion {
    }

    public SearchViewModel(List<SearchProviderInfo> providers) {
        Intrinsics.checkNotNullParameter(providers, "providers");
        Iterable iterable = providers;
        ArrayList entries = new ArrayList();
        // Collect the entries of every provider; a provider that fails contributes none.
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            SearchProviderInfo providerInfo = (SearchProviderInfo) element;
            List searchEntries;
            try {
                // Any Throwable from resolving the provider by key or from its search, Errors
                // included, is caught below, so one failing provider cannot stop the rest.
                SearchProvider searchProvider = (SearchProvider) e0_2.g(AppComponent.component().resolve(Reflection.getOrCreateKotlinClass(SearchProvider.class), providerInfo.key, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                searchEntries = searchProvider.search(providerInfo.encodedParams);
            } catch (Throwable th) {
                Logger.log(AppComponent.component().logger(), "Error while resolving provider and entries", th, new Object[0], 2);
                searchEntries = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(entries, searchEntries);
        }
        this.entries = entries;
        this.query = StateFlowKt.MutableStateFlow("");
    }
}
