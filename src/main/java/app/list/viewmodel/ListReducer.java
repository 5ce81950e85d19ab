/*
 * Reducer that never changes list state and only sends analytics for certain actions. A tap on add
 * or remove favorite sends a favorite-tap event wrapping the layout's configured event name. A
 * reload of items sends a list-viewed event built from the screen, section, mode, whether the
 * favorites list is selected, and the current filter. The last list-viewed event sent is kept on
 * the instance, so repeated reloads with the same inputs report only once.
 */
package app.list.viewmodel;

import analytics.AnalyticsEvent;

import com.allevan.lorroren.list.data.ListLayoutData;
import com.allevan.lorroren.list.initializer.ListMode;
import com.allevan.lorroren.list.viewmodel.ListAction;
import com.allevan.lorroren.list.viewmodel.ListState;

import metrics.ContentRepository;

import java.util.Objects;

import listanalytics.FavoriteTapEvent;
import listanalytics.ListViewedEvent;
import listmodel.ListKind;

import results.ReducerResults;

import store.Reducer;
import store.ReducerResult;

public final class ListReducer implements Reducer {

    /**
     * Last list-viewed event sent; it is null until the first reload, so the first reload always
     * reports.
     */
    public ListViewedEvent lastFavoriteEvent;

    public final ContentRepository analytics;

    public final ListLayoutData layoutData;

    public ListReducer(ContentRepository contentRepository, ListLayoutData listLayoutData) {
        this.analytics = contentRepository;
        this.layoutData = listLayoutData;
    }

    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        ListState listState = (ListState) obj;
        ListAction listAction = (ListAction) obj2;
        if (listAction instanceof TappedAddToMyFavorites) {
            ContentRepository contentRepository = this.analytics;
            // The add and remove branches differ only in which configured event name they wrap;
            // both send the screen name, the item id and the item name.
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(this.layoutData.analytics.addFavoriteEvent);
            String screenName = this.layoutData.analytics.screenName;
            TappedAddToMyFavorites tappedAddToMyFavorites = (TappedAddToMyFavorites) listAction;
            // The id goes to analytics as its toString text.
            String itemId = tappedAddToMyFavorites.listItemId.toString();
            String itemName = tappedAddToMyFavorites.itemName;
            contentRepository.track(new FavoriteTapEvent(analyticsEvent, screenName, itemId, itemName));
        } else if (listAction instanceof TappedRemoveFromMyFavorites) {
            ContentRepository contentRepository2 = this.analytics;
            AnalyticsEvent analyticsEvent2 = new AnalyticsEvent(this.layoutData.analytics.removeFavoriteEvent);
            String screenName2 = this.layoutData.analytics.screenName;
            TappedRemoveFromMyFavorites tappedRemoveFromMyFavorites = (TappedRemoveFromMyFavorites) listAction;
            String itemId2 = tappedRemoveFromMyFavorites.listItemId.toString();
            String itemName2 = tappedRemoveFromMyFavorites.itemName;
            contentRepository2.track(new FavoriteTapEvent(analyticsEvent2, screenName2, itemId2, itemName2));
        } else if (listAction instanceof ListAction.ItemsReloaded) {
            // String.valueOf turns a null predicate into the text "null" instead of failing, so an
            // unfiltered list still yields an event that can be compared with the last one.
            String filtering = String.valueOf(listState.filteringPredicate);
            ListLayoutData.Analytics analytics = this.layoutData.analytics;
            String screenName3 = analytics.screenName;
            boolean isFavorites = listState.selectedList == ListKind.MyFavorites;
            String sectionName = analytics.sectionName;
            ListMode listMode = this.layoutData.mode;
            ListViewedEvent viewedEvent = new ListViewedEvent(screenName3, sectionName, listMode, isFavorites, filtering);
            // Only report the list view when it differs from the last one reported
            if (!Objects.equals(viewedEvent, this.lastFavoriteEvent)) {
                this.lastFavoriteEvent = viewedEvent;
                this.analytics.track(viewedEvent);
            }
        }
        // Every branch, and any other action, returns the incoming state unchanged, so this
        // reducer works only through its analytics calls.
        return ReducerResults.of(listState);
    }
}
