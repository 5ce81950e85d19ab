/*
 * Builds the selector's view once, in the constructor, and binds its list to the adapter held at
 * that moment. Callers set selectorDataState and ids before the dialog starts. Each start opens a
 * fresh main-thread scope that collects the selector data and launches one loader per emitted
 * value. Each stop cancels that scope together with every loader still running, so nothing updates
 * the list while the sheet is stopped. The adapter draws header items as bold text rows and option
 * items as check rows, and it rebinds an option's state and tap on every bind.
 */
package filterselector

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterSelectorData
import com.allevan.lorroren.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui2.ViewExtensionsKt

/**
 * The filter selector, a bottom sheet over a list screen (the filtering bar's chips open it, as
 * TopBarActionRunnable does): the rows of the filters [ids] names from [selectorDataState] (each
 * filter's title, then its options with check marks), kept current while it shows
 * (LoadFiltersCoroutine). An option's tap selects or unselects it (ClickLayoutCallback 0), Clear
 * drops the choices of the filters shown (SafeClickCallback 0), Close dismisses it
 * (SimpleClickCallback 0).
 */
class FragmentDelegate(context: Context) : BottomSheetDialog(context) {
    /**
     * Read once per start, so a value set after onStart is seen only from the next start; null
     * leaves the list as it is.
     */
    @JvmField
    var selectorDataState: StateFlow<FilterSelectorData>? = null

    @JvmField
    var ids: List<String>? = null

    /**
     * The list is given this adapter in the constructor, so assigning another one later does not
     * change what the list shows.
     */
    @JvmField
    var adapter: ListAdapter<FilterViewData, RecyclerView.ViewHolder> = OptionsAdapter()

    @JvmField
    var onClearTap: Function1<List<String>, Unit>? = null

    /**
     * Non-null only between onStart and onStop.
     */
    private var scope: CoroutineScope? = null

    init {
        // Inflated without a parent, so the dialog sizes the root when setContentView installs it.
        val view = LayoutInflater.from(context).inflate(R.layout.filter_selector, null)
        val options = view.findViewById<RecyclerView>(R.id.filter_selector_options)!!
        options.layoutManager = LinearLayoutManager(context)
        options.adapter = adapter
        // Close and Clear share the same debounce interval.
        ViewExtensionsKt.setDebouncedOnClickListener(view.findViewById<View>(R.id.filter_selector_close), CLICK_INTERVAL, onView(SimpleClickCallback(this, 0)))
        ViewExtensionsKt.setDebouncedOnClickListener(view.findViewById<View>(R.id.filter_selector_clear), CLICK_INTERVAL, onView(SafeClickCallback(this, 0)))
        setContentView(view)
    }

    override fun onStart() {
        super.onStart()
        // Kept so that onStop can cancel it; MainScope dispatches on the main thread, where the
        // loaders touch the views.
        val dialogScope = MainScope().also { scope = it }
        dialogScope.launch {
            // A StateFlow never completes, so this collects until the scope is cancelled. A newer
            // value does not cancel the loaders launched for earlier values, so they may still run
            // alongside it.
            selectorDataState?.collect { data ->
                @Suppress("UNCHECKED_CAST")
                launch(block = LoadFiltersCoroutine(this@FragmentDelegate, data, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    override fun onStop() {
        // Cancelling the scope also cancels the collector and every loader it launched, because
        // they are its children.
        scope?.cancel()
        scope = null
        super.onStop()
    }

    /** Headers as bold titles, options as OptionCheckView rows. */
    @Suppress("UNCHECKED_CAST")
    private class OptionsAdapter : ListAdapter<FilterViewData, RecyclerView.ViewHolder>(ViewDataDiffCallback() as DiffUtil.ItemCallback<FilterViewData>) {
        /**
         * Any item that is not a header is drawn as an option row.
         */
        override fun getItemViewType(position: Int) = if (getItem(position) is FilterViewData.HeaderViewData) HEADER else OPTION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == HEADER) {
                // Keeps the TextView's default typeface and only adds bold.
                TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
            } else {
                OptionCheckView(parent.context)
            }
            // Rows span the list's width and take the height of their content.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The holder keeps no view references; binding casts itemView to the row type that its
            // view type chose.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val data = getItem(position)) {
                is FilterViewData.HeaderViewData -> (holder.itemView as TextView).text = data.title
                is FilterViewData.OptionItemViewData -> (holder.itemView as OptionCheckView).let { row ->
                    row.setTitle(data.title)
                    // Set on every bind because rows are recycled and would otherwise keep the
                    // check state of the item they showed before.
                    row.isChecked = data.checked
                    // Replaced on every bind so that a recycled row reports a tap with the data of
                    // the item it now shows.
                    ViewExtensionsKt.setDebouncedOnClickListener(row, CLICK_INTERVAL, onView(ClickLayoutCallback(data, 0)))
                }
            }
        }
    }

    private companion object {
        const val CLICK_INTERVAL = 1000

        /** The callbacks' raw Function1 as the click listener's (View) -> Unit. */
        @Suppress("UNCHECKED_CAST")
        fun onView(callback: Function1<*, *>) = callback as (View) -> Unit
        const val HEADER = 0
        const val OPTION = 1
    }
}
