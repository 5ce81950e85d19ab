/*
 * Read-only description of a list screen: its title, widget cells, redirection hash, favorites,
 * analytics, filtering and search settings. Each implementation is a `SerializableModel` of its
 * own type, so a whole page serializes as one model.
 */
package app.list2;

import model.SerializableModel;

import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.List;

public interface ListPage<T extends SerializableModel<T>> extends SerializableModel<T> {
    RedirectionHash getRedirectionHash();

    FavoriteConfig getFavoriteConfig();

    Analytics getAnalytics();

    String getTitle();

    List<WidgetCollectionCellLayoutData> getWidgetCells();

    FilteringInfo getFilteringInfo();

    Search getSearch();
}
