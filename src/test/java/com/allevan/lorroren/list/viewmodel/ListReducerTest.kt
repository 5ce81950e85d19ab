/*
 * Drives ListReducer with a fixed three-item source, an in-memory favourite set that starts as
 * {a2}, a translator that knows one key, and a grid layout, then inspects the states reduce
 * returns. Each test builds a fresh reducer, which first points AppComponent.graph at an empty
 * container. JUnit makes a new instance for each test, so the second test's emptying of
 * favoriteIdsFlow does not reach the first.
 */
package com.allevan.lorroren.list.viewmodel

import android.app.Application
import app.di.container.ServiceContainer
import app.list.viewmodel.ListRow
import app.list.viewmodel.ListSelected
import app.list.viewmodel.ListViewState
import app.logging.LogDispatcher
import app.translation.TextTranslator
import com.allevan.lorroren.empty.EmptyPage
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.list.data.ListLayoutData
import com.allevan.lorroren.list.initializer.ListMode
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import itemproviders.DefaultItemsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import listmodel.ListKind
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import screen.ScreenLayout
import scrolling.ResetScrollAction
import source.ItemSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListReducerTest {

    private val source = object : ItemSource {
        // The items come unsorted, with fifth values null, 2 and 1, and the first title is a
        // translation key. The expected titles show both the sort by that value (1, then 2, then
        // null last) and the translation.
        override suspend fun fetchItems() = listOf(
            ItemSource.Item("a3", "event.archery", null, null, null, listOf("outdoor")),
            ItemSource.Item("a2", "Zither workshop", "Hall B", null, 2, listOf("music")),
            ItemSource.Item("a1", "Clay", null, null, 1, listOf("craft")),
        )
    }

    private val favorites = object : MutableFavoriteIds<String> {
        // Throws if read, so the reducer paths under test must not touch itemFiltering.
        override val itemFiltering get() = throw UnsupportedOperationException()
        override val favoriteIdsFlow = MutableStateFlow(setOf("a2"))
        override val favoriteIds get() = favoriteIdsFlow.value
        override fun isFavorite(itemId: Any) = itemId in favoriteIds
        // Adding and removing each assign a new set to the flow, so collectors of favoriteIdsFlow
        // see every change.
        override fun addFavorite(item: FavoriteItem) { favoriteIdsFlow.value += item.itemId as String }
        override fun removeFavorite(item: FavoriteItem) { favoriteIdsFlow.value -= item.itemId as String }
    }

    private val translator = object : TextTranslator {
        // Knows only event.archery. translateOrKey falls back to the key itself for any other
        // title.
        override fun translate(str: String) = mapOf("event.archery" to "Archery")[str]
        override fun translateOrKey(str: String) = translate(str) ?: str
    }

    /**
     * heart is the add icon and heart.fill the remove icon. favoriteConfig's empty page is
     * separate from the general emptyPage, and the second test tells the two apart.
     */
    private val layoutData = ListLayoutData(
        screen = ListLayoutData.Screen("MyActivities"),
        itemRoute = "app://links/activity",
        itemIdKey = "activityId",
        listMode = ListMode.Grid(2),
        analytics = ListLayoutData.Analytics("MyActivities", "activities_list", "my_activities/add", "my_activities/remove"),
        favoritesTag = "MyActivities",
        dataSourceTag = "ListProvider.Activities",
        filteringBar = ListLayoutData.FilteringBar("activities"),
        favoritesEditing = FavoritesEditing(FavoritesEditing.Icon("heart", "Add"), FavoritesEditing.Icon("heart.fill", "Remove")),
        favoriteConfig = FavoriteConfig(emptyPage = EmptyPage("hearts", "No favourites yet", "Tap a heart")),
        emptyPage = EmptyPage("empty", "Nothing here", "Come back later"),
    )

    private fun reducer(): ListReducer<String> {
        AppComponent.graph = LocaleManager(LogDispatcher(), ServiceContainer(), RuntimeEnvironment.getApplication())
        return ListReducer(source, favorites, translator, layoutData, null, null, null, null, DefaultItemsProvider(Dispatchers.IO))
    }

    @Test
    fun aLoadedListShowsItsItemsInOrderWithTheirFavouriteIcons() {
        // ScreenLoaded gets an empty layout and a scroll reset that does nothing. The result's
        // state is cast to ListState.
        val loaded = reducer().reduce(ListState(), ListAction.ScreenLoaded(object : ScreenLayout() {}, ListReducer.UiClient(ResetScrollAction {}))).state as ListState

        val rows = (loaded.content as ListViewState.ContentState).items.map { it as ListRow.ListItem }
        assertEquals(listOf("Clay", "Zither workshop", "Archery"), rows.map { it.title })
        // Only a2 is a favourite, so Zither workshop shows the remove icon heart.fill and the
        // others show heart.
        assertEquals(listOf("heart", "heart.fill", "heart"), rows.map { it.favIcon })
    }

    @Test
    fun theFavouritesListWithoutFavouritesShowsTheFavouritesEmptyPage() {
        val reducer = reducer()
        // Emptied before reduce, so the favourites-only view finds no item.
        favorites.favoriteIdsFlow.value = emptySet()

        // Selecting MyFavorites with no favourites gives the empty page from favoriteConfig, not
        // the general one, whose title would be "Nothing here".
        val favouritesOnly = reducer.reduce(ListState(), ListSelected(ListKind.MyFavorites)).state as ListState
        val shown = favouritesOnly.content as ListViewState.EmptyListState

        assertEquals("No favourites yet", shown.title)
    }
}
