/*
 * A widget that lists performers. createDetails decodes the params, and createView makes a
 * vertical layout. bind launches a coroutine on the fragment's view lifecycle that rebuilds the
 * layout each time the performer list emits, and it adds that job to the given list so that the
 * list's owner can cancel it. Each row is a TextView with the translated name, and a tap navigates
 * through the router.
 */
package widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.performers.PerformerService
import app.translation.TextTranslator
import com.allevan.event.performers.widgets.PerformerCollectionWidgetParameters
import com.allevan.lorroren.R
import com.allevan.lorroren.navigation.route.Router
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import di.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The performer collection widget: its title, then the performers its params list (in that order;
 * ids no performer has are left out), read from the event's performers. A tapped performer follows
 * the params' onPerformerTap link with the performer's id as its "performerId".
 */
class PerformersRepository(private val performerService: PerformerService) : Widget<PerformerCollectionWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = WIDGET_KEY

    override fun createDetails(params: JsonElement): PerformerCollectionWidgetParameters =
        decodeDetails(PerformerCollectionWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<PerformerCollectionWidgetParameters> = PerformerCollectionView(context)

    private inner class PerformerCollectionView(context: Context) : LinearLayout(context), WidgetView<PerformerCollectionWidgetParameters> {
        override val widgetCategory: String = "performer_collection_widget"

        // The collection adapter splits this spacing, putting half above the view and half below.
        override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

        init {
            orientation = VERTICAL
        }

        override fun bind(model: PerformerCollectionWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
            val translator = AppComponent.get().get<TextTranslator>()
            // Launched in the view lifecycle scope, so collecting stops when the fragment's view
            // is destroyed, as well as when the job is cancelled.
            bindables.add(origin.viewLifecycleOwner.lifecycleScope.launch {
                // Each emission clears the layout and rebuilds the title and the rows, so an
                // update redraws the whole list instead of appending to it.
                performerService.getAllPerformers().collect { all ->
                    removeAllViews()
                    model.title?.let { title -> addView(TextView(context).apply { text = translator.translateOrKey(title) }) }
                    // Rows follow the order of the params, not the service's. With params [b, x,
                    // a] and performers a and b, the rows are b then a, and x is dropped. With
                    // duplicate ids, the last performer wins.
                    val byId = all.associateBy { it.id }
                    for (performer in model.performers.mapNotNull { byId[it] }) {
                        addView(TextView(context).apply {
                            text = translator.translateOrKey(performer.name)
                            setOnClickListener {
                                // The id is passed as JSON text, so a string id arrives quoted: p1
                                // becomes "p1", quotes included.
                                AppComponent.get().get<Router>().navigate(model.onPerformerTap, origin, mapOf("performerId" to JsonPrimitive(performer.id).toString()))
                            }
                        })
                    }
                }
            })
        }
    }

    companion object {
        /** The widget's key in widget collections (its name guessed). */
        @JvmField
        val WIDGET_KEY = WidgetCollectionConfiguration.Instance.WidgetKey("Event.Widget.PerformerCollection", 1)
    }
}
