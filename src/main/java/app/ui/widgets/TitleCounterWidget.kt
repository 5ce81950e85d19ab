/*
 * Fills a route-aware widget view with an icon, a translated title and a counted value, and turns
 * a tap into an analytics event plus navigation. bind starts the icon load and a
 * TitleCounterBindJob on Dispatchers.Default, and adds both jobs to the caller's bindables list.
 * The job gets this view together with the text styles and colour set held in fields, so styling
 * the count is left to it. The click listener set in bind calls the companion's bind, which uses
 * the widget to build the event's properties and to open the link.
 */
package app.ui.widgets

import analytics.AnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.WidgetEventAnalytics
import app.events2.WidgetEventsKt
import app.navigation.RouteAwareView
import app.translation.TextTranslator
import app.ui.binding.ViewBindings
import app.ui.viewbinding.ViewTitleCounterBinding
import com.allevan.lorroren.R
import com.allevan.lorroren.color.InterfaceColors
import com.allevan.lorroren.color.palette.ColorSet
import com.allevan.lorroren.counter.CounterFactory
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.allevan.lorroren.widgets.initializer.TitleCounterWidgetParameters
import di.AppComponent
import di.inject
import dispatch.dispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scopes.getOrCreateScope

/**
 * The title counter widget ("LorroRen.Widget.Counter"): an icon and a title beside a count, the
 * count of the counter its params name (such as how many activities are in My Activities),
 * counted each time the widget is bound (TitleCounterBindJob) and drawn in the theme's
 * widget.titleCounter colours and text styles. A tap sends the widget tap event and opens the
 * params' route link.
 */
class TitleCounterWidget(
    context: Context,
    private val counters: CounterFactory,
) : RouteAwareView<TitleCounterWidgetParameters>(context, null, 0) {
    /**
     * Supplied by the inject delegate from the app's container; only the title text in bind reads
     * it.
     */
    private val translator: TextTranslator by inject()

    /**
     * Inflated with this view as its parent when the view is built, so every child that bind
     * touches exists before the first bind.
     */
    override val binding: ViewTitleCounterBinding = ViewTitleCounterBinding.inflate(LayoutInflater.from(context), this)

    override val widgetCategory: String = "title_counter_widget"

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    /**
     * Styles are looked up under the path widget, titleCounter; the anonymous Node supplies
     * nothing but that path.
     */
    private val textStyles = TextStyleSubsystem(object : TextStyleSubsystem.Node {
        override val path = listOf("widget", "titleCounter")
    })

    private val colorSet = ColorSet("titleCounter", InterfaceColors.widget)

    override fun bind(model: TitleCounterWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        val scope = origin.getOrCreateScope()
        bindables += ViewBindings.loadImageWithDefaults(binding.icon, model.icon, scope, false, false, null, 60)
        binding.title.text = translator.translateOrKey(model.title)
        // A counter is resolved from the params' key and parameters on every bind, so a rebound
        // view never counts for the previous model.
        val counter = counters.resolve(model.counter.key, model.counter.params)
        val job = TitleCounterBindJob(this, counter, textStyles, colorSet)
        bindables += scope.launch(Dispatchers.Default) { job.invoke(this) }
        // Replaces any earlier listener, so a rebound view taps with its latest model, screen name
        // and fragment.
        binding.root.setOnClickListener { bind(this, model, screenName, origin, it) }
    }

    override fun getTrackingKey(params: TitleCounterWidgetParameters): String? = params.onTap.analytics.itemName

    companion object {
        /** The widget's tap: the widget tap event, then the params' route link. */
        @JvmStatic
        fun bind(widget: TitleCounterWidget, params: TitleCounterWidgetParameters, screenName: String, origin: Fragment, view: View) {
            // The event goes out before the link opens, with properties built from the params and
            // the screen name.
            AppComponent.get().dispatch(WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), widget.analyticsProperties(params, screenName)))
            widget.openRouteLink(origin, params.onTap.routeLink)
        }
    }
}
