package viewmodels

import androidx.lifecycle.ViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellFactoryKt
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import favorites.MutableFavoriteIds
import widgets2.WidgetCollectionLookup
import widgets2.WidgetProvider

/**
 * The view model of a screen that shows schedule item rows: the rows' "MySchedule" favourites and
 * the widget collections the screen shows by their key.
 */
abstract class ScheduleItemViewModelBase<T : Any>(
    private val widgetCollectionLookup: WidgetCollectionLookup,
    private val widgetProvider: WidgetProvider,
    val favorites: MutableFavoriteIds<T>,
) : ViewModel() {

    /** The widgets of the configuration's collection [key] that resolve; none when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun widgetCollection(key: String): List<WidgetCollectionView.WidgetItem> =
        widgetCollectionLookup.getInstance(key)?.let { WidgetCollectionCellFactoryKt.parseWidgets(it.widgets, widgetProvider) as List<WidgetCollectionView.WidgetItem> }.orEmpty()
}
