/*
 * Turns list actions into new list states and side effects for a screen that shows items in a grid
 * with optional widgets between them. reduce dispatches on the action type: most branches copy the
 * state with one field replaced, rebuild the visible rows with buildState and queue an
 * ItemsReloaded follow-up, while favorite taps only mutate the shared favorites store and item
 * taps navigate. The load with no layout yet set also builds one combined flow of per-cell widget
 * flows, each gated by its widgets' conditions, and returns it as an effect. buildState applies
 * the favorites and filter selections to the lazily loaded items, then sorts rows and inserts
 * widgets.
 */
package com.allevan.lorroren.list.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import com.allevan.lorroren.empty.EmptyPage;
import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.lorroren.list.data.ListLayoutData;
import com.allevan.lorroren.list.initializer.ListMode;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import conditions.ConditionSource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import app.onboarding.DelegateFactory;

import app.conditions.ConditionSetEvaluator;

import favorites.FavoriteItem;
import favorites.FavoriteUpdate;
import favorites.MutableFavoriteIds;

import app.schedule4.ValueFlowOperator;

import app.installation.ServiceHelper;

import itemproviders.DefaultItemsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import app.list.viewmodel.FavoritesIdsUpdated;
import app.list.viewmodel.FilteringUpdated;
import app.list.viewmodel.ListItemComparator;
import listmodel.ListKind;
import app.list.viewmodel.ListRow;
import app.list.viewmodel.ListSelected;
import app.list.viewmodel.ListViewState;
import app.list.viewmodel.LocaleComparator;
import app.list.viewmodel.TappedAddToMyFavorites;
import app.list.viewmodel.TappedListItem;
import app.list.viewmodel.TappedRemoveFromMyFavorites;

import localization.LocalizedStrings;

import logging.Logger;

import kotlin.comparisons.ComparisonsKt;

import di.AppComponent;

import providers.ItemsProvider;

import widgets2.WidgetProvider;

import results.ReducerResults;

import screen.ScreenLayout;

import scrolling.ResetScrollAction;

import source.ItemSource;

import store.FlowEffect;
import store.Reducer;
import store.ReducerResult;

import kotlinx.coroutines.flow.Flow;

import transforms.FlowTransform;

import app.translation.TextTranslator;

import widgetflows.CombinedWidgetsFlow;
import widgetflows.IndexedWidget;
import widgetflows.IndexedWidgetFlow;
import widgets.viewmodel.indexed.IndexedWidgetsFlow;
import widgetflows.ReducedWidgetsFlow;
import widgets.viewmodel.indexed.WidgetFlowCombiner;
import widgetflows.WidgetGroup;
import widgetflows.WidgetOrderComparator;

public final class ListReducer<Id> implements Reducer {
    public static final Companion Companion = new Companion();
    /**
     * Set from each ScreenLoaded action and null before the first one; FilteringUpdated uses it to
     * reset the scroll position.
     */
    public UiClient uiClient;
    public final ItemSource itemSource;
    /**
     * Shared favorites store: tap actions mutate it, and buildState reads its id set for the
     * MyFavorites list, icons and toggle actions.
     */
    public final MutableFavoriteIds<Id> favorites;
    public final TextTranslator localization;
    public final ListLayoutData layoutData;
    public final WidgetProvider widgetResolver;
    public final ConditionSetEvaluator conditionChecker;
    public final Logger logger;
    public final Router router;
    public final ItemsProvider itemsProvider;
    /**
     * Kotlin lazy value computed on first access in buildState and reused by every later rebuild,
     * so favorites and filters are reapplied to the same cached list each time.
     */
    public final Lazy unfilteredItems;
    /** The context the items are loaded in. */
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public ListReducer(ItemSource itemSource2, MutableFavoriteIds mutableFavoriteIds, TextTranslator textTranslator, ListLayoutData listLayoutData, WidgetProvider widgetProvider, ConditionSetEvaluator conditionSetEvaluator, Logger logger2, Router router2, DefaultItemsProvider itemsProvider2) {
        this.itemSource = itemSource2;
        this.favorites = mutableFavoriteIds;
        this.localization = textTranslator;
        this.layoutData = listLayoutData;
        this.widgetResolver = widgetProvider;
        this.conditionChecker = conditionSetEvaluator;
        this.logger = logger2;
        this.router = router2;
        this.itemsProvider = itemsProvider2;
        this.coroutineContext = itemsProvider2.getCoroutineContext();
        // The delegate receives this reducer; the lazy wrapper runs it at most once.
        DelegateFactory delegateFactory = new DelegateFactory(this, 3);
        this.unfilteredItems = kotlin.LazyKt.lazy(delegateFactory);
    }

    /**
     * Casts its untyped arguments to ListState and ListAction, so callers must pass those types;
     * an action matched by no branch below, such as ItemsReloaded, returns the state unchanged
     * with no effect.
     */
    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        ListState listState = (ListState) obj;
        ListAction listAction = (ListAction) obj2;
        boolean isScreenLoaded = listAction instanceof ListAction.ScreenLoaded;
        ListLayoutData listLayoutData = this.layoutData;
        ScreenLayout layout = listState.layout;
        ReducerResult reducerResult;
        if (isScreenLoaded) {
            ListAction.ScreenLoaded screenLoaded = (ListAction.ScreenLoaded) listAction;
            // Stored before branching, so even a repeat load with a layout already set replaces
            // the callback.
            this.uiClient = screenLoaded.uiClient;
            // With a layout already set, only the layout is swapped: no row rebuild and no second
            // widget effect.
            if (layout != null) {
                // Mask 30 replaces only the layout and keeps the other fields.
                reducerResult = ReducerResults.just(ListState.copy(listState, screenLoaded.layout, null, null, null, null, 30));
            } else {
                // Rows are built now from whatever widget groups the incoming state already holds;
                // later widget updates arrive as separate actions.
                ListState loadedState = buildState(ListState.copy(listState, screenLoaded.layout, null, null, null, null, 30));
                List<WidgetCollectionCellLayoutData> cells = listLayoutData.widgets;
                String screenName = listLayoutData.screen.name;
                FlowTransform flowTransform = new FlowTransform(1);
                WidgetProvider widgetProvider = this.widgetResolver;
                ConditionSetEvaluator conditionSetEvaluator = this.conditionChecker;
                ScreenLayout origin = screenLoaded.layout;
                Logger logger2 = this.logger;
                List widgetFlows;
                resolveFlows: {
                    // A null or empty widget list falls through to a single flow over a null
                    // value, so the combined flow always has at least one stream.
                    if (cells != null) {
                        if (((Collection) cells).isEmpty()) {
                            cells = null;
                        }
                        if (cells != null) {
                            Iterable<WidgetCollectionCellLayoutData> cellIterable = (Iterable) cells;
                            // Deduplicates cells by id, keeping the first occurrence: ids a, b, a
                            // give cells a, b.
                            HashSet seenIds = new HashSet<>();
                            ArrayList distinctCells = new ArrayList<>();
                            for (Object cellObj : cellIterable) {
                                if (seenIds.add(((WidgetCollectionCellLayoutData) cellObj).id)) {
                                    distinctCells.add(cellObj);
                                }
                            }
                            // Sorting happens after deduplication, and the per-cell flows keep
                            // this order.
                            Iterable sortedCells = (Iterable) CollectionsKt.sortedWith(distinctCells, new WidgetOrderComparator(0));
                            ArrayList cellFlows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedCells, 10));
                            widgetFlows = cellFlows;
                            for (WidgetCollectionCellLayoutData cell : (Iterable<WidgetCollectionCellLayoutData>) sortedCells) {
                                Iterable<WidgetCollectionConfiguration.Instance.WidgetInfo> widgetInfos = (Iterable) cell.configuration.widgets;
                                ArrayList conditionFlows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetInfos, 10));
                                // Each widget's visibility is driven by a flow from its condition
                                // set, wrapped together with the widget info.
                                for (ConditionSource widgetInfo : widgetInfos) {
                                    Flow conditionFlow = ReducerResults.conditionFlow(widgetInfo, conditionSetEvaluator);
                                    conditionFlows.add(new IndexedWidgetFlow(conditionFlow, widgetInfo, 0));
                                }
                                Flow visibleWidgets;
                                // A cell with no widgets gets a flow over an empty list instead of
                                // a combiner with no inputs.
                                if (!conditionFlows.isEmpty()) {
                                    Flow[] conditionStreams = (Flow[]) ((Collection) CollectionsKt.toList(conditionFlows)).toArray(new Flow[0]);
                                    visibleWidgets = new WidgetFlowCombiner(conditionStreams);
                                } else {
                                    EmptyList emptyFlow = EmptyList.INSTANCE;
                                    visibleWidgets = new ValueFlowOperator(emptyFlow, 2);
                                }
                                // Each cell flow also carries the widget provider, the screen
                                // name, the layout being loaded and the logger.
                                cellFlows.add(new IndexedWidgetsFlow(visibleWidgets, widgetProvider, screenName, origin, logger2, cell));
                            }
                            break resolveFlows;
                        }
                    }
                    widgetFlows = ServiceHelper.singletonList2(new ValueFlowOperator(null, 2));
                }
                // All cell flows are merged into one and passed through the transform; the result
                // is returned as the effect alongside the built state.
                Flow[] widgetStreams = (Flow[]) ((Collection) CollectionsKt.toList((Iterable) widgetFlows)).toArray(new Flow[0]);
                CombinedWidgetsFlow combinedWidgetsFlow = new CombinedWidgetsFlow(widgetStreams, 0);
                ReducedWidgetsFlow reducedWidgetsFlow = new ReducedWidgetsFlow(combinedWidgetsFlow, flowTransform, 0);
                reducerResult = new ReducerResult<>(loadedState, new FlowEffect(reducedWidgetsFlow));
            }
        } else if (listAction instanceof ListSelected) {
            // Mask 27 (binary 11011) leaves clear only the bit for the third field slot, the one
            // given the selected list; rows are rebuilt at once and ItemsReloaded is queued.
            reducerResult = ReducerResults.withActions(buildState(ListState.copy(listState, null, null, ((ListSelected) listAction).selectedList, null, null, 27)),
                    new ListAction[]{ListAction.ItemsReloaded.instance});
        } else {
            boolean isAddToFavorites = listAction instanceof TappedAddToMyFavorites;
            MutableFavoriteIds<Id> mutableFavoriteIds = this.favorites;
            // Favorite taps only update the store and return the state as is; rows with changed
            // icons appear once FavoritesIdsUpdated is reduced.
            if (isAddToFavorites) {
                Object listItemId = ((TappedAddToMyFavorites) listAction).listItemId;
                mutableFavoriteIds.add((FavoriteUpdate<Id>) new FavoriteUpdate(listItemId));
                reducerResult = ReducerResults.just(listState);
            } else if (listAction instanceof TappedRemoveFromMyFavorites) {
                Object listItemId = ((TappedRemoveFromMyFavorites) listAction).listItemId;
                mutableFavoriteIds.remove((FavoriteUpdate<Id>) new FavoriteUpdate(listItemId));
                reducerResult = ReducerResults.just(listState);
            } else if (listAction instanceof TappedListItem) {
                // Taps before any layout is set are ignored; otherwise the item id is sent under
                // the layout data's key to the item route, together with the current layout.
                if (layout != null) {
                    Object listItemId = ((TappedListItem) listAction).listItemId;
                    // String ids are passed in quotes, other ids as plain text.
                    String itemId = listItemId instanceof String ? "\"" + listItemId + "\"" : listItemId.toString();
                    String route = listLayoutData.itemRoute;
                    Map payload = MapsKt.mapOf(new Pair<>(listLayoutData.itemIdKey, itemId));
                    this.router.navigate(route, layout, payload);
                }
                reducerResult = ReducerResults.just(listState);
            } else if (listAction instanceof FavoritesIdsUpdated) {
                // Rebuilds and queues a reload only when favoritesEditing is configured; otherwise
                // the rows, including a MyFavorites selection, keep the old favorite ids until
                // some other rebuild.
                reducerResult = listLayoutData.favoritesEditing != null
                        ? ReducerResults.withActions(buildState(listState),
                        new ListAction[]{ListAction.ItemsReloaded.instance})
                        : ReducerResults.just(listState);
            } else if (listAction instanceof FilteringUpdated) {
                // Mask 29 (binary 11101) leaves clear the bit for the second slot, which takes the
                // new predicate.
                ListState filteredState = buildState(ListState.copy(listState, null, ((FilteringUpdated) listAction).filteringPredicate, null, null, null, 29));
                UiClient uiClient2 = this.uiClient;
                // The scroll reset runs synchronously inside reduce, before the result is
                // returned, and is skipped when no UI client or callback has been set.
                if (uiClient2 != null) {
                    Function0<Unit> resetScroll = uiClient2.resetScroll;
                    if (resetScroll != null) {
                        resetScroll.invoke();
                    }
                }
                reducerResult = ReducerResults.withActions(filteredState,
                        new ListAction[]{ListAction.ItemsReloaded.instance});
            } else {
                // Mask 15 (binary 01111) leaves clear the bit for the fifth slot, the widget
                // groups; rows are rebuilt so the new widgets are inserted.
                reducerResult = listAction instanceof ListAction.WidgetsChanged
                        ? ReducerResults.withActions(buildState(ListState.copy(listState, null, null, null, null,
                        ((ListAction.WidgetsChanged) listAction).widgets, 15)),
                        new ListAction[]{ListAction.ItemsReloaded.instance})
                        : ReducerResults.just(listState);
            }
        }
        return reducerResult;
    }

    /** The source the items are loaded from. */
    public final ItemSource getDataSource() {
        return this.itemSource;
    }

    /**
     * Recomputes the view state from the cached items and the given state's selection, filter and
     * widget groups, returning a copy where only the view state changes (mask 23, binary 10111).
     * Favorite ids and the locale are read at call time, so each rebuild reflects their current
     * values.
     */
    public final ListState buildState(ListState state) {
        List items = (List) this.unfilteredItems.getValue();
        Set<Id> favoriteIds = this.favorites.getIds();
        Locale locale = AppComponent.getInstance().getLocale();
        ListLayoutData listData = this.layoutData;
        TextTranslator textTranslator = this.localization;
        ListKind myFavorites = ListKind.MyFavorites;
        ListKind selectedList = state.selectedList;
        // The MyFavorites list keeps only items whose id is in the current favorite set.
        if (selectedList == myFavorites) {
            ArrayList favoriteItems = new ArrayList<>();
            for (Object itemObj : (Iterable) items) {
                if (favoriteIds.contains(((ItemSource.Item) itemObj).id)) {
                    favoriteItems.add(itemObj);
                }
            }
            items = favoriteItems;
        }
        FilteringPredicate.FilteringPredicateComputed filteringPredicate = state.filteringPredicate;
        // No filtering happens when either the computed predicate or its inner predicate is null;
        // otherwise items whose filter tags fail the test are dropped.
        if (filteringPredicate != null) {
            Predicate<List<String>> predicate = filteringPredicate.predicate();
            if (predicate != null) {
                ArrayList filteredItems = new ArrayList<>();
                for (Object itemObj : (Iterable) items) {
                    if (predicate.test(((ItemSource.Item) itemObj).filterTags)) {
                        filteredItems.add(itemObj);
                    }
                }
                items = filteredItems;
            }
        }
        boolean empty = items.isEmpty();
        EmptyPage page = null;
        ListViewState viewState;
        // The favorites config's empty page is used only when it defines one and MyFavorites is
        // selected; every other case uses the layout's general empty page, which must then be
        // non-null since its fields are read.
        if (empty) {
            FavoriteConfig favoriteConfig = listData.favoriteConfig;
            if (favoriteConfig != null) {
                EmptyPage favoritesEmptyPage = favoriteConfig.emptyPage;
                if (favoritesEmptyPage != null) {
                    if (selectedList == ListKind.MyFavorites) {
                        page = favoritesEmptyPage;
                    }
                    if (page == null) {
                        page = listData.emptyPage;
                    }
                } else {
                    page = listData.emptyPage;
                }
            } else {
                page = listData.emptyPage;
            }
            String title = page.title;
            String subtitle = page.subtitle;
            String imageName = page.imageName;
            viewState = new ListViewState.EmptyListState(title, subtitle, imageName);
        } else {
            ListMode listMode = listData.listMode;
            // Only grid mode is handled; any other mode throws, but only when there are items to
            // lay out.
            if (!(listMode instanceof ListMode.Grid)) {
                throw new NoWhenBranchMatchedException();
            }
            int columns = ((ListMode.Grid) listMode).columns;
            Iterable itemIterable = (Iterable) items;
            ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemIterable, 10));
            for (ItemSource.Item item : (Iterable<ItemSource.Item>) itemIterable) {
                String title = LocalizedStrings.resolve(textTranslator, item.title);
                Object id = item.id;
                boolean isFavorite = favoriteIds.contains(id);
                FavoritesEditing favoritesEditing = listData.favoritesEditing;
                FavoritesEditing.Icon icon;
                // A favorite shows the remove icon and a non-favorite the add icon; both are null
                // without favorites editing.
                if (isFavorite) {
                    if (favoritesEditing != null) {
                        icon = favoritesEditing.removeIcon;
                    } else {
                        icon = null;
                    }
                } else if (favoritesEditing != null) {
                    icon = favoritesEditing.addIcon;
                } else {
                    icon = null;
                }
                // The toggle action is built even when no icon is shown, and carries the resolved
                // title.
                ListAction favoriteAction = isFavorite ? new TappedRemoveFromMyFavorites(id, title) : new TappedAddToMyFavorites(id, title);
                String subtitleText = item.subtitle;
                // Subtitle and icon label are localized only when present; titles always are.
                String subtitle = subtitleText != null ? LocalizedStrings.resolve(textTranslator, subtitleText) : null;
                String iconName = icon != null ? icon.imageName : null;
                String iconLabelText;
                String iconLabel;
                if (icon != null && (iconLabelText = icon.label) != null) {
                    iconLabel = LocalizedStrings.resolve(textTranslator, iconLabelText);
                } else {
                    iconLabel = null;
                }
                rows.add(new ListRow.ListItem(item.id, title, subtitle, item.imageUrl, isFavorite, iconName, iconLabel, item.order, favoriteAction));
            }
            // Rows are sorted with a natural ordering that puts nulls last, wrapped by the item
            // comparator and then by a comparator for the current locale; the result is copied to
            // a mutable list so widgets can be inserted.
            Comparator naturalOrder = ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder());
            ListItemComparator itemComparator = new ListItemComparator(naturalOrder);
            ArrayList sortedRows = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(rows, new LocaleComparator<>(itemComparator, locale)));
            // Widgets are placed at the start of their grid row, shifted by the widgets already inserted.
            int insertedCount = 0;
            // With 2 columns and 5 item rows, a group at row 1 with two widgets inserts at
            // min(2+0,5)=2 and min(2+1,6)=3; a later group at row 3 gives min(6+2,7)=7, so
            // positions past the end become an append. Each WidgetItem records the index it was
            // inserted at.
            for (WidgetGroup widgetGroup : state.widgets) {
                for (IndexedWidget widget : widgetGroup.widgets) {
                    int position = Math.min(widgetGroup.row * columns + insertedCount, sortedRows.size());
                    sortedRows.add(position, new ListRow.WidgetItem(position, widget));
                    insertedCount++;
                }
            }
            viewState = new ListViewState.ContentState(sortedRows);
        }
        return ListState.copy(state, null, null, null, viewState, null, 23);
    }

    public static final class Companion {
    }

    /**
     * Holds the callback the reducer invokes to reset the list's scroll position; the
     * ResetScrollAction is stored as a plain Kotlin function value.
     */
    public static final class UiClient {
        public static final Companion Companion = new Companion();
        public final Function0<Unit> resetScroll;

        public UiClient(ResetScrollAction resetScrollAction) {
            this.resetScroll = resetScrollAction;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiClient)) {
                return false;
            }
            UiClient uiClient = (UiClient) obj;
            if (!Objects.equals(this.resetScroll, uiClient.resetScroll)) {
                return false;
            }
            return true;
        }

        /**
         * Dereferences resetScroll, so hashing needs it non-null, although reduce null-checks it
         * before calling.
         */
        @Override
        public final int hashCode() {
            return this.resetScroll.hashCode();
        }

        @Override
        public final String toString() {
            return "UiClient(resetScroll=" + this.resetScroll + ")";
        }

        public static final class Companion {
        }
    }
}
