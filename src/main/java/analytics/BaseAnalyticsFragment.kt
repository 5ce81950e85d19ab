/*
 * Builds a scrolling performer screen in code, then fills it through calls made once the view
 * exists. onCreateView creates the views. setupViews hides the content and sets the status bar
 * icons. The bind and show methods fill the header, image, favourite button and schedule rows, and
 * showContent reveals them. The layout data is cached in a field and mirrored into the arguments,
 * so layoutData can rebuild it through the subclass's decodeLayoutData. The image and favourite
 * flows are collected in the view's lifecycle scope, so they stop with the view.
 */
package analytics

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageResult
import app.image.ImageService
import app.schedule3.ScheduleItemViewData
import app.translation.TextTranslator
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.SerializableModel
import navigation.DeepLinkResolver
import performers.PerformerDetails
import performers.PerformerViewModel
import strings.LocalizedStrings

/**
 * The base of the performer detail screen: a header (image, name, subtitle, tags and description),
 * a favourite button and the performer's schedule item rows, in a scrolling column. The layout data
 * goes into the fragment's arguments as JSON, so a fragment re-created without it decodes it from
 * there. The screen is hidden until its content is shown.
 */
abstract class BaseAnalyticsFragment<T : SerializableModel<*>>(data: T?) : Fragment() {
    /**
     * Holds the decoded layout data; in an instance built with null it stays null until layoutData
     * first decodes it from the arguments.
     */
    private var data: T? = data

    init {
        // Arguments are written only when data is given, so an instance built with null depends on
        // arguments it already holds, which the fragment framework restores when it re-creates the
        // fragment.
        if (data != null) arguments = Bundle().apply { putString(LAYOUT_DATA, data.toJson()) }
    }

    @Suppress("UNCHECKED_CAST")
    val layoutData: T
        get() = data ?: decodeLayoutData(requireArguments().getString(LAYOUT_DATA)!!).also { data = it }

    abstract fun getRedirectionHash(): RedirectionHash

    /** The screen name the screen's events are sent with. */
    abstract fun getPerformerName(): String

    abstract fun getPerformerViewModel(): PerformerViewModel

    /**
     * Read by setupViews, which uses style in day mode and secondaryStyle in night mode.
     */
    abstract fun getStatusBar(): DefaultColors.StatusBar

    /**
     * Must read the JSON that toJson wrote, because layoutData passes the stored string here
     * unchanged.
     */
    abstract fun decodeLayoutData(encodedData: String): T

    /** Resolves route links (their {parameters} filled from the map). */
    protected val routeResolver: DeepLinkResolver by lazy { AppComponent.get().get<DeepLinkResolver>() }

    /** Opens resolved routes from this screen. */
    protected val routeNavigator: Router by lazy { AppComponent.get().get<Router>() }

    /**
     * A protected member extension, so only subclasses can call resolve; it forwards the link and
     * parameters to resolveRoute.
     */
    protected fun DeepLinkResolver.resolve(link: String, parameters: Map<String, String>): Route? = resolveRoute(link, parameters)

    /**
     * Resolved from AppComponent on first use and kept; the favourite labels, the favourite
     * defaults and the schedule rows' state labels all translate through it.
     */
    private val translator: TextTranslator by lazy { AppComponent.get().get<TextTranslator>() }

    /**
     * These views exist only after onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: LinearLayout
    lateinit var image: ImageView
    lateinit var name: TextView
    lateinit var subtitle: TextView
    lateinit var tags: TextView
    lateinit var description: TextView
    lateinit var favoriteButton: Button
    lateinit var scheduleItems: LinearLayout

    /**
     * While this is null, rows are built without a click listener.
     */
    private var onScheduleItemTap: ((ScheduleItemViewData) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Children are added top to bottom in the order they appear on screen.
        content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        image = ImageView(context).also(content::addView)
        name = TextView(context).also(content::addView)
        subtitle = TextView(context).also(content::addView)
        tags = TextView(context).also(content::addView)
        description = TextView(context).also(content::addView)
        // GONE takes no space until setupFavoriteButton makes the button visible.
        favoriteButton = Button(context).apply { visibility = View.GONE }.also(content::addView)
        scheduleItems = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(content::addView)
        // The column is wrapped in a ScrollView, which takes a single child, so a long list of
        // rows scrolls.
        return ScrollView(context).apply { addView(content) }
    }

    /** What a tapped schedule item row does (nothing when null); the rows come with the performer. */
    fun setupScheduleItems(listLayout: MyScheduleEditingInfo?, highlighted: Boolean, onItemTap: ((ScheduleItemViewData) -> Unit)?) {
        // Call this before bindScheduleItems so that new rows pick up this handler.
        onScheduleItemTap = onItemTap
    }

    /** Hides the content until the performer is shown, on the status bar's colours. */
    fun setupViews() {
        // INVISIBLE keeps the content laid out and taking its space, so showContent only has to
        // flip the visibility back.
        content.visibility = View.INVISIBLE
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as night, so NO and
        // UNDEFINED both pick style.
        val night = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val style = getStatusBar().let { if (night) it.secondaryStyle else it.style }
        // Without an attached activity there is no window, and the status bar is left as it is.
        activity?.window?.decorView?.let { decor ->
            @Suppress("DEPRECATION")
            decor.systemUiVisibility = if (style == DefaultColors.StatusBar.Style.Dark) {
                // A Dark style sets the light-status-bar flag, which draws the status bar icons
                // dark; any other style clears only that bit and keeps the other flags.
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun showContent() {
        content.visibility = View.VISIBLE
    }

    /** Loads the image from the app's images (a placeholder while it loads or when it is missing). */
    fun showImage(url: String) {
        // Resolved again on each call.
        val imageService = AppComponent.get().get<ImageService>()
        // viewLifecycleOwner throws if there is no view, and collection stops when the view is
        // destroyed; each emitted result replaces the drawable.
        viewLifecycleOwner.lifecycleScope.launch {
            imageService.loadImageDrawable(url, true, true, null).collect { result ->
                image.setImageDrawable((result as ImageResult).drawable)
            }
        }
    }

    /** The performer's texts; a highlighted performer's name is drawn bold. */
    fun bindHeader(performer: PerformerDetails, highlighted: Boolean) {
        name.text = performer.name
        // The style is set in both cases, so a view rebound as not highlighted loses its bold.
        name.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
        subtitle.text = performer.subtitle
        // Example: tags Jazz and Live show as "Jazz, Live"; an empty list shows empty text.
        tags.text = performer.tags.joinToString(", ")
        description.text = performer.description
    }

    /** The add and remove labels a favourites editing without its own takes. */
    fun getFavoritesDefaults(): FavoritesEditing = FavoritesEditing(
        FavoritesEditing.Icon("", LocalizedStrings.get(translator, "event.performers.add")),
        FavoritesEditing.Icon("", LocalizedStrings.get(translator, "event.performers.remove")),
    )

    /**
     * The favourite button: it offers what a tap does (remove a performer in the favourites, add
     * any other) as the favourite state changes.
     */
    fun setupFavoriteButton(
        editing: FavoritesEditing,
        iconColor: Int,
        isFavorite: Flow<Boolean>,
        onAdd: () -> Unit,
        onRemove: () -> Unit,
    ) {
        // The button stays GONE until this runs; iconColor tints its label text.
        favoriteButton.visibility = View.VISIBLE
        favoriteButton.setTextColor(iconColor)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces both the label and the listener, so a tap acts on the state
            // last collected. Example: with favorite true, the button shows remove's translated
            // label and a tap calls onRemove.
            isFavorite.collect { favorite ->
                favoriteButton.text = translator.translateOrKey((if (favorite) editing.remove else editing.add).accessibilityLabel)
                favoriteButton.setOnClickListener { if (favorite) onRemove() else onAdd() }
            }
        }
    }

    /**
     * A row per schedule item: its name over its day, time and stage (those shown), and its
     * "MySchedule" state when the layout gives the labels.
     */
    fun bindScheduleItems(
        performer: PerformerDetails,
        listLayout: MyScheduleEditingInfo?,
        highlighted: Boolean,
        showDay: Boolean,
        showStage: Boolean,
    ) {
        // The rows are cleared first, so calling this again replaces them instead of appending
        // more.
        scheduleItems.removeAllViews()
        for (item in performer.scheduleItems) {
            // Example: day Fri, time 21:00 and stage Main with showStage false give "Fri · 21:00".
            // A false flag makes takeIf return null, and listOfNotNull drops that part.
            val slot = listOfNotNull(item.dayOfEvent.takeIf { showDay }, item.timeOfEvent, item.stage.takeIf { showStage }).joinToString(" · ")
            // Null when there is no listLayout, so the row has no state line.
            val state = listLayout?.let { translator.translateOrKey((if (item.isInMySchedule) it.remove else it.add).accessibilityLabel) }
            scheduleItems.addView(TextView(requireContext()).apply {
                text = listOfNotNull(item.name, slot, state).joinToString("\n")
                // The handler is captured when the row is built; a later setupScheduleItems does
                // not reach rows that already exist.
                onScheduleItemTap?.let { tap -> setOnClickListener { tap(item) } }
            })
        }
    }

    private companion object {
        /**
         * The argument key under which the layout data's JSON is stored and read back.
         */
        const val LAYOUT_DATA = "layoutData"
    }
}
