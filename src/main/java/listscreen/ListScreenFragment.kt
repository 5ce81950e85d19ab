/*
 * An abstract base for list screens: subclasses supply the styles, the adapter and the layout data
 * decoder, and the base builds the views in code and wires them together. The calls run in this
 * order. onCreate restores layoutData from the arguments. onCreateView adds the title, a hidden
 * filtering bar and a list that takes the remaining height. onViewCreated builds the adapter, then
 * starts two collectors tied to the view's lifecycle: one redraws the bar whenever the predicates
 * change, and the other submits each row list to the adapter. onResume sets the status bar icons
 * for the current night mode.
 */
package listscreen

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.translation.TextTranslator
import app.ui.binding.ColorDividerInfo
import app.ui.binding.DividerDecoration
import com.allevan.lorroren.color.ColorNode
import app.filtering2.FilteringBarData
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar
import com.allevan.lorroren.list.initializer.ListLayoutData
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import di.AppComponent
import app.di.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.SerializableModel
import tracking.TrackingData
import widgets.DisposableViewHolder

/**
 * A list screen: its title, its filtering bar when the list has filters (a chip per filter, marked
 * while one of its options is chosen; a tap opens the filter's options), then the rows its view
 * model gives for its layout data (the layout's widget collections among them), separated by its
 * divider, on its background colour. The layout
 * data goes into the fragment's arguments as JSON, so a fragment re-created without it decodes it
 * from there.
 */
abstract class ListScreenFragment(data: SerializableModel<*>?) : screen.ScreenLayout() {
    /**
     * Starts as the constructor's data; a fragment re-created without it keeps null here until
     * onCreate decodes the stored JSON.
     */
    var layoutData: SerializableModel<*>? = data
        private set

    init {
        // The arguments are written only when data is given; with null data they stay untouched,
        // so onCreate later finds nothing to decode.
        if (data != null) arguments = Bundle().apply { putString(LAYOUT_DATA, data.toJson()) }
    }

    abstract val title: String
    /**
     * onViewCreated reads this right after calling setupAdapter, so setupAdapter must assign it
     * before it returns.
     */
    abstract var listAdapter: ListAdapter<*, DisposableViewHolder>
    /**
     * The divider info handed to DividerDecoration for the list's rows.
     */
    abstract val layoutParams: ColorDividerInfo
    abstract val tracking: TrackingData
    /** The fonts of the list's text (the first one that exists is used). */
    abstract val textStyle: List<String>
    /** The screen's background colour. */
    abstract val backgroundStyle: Int
    /** The colours of the filtering bar's chips (text, selectedText). */
    abstract val filteringBarStyle: ColorNode
    /** The fonts of the filtering bar's chips (the first one that exists is used). */
    abstract val filteringBarTheme: List<String>
    abstract val redirectionHash: RedirectionHash
    abstract val textStylesOverride: TextStyleSubsystem
    /** The theme's default colours: the title takes the top bar's title colour. */
    abstract val colorScheme: DefaultColors
    /** The night-mode bits of the configuration, which pick the status bar's style. */
    abstract val colorMode: Int
    /**
     * The two styles onResume picks between: secondaryStyle in night mode, style otherwise.
     */
    abstract val statusBarColors: DefaultColors.StatusBar
    /**
     * The generic list's view model, which gives the filtering and the rows; a screen over another
     * view model gives [listFiltering] and [observeRows] itself.
     */
    open val listViewModel: ListViewModel<*>? get() = null

    /** The filtering whose chips the filtering bar shows. */
    open val listFiltering: FilteringHandler get() = listViewModel!!.filteringHandler

    /** The filtering bar's chips. */
    open fun filteringBarData(): FilteringBarData = listFiltering.filteringBarData(this)

    /** The rows, as they change (the layout's widget collections among them). */
    open fun observeRows(): Flow<*> = listViewModel!!.observeItems((layoutData as? ListLayoutData)?.widgetCollections)

    /** Builds [listAdapter]; called when the view is created, before the rows are observed. */
    abstract fun setupAdapter()

    /**
     * Turns the JSON the init block stored back into layout data; onCreate calls it only when the
     * constructor gave none.
     */
    abstract fun decodeLayoutData(encodedData: String): SerializableModel<*>

    /** The translator of the screen's texts. */
    fun localizationContext(): TextTranslator = AppComponent.get().get<TextTranslator>()

    /**
     * Assigned in onCreateView and read in onViewCreated; as a lateinit property it throws if read
     * before it is assigned.
     */
    lateinit var recyclerView: RecyclerView

    /** The filtering bar's chips, in a row that scrolls sideways; hidden when the list has no filters. */
    lateinit var filteringBar: FilteringBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the constructor gave no data. A fresh fragment keeps its own object, and
        // a re-created one decodes the JSON. With no arguments, layoutData stays null and
        // observeRows passes no widget collections.
        if (layoutData == null) arguments?.getString(LAYOUT_DATA)?.let { layoutData = decodeLayoutData(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // backgroundStyle is used directly as a colour int.
            setBackgroundColor(backgroundStyle)
        }
        screen.addView(TextView(inflater.context).apply {
            text = title
            setTextColor(colorScheme.topBar.title.toArgb())
            // Only the first font name is used, in bold; an empty list leaves the TextView's
            // default typeface.
            textStyle.firstOrNull()?.let { typeface = Typeface.create(it, Typeface.BOLD) }
        })
        filteringBar = FilteringBar(inflater.context).apply {
            visibility = View.GONE
            style = filteringBarStyle
            fonts = filteringBarTheme
            colors = colorScheme
        }
        screen.addView(filteringBar)
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // this@ListScreenFragment is needed because inside apply a bare layoutParams would
            // name the RecyclerView's own View layout params.
            addItemDecoration(DividerDecoration(this@ListScreenFragment.layoutParams))
        }
        // Height 0 with weight 1 gives the list whatever height the title and the bar leave, so it
        // scrolls inside the screen instead of growing past it.
        screen.addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupAdapter must come first: the next line reads listAdapter, and so does the row
        // collector.
        setupAdapter()
        recyclerView.adapter = listAdapter
        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // the bar again after each change of the chosen options (and of the list's mode)
            listFiltering.getPredicates().collect {
                // Each emission only triggers a rebuild; the chips come from filteringBarData,
                // which a subclass may override.
                filteringBar.setData(filteringBarData())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is cast to a list and handed to the ListAdapter, which diffs it
            // against the current rows off the main thread; an emission that is not a List throws
            // ClassCastException.
            observeRows().collect { rows ->
                @Suppress("UNCHECKED_CAST")
                (listAdapter as ListAdapter<Any?, *>).submitList(rows as List<Any?>)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar icons where the theme's style for the current mode is dark.
        val night = colorMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val style = if (night) statusBarColors.secondaryStyle else statusBarColors.style
        // Nothing changes while the fragment has no activity or window.
        activity?.window?.decorView?.let { decor ->
            @Suppress("DEPRECATION")
            decor.systemUiVisibility = if (style == DefaultColors.StatusBar.Style.Dark) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    private companion object {
        /**
         * The arguments key under which the layout data JSON is stored and read back.
         */
        const val LAYOUT_DATA = "layoutData"
    }
}
