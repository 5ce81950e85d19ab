/*
 * A RecyclerView list adapter that shows widget items. Each distinct widget key gets its own view
 * type, and the holder's view for that type is built by the provider for the key. Binding disposes
 * the holder's previous jobs, lets the widget bind and collect new jobs into the holder, and
 * copies them into jobs when that list is mutable. Recycling disposes them again.
 */
package widgetcollection

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.Job
import model.SerializableModel
import widgetkit.WidgetView
import widgets.DisposableViewHolder
import widgets2.WidgetProvider

/**
 * Shows the items of a widget collection, each widget in the view its provider makes for its key.
 * The jobs a widget starts while binding are cancelled when its view is bound again or recycled,
 * and are also added to jobs, when given, so that their owner cancels them with its own.
 */
class WidgetCollectionAdapter(
    private val provider: WidgetProvider,
    private val fragment: Fragment,
    private val screenName: String,
    private val jobs: List<Job>?,
) : ListAdapter<Any, WidgetCollectionAdapter.WidgetHolder>(ItemDiff) {

    // One view type per widget key, in the order the keys are first seen
    private val viewTypes = ArrayList<WidgetCollectionConfiguration.Instance.WidgetKey>()

    override fun getItemViewType(position: Int): Int {
        // The header view is not in the build yet: only widget items can be shown
        val item = getItem(position) as? WidgetCollectionView.WidgetItem
            ?: throw IllegalArgumentException("No view for ${getItem(position)}")
        // View types are indices into viewTypes, which grows as new keys appear and is never
        // cleared, so a key keeps its type for the adapter's life. For example, keys A, B, A give
        // types 0, 1, 0.
        val index = viewTypes.indexOf(item.key)
        if (index >= 0) return index
        viewTypes.add(item.key)
        return viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder {
        @Suppress("UNCHECKED_CAST")
        val widgetView = provider.getWidgetView(viewTypes[viewType], parent.context) as WidgetView<SerializableModel<*>>
        val view = widgetView as View
        // Half of the widget's vertical margin goes above the view and half below, so neighbouring
        // widgets sit a full margin apart. Integer division drops an odd pixel: 15 gives 7 and 7.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = widgetView.verticalMargin / 2
            bottomMargin = widgetView.verticalMargin / 2
        }
        return WidgetHolder(view, widgetView)
    }

    override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
        val item = getItem(position) as WidgetCollectionView.WidgetItem
        // The earlier jobs are disposed and the list emptied before binding, so a reused holder
        // never keeps the jobs of its previous item.
        holder.disposeAll()
        holder.disposables.clear()
        holder.widgetView.bind(item.details, screenName, fragment, holder.disposables)
        (jobs as? MutableList<Job>)?.addAll(holder.disposables)
    }

    override fun onViewRecycled(holder: WidgetHolder) {
        holder.disposeAll()
    }

    class WidgetHolder(view: View, val widgetView: WidgetView<SerializableModel<*>>) : DisposableViewHolder(view)

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Items are compared by equality for both identity and contents, so any change to an item
         * counts as a different item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
