/*
 * Opens the filter selector on a Robolectric FragmentActivity and checks the adapter's rows. A
 * FilteringManager is built from a decoded FilteringInfo, and the selector reads its data from the
 * manager's selector data state. The ids must be set before show(), and the main looper is drained
 * before the adapter's current list is read.
 */
package filterselector

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.FilteringManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The filter selector shows only the filters it is opened for (a chip opens its own filter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSelectorTest {
    /**
     * Registers the in-memory "AndroidKeyStore" provider once for the class, before any test code
     * can ask for that keystore.
     */
    companion object {
        @JvmStatic @org.junit.BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * Two checkbox filters are defined: "day" with an inactive Friday option, and "stage" whose
     * Barn option is active. That is why the expected Barn row is checked.
     */
    private val info = Json.decodeFromString(FilteringInfo.serializer(), """{"predicate":{"type":"filter","id":"day"},"filters":{
        "day":{"type":"checkbox","label":"Day","operator":"or","index":0,"options":[{"label":"Friday","predicate":{"type":"tag","tag":"friday"}}]},
        "stage":{"type":"checkbox","label":"Stage","operator":"or","index":1,"options":[{"label":"Barn","predicate":{"type":"tag","tag":"barn"},"isActive":true}]}}}""")

    @Test
    fun theSelectorListsTheTitleAndOptionsOfItsFilterOnly() {
        // the app's container, whose theme the option rows read
        testing.loadExampleContent()
        val manager = FilteringManager(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to info))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val selector = FragmentDelegate(activity)
        selector.selectorDataState = manager.getSelectorDataState()
        // The ids restrict the selector to the stage filter, so neither the day header nor its
        // Friday row appears in the expected list.
        selector.ids = listOf("stage")
        selector.show()
        // Runs the tasks posted by show() on the main looper, so the adapter holds its rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Option rows are reduced to (title, checked) pairs, so the list compares against a header
        // labelled "Stage" followed by ("Barn", true).
        assertEquals(
            listOf(FilterViewData.HeaderViewData("Stage"), "Barn" to true),
            selector.adapter.currentList.map { if (it is FilterViewData.OptionItemViewData) it.title to it.checked else it },
        )
    }
}
