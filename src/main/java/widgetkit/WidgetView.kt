/*
 * Declares what every widget view provides: a category string, a vertical margin as an Int, and a
 * bind call that receives the model, the screen name, the hosting fragment and the job list.
 */
package widgetkit

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import model.SerializableModel

/**
 * The view of a widget in a widget collection: it shows the widget's details (its decoded params)
 * and adds the jobs it starts to bindables, which its owner cancels when the view is recycled. The
 * views written in Java extend their base raw, so the details' type is bound here: their bind
 * overrides this one without a bridge.
 */
interface WidgetView<T : SerializableModel<*>> {
    val widgetCategory: String

    val verticalMargin: Int

    fun bind(model: T, screenName: String, origin: Fragment, bindables: MutableList<Job>)
}
