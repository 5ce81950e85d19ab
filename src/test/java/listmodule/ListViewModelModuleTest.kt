/*
 * Loads the example content's container, binds a ListDataSource under the "Workshops" qualifier,
 * then resolves a ListViewModel with FactoryDefinition params and checks the items it publishes.
 * The view model's state receives a ScreenLoaded action before the test waits. The test takes the
 * first non-null items value within ten seconds and expects a content state with the rows' titles.
 */
package listmodule

import android.app.Application
import androidx.lifecycle.ViewModel
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.list.source.ListDataSource
import app.list.viewmodel.ListRow
import app.list.viewmodel.ListViewState
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.lorroren.empty.EmptyPage
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.list.data.ListLayoutData
import com.allevan.lorroren.list.initializer.ListMode
import com.allevan.lorroren.list.viewmodel.ListAction
import com.allevan.lorroren.list.viewmodel.ListReducer
import com.allevan.lorroren.list.viewmodel.ListState
import com.allevan.lorroren.list.viewmodel.ListViewModel
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import screen.ScreenLayout
import scrolling.ResetScrollAction
import source.ItemSource

/** ListViewModelModule loaded with the app's core modules, as catalog.CoreModules would list it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListViewModelModuleTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aListViewModelShowsItsSourcesItemsOnceItsScreenIsLoaded() = runBlocking {
        val container = testing.loadExampleContent()
        // The source returns Weaving before Pottery, while the assertion expects Pottery then
        // Weaving, so the rows are reordered between the source and the view state.
        container.bind(ListDataSource::class, ComponentScope.SINGLETON, "Workshops") { _, _ ->
            object : ListDataSource {
                override suspend fun fetchItems() = listOf(
                    ItemSource.Item("w2", "Weaving", null, null, 2, emptyList()),
                    ItemSource.Item("w1", "Pottery", "Hall A", null, 1, emptyList()),
                )
            }
        }
        // The layout data shows items in a two-column grid with an empty page for when there are
        // no workshops, and names "Workshops" for its screen and source.
        val layoutData = ListLayoutData(
            ListLayoutData.Screen("Workshops"), "app://links/activity", "activityId", ListMode.Grid(2),
            ListLayoutData.Analytics("Workshops", "workshops_list", "my_activities/add", "my_activities/remove"),
            "MyActivities", "Workshops", ListLayoutData.FilteringBar("workshops"),
            emptyPage = EmptyPage("empty", "No workshops", ""),
        )

        // The params passed to the factory are the DEFAULT filtering mode, an empty per-mode map,
        // the layout data and a fresh ListState.
        val params = FactoryDefinition(FilteringHandler.Mode.DEFAULT, emptyMap<FilteringHandler.Mode, Any?>(), layoutData, ListState())
        val viewModel = e0_2.g(container.resolve(ViewModel::class, ListViewModel::class.java, params)) as ListViewModel<*>
        // An empty anonymous ScreenLayout and a UiClient with a no-op ResetScrollAction are all
        // this test supplies to the screen-loaded step.
        viewModel.state.dispatch(ListAction.ScreenLoaded(object : ScreenLayout() {}, ListReducer.UiClient(ResetScrollAction {})))

        // filterNotNull skips null values. withTimeout fails the test after 10,000 ms instead of
        // hanging, and the cast fails if the first state is not a ContentState.
        val content = withTimeout(10_000) { viewModel.items.filterNotNull().first() } as ListViewState.ContentState
        assertEquals(listOf("Pottery", "Weaving"), content.items.map { (it as ListRow.ListItem).title })
    }
}
