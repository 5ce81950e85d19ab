/*
 * Checks that a widget collection cell keeps only the widgets whose condition flow emits true and
 * whose provider call succeeds. Three widgets are set up: one shown, one hidden by a false
 * condition, and one that passes its condition but whose build throws. WidgetFlowCombiner joins
 * their conditions, IndexedWidgetsFlow builds view models through the provider and logs failures,
 * and CombinedWidgetsFlow groups the results by cell. The test takes only the first emission.
 */
package widgets.viewmodel.indexed

import androidx.fragment.app.Fragment
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widgetflows.CombinedWidgetsFlow
import widgetflows.IndexedWidgetFlow
import widgetflows.WidgetGroup
import widgetkit.WidgetErrors
import widgetmodel.IndexedViewModel
import widgets2.WidgetProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IndexedWidgetsFlowTest {

    /**
     * Keeps the widget's name so that the assertion can tell which widgets were built.
     */
    private class Built(val name: String) : IndexedViewModel

    @Test
    fun aCellShowsTheWidgetsWhoseConditionsHoldAndThatBuild() = runBlocking {
        val shown = Instance.WidgetInfo(Instance.WidgetKey("Banner", 1), JsonNull)
        val hidden = Instance.WidgetInfo(Instance.WidgetKey("Poster", 1), JsonNull)
        val broken = Instance.WidgetInfo(Instance.WidgetKey("Broken", 1), JsonNull)
        // The 2 passed here is the row that the resulting group reports.
        val cell = WidgetCollectionCellLayoutData(2, Instance(widgets = listOf(shown, hidden, broken)))
        // Only createWidget is used; every other member throws, so any call to it fails the test.
        val provider = object : WidgetProvider {
            override fun createWidget(widgetInfo: Instance.WidgetInfo, screenName: String, fragment: Fragment): IndexedViewModel =
                if (widgetInfo == broken) throw WidgetErrors.ParseFailure("bad params") else Built(widgetInfo.key.name)
            override fun getWidgetKeys() = throw UnsupportedOperationException()
            override fun getWidgetDetails(widgetInfo: Instance.WidgetInfo) = throw UnsupportedOperationException()
            override fun getWidgetView(widgetKey: Instance.WidgetKey, context: android.content.Context) = throw UnsupportedOperationException()
        }
        val logged = mutableListOf<String>()
        // Records only each log message, so the test can count failures.
        val logger = Logger { _, message, _, _, _ -> logged += message }
        val visible = WidgetFlowCombiner(arrayOf(
            IndexedWidgetFlow(flowOf(true), shown, 0),
            IndexedWidgetFlow(flowOf(false), hidden, 0),
            IndexedWidgetFlow(flowOf(true), broken, 0),
        ))

        val groups = CombinedWidgetsFlow(arrayOf(IndexedWidgetsFlow(visible, provider, "MyActivities", Fragment(), logger, cell)), 0).first()

        // Exactly one group results, and it carries row 2 from the cell.
        assertEquals(listOf(2), groups.map(WidgetGroup::row))
        assertEquals(listOf("Banner"), groups.single().widgets.map { (it.viewModel as Built).name })
        // Only the failed build of broken is logged; the hidden widget leaves no entry.
        assertEquals(1, logged.size)
    }
}
