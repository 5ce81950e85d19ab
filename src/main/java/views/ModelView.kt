/*
 * Base frame for widget views that builds the analytics map of each widget event.
 * buildAnalyticsExtras takes the standard fields from the widget's category, key and screen, then
 * lets the subclass add its own entries. The key is resolved through a chain of overridable
 * methods, getAnalyticsKey to getTrackingKey to getImageKey, so a subclass can override whichever
 * one suits its params. With none of them overridden, the key is null.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsKey
import app.analytics.WidgetAnalyticsKt
import model.SerializableModel
import widgetkit.WidgetView

/**
 * The base of the widgets' views: a frame holding the widget's view binding, which shows the
 * widget's params and builds the analytics of its events (its category, the screen and the key
 * its params give, plus the extras it adds).
 */
abstract class ModelView<T : SerializableModel<T>>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr), WidgetView<T> {

    abstract val binding: ViewBinding

    /** The key naming the widget in its analytics (its params' analytics item), if any. */
    open fun getAnalyticsKey(params: T): String? = getTrackingKey(params)

    // the names the views give the analytics key
    open fun getTrackingKey(params: T): String? = getImageKey(params)

    open fun getImageKey(params: T): String? = null

    /** Adds the widget's own values to the analytics of its events. */
    open fun putAnalyticsExtras(analytics: LinkedHashMap<Any?, Any?>, params: T) {}

    /** The analytics of an event of this widget shown with the params on the screen. */
    fun buildAnalyticsExtras(params: T, screenName: String): LinkedHashMap<Any?, Any?> {
        // The result is cast to a LinkedHashMap so that putAnalyticsExtras can add entries to it
        // in place, after the standard ones, keeping insertion order.
        @Suppress("UNCHECKED_CAST")
        val analytics = WidgetAnalyticsKt.buildWidgetAnalytics(widgetCategory, getAnalyticsKey(params), screenName, null) as LinkedHashMap<Any?, Any?>
        putAnalyticsExtras(analytics, params)
        return analytics
    }

    // the names the views' tap handlers call buildAnalyticsExtras by (the event's parameters)
    fun analyticsFor(params: T, screenName: String) = eventParameters(params, screenName)

    fun analyticsProperties(params: T, screenName: String) = eventParameters(params, screenName)

    fun analyticsParameters(params: T, screenName: String) = eventParameters(params, screenName)

    /**
     * All three public names return the same map cast to Map<AnalyticsKey, String>. The cast is
     * unchecked, so entries of other types surface only where they are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun eventParameters(params: T, screenName: String) = buildAnalyticsExtras(params, screenName) as Map<AnalyticsKey, String>
}
