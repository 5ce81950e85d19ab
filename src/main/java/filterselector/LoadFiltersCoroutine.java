/*
 * A coroutine body that turns loaded filter data into list rows for the selector's adapter. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. invokeSuspend reads the
 * selector's ids, gathers the filter items for each id in that order and maps them to header and
 * option rows. It then submits the rows and stores the data's clear action on the selector,
 * completing without suspending.
 */
package filterselector;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import app.filter.FilterSelectorData;

import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.lorroren.filtering.filterselector.ui.FilterSelector$onStart$1$1$1", f = "FilterSelector.kt", l = {}, m = "invokeSuspend")
public final class LoadFiltersCoroutine extends SuspendLambda implements BindingFactory<Object, Object, Object> {
    public final FilterSelectorData filters;
    public final FragmentDelegate selector;


    // Arity 2 for SuspendLambda matches the scope and continuation that invoke receives.
    public LoadFiltersCoroutine(final FragmentDelegate selector, final FilterSelectorData filters, final Continuation $completion) {

        super(2, (Continuation) $completion);

        this.selector = selector;
        this.filters = filters;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invocation runs on a new instance built by create, sharing the same selector and
        // filters, with Unit passed as the successful prior result.
        return ((LoadFiltersCoroutine) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadFiltersCoroutine(this.selector, this.filters, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {


        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(o);
        FragmentDelegate selector = this.selector;
        final List<String> ids = selector.ids;
        // ids must be set before this runs; if it is null the code falls through to the
        // uninitialized-property exception at the end.
        if (ids != null) {
            FilterSelectorData filters = this.filters;
            final Map<String, List<FilterSelectorData.FilterItem>> filtersForIds = filters.filters;
            ListAdapter adapter = selector.adapter;

            // getClass here only forces a NullPointerException when the adapter is null.
            adapter.getClass();
            Intrinsics.checkNotNullParameter(filtersForIds, "filters");

            List arrayList = new ArrayList();
            // Ids with no entry contribute nothing, and a repeated id repeats its items: ids [a,
            // b, a] with filters {a: [T, O]} gives [T, O, T, O].
            for (final String element : ids) {
                List<FilterSelectorData.FilterItem> filterSelectorDataItems = filtersForIds.get(element);
                if (filterSelectorDataItems == null) {
                    filterSelectorDataItems = EmptyList.INSTANCE;
                }
                CollectionsKt.addAll((Collection) arrayList, filterSelectorDataItems);
            }
            ArrayList viewDataItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));

            Iterator arrayIterator = arrayList.iterator();
            while (arrayIterator.hasNext()) {
                FilterSelectorData.FilterItem filterSelectorDataItem = (FilterSelectorData.FilterItem) arrayIterator.next();
                FilterViewData viewData;
                if (filterSelectorDataItem instanceof FilterSelectorData.FilterItem.Title) {
                    viewData = new FilterViewData.HeaderViewData(((FilterSelectorData.FilterItem.Title) filterSelectorDataItem).title);
                } else {
                    if (!(filterSelectorDataItem instanceof FilterSelectorData.FilterItem.Option)) {
                        // Any FilterItem that is neither Title nor Option aborts the whole load.
                        throw new NoWhenBranchMatchedException();
                    }
                    viewData = new FilterViewData.OptionItemViewData(((FilterSelectorData.FilterItem.Option) filterSelectorDataItem).label, ((FilterSelectorData.FilterItem.Option) filterSelectorDataItem).isActive, ((FilterSelectorData.FilterItem.Option) filterSelectorDataItem).onTap);
                }

                viewDataItems.add(viewData);
            }

            adapter.submitList(viewDataItems);
            // onClearTap is replaced only after a successful build, so a load that throws leaves
            // the previous clear action in place.
            selector.onClearTap = filters.onClearTap;
            return Unit.INSTANCE;
        }

        Intrinsics.throwUninitializedPropertyAccessException("ids");
        throw null;
    }
}
