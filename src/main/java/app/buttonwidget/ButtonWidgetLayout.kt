/*
 * Renders a button widget from its parameters and wires up its tap. bind sets the text and
 * colours, clears any old icon, and then starts an icon load in the fragment's scope. The load's
 * job goes into bindables so the caller can cancel it, and the tap listener delegates to a
 * ButtonWidgetClickHandler. The image service and the translator come lazily from the app
 * component, on first use in bind.
 */
package app.buttonwidget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.image.ImageResult
import app.image.ImageService
import app.navigation.RouteAwareView
import app.translation.TextTranslator
import app.ui.viewbinding.ViewButtonWidgetBinding
import com.allevan.lorroren.R
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters
import di.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import scopes.getOrCreateScope

/**
 * The button widget: a button with its text (translated), its colours and an optional icon (an
 * image of the image service, 20 dp: ButtonIconBinder); a tap sends the widget tap event and
 * follows the button's route (ButtonWidgetClickHandler).
 */
class ButtonWidgetLayout(context: Context) : RouteAwareView<ButtonWidgetParameters>(context, null, 0) {
    /**
     * ProviderThunk case 0 supplies the image service; the lazy holder calls it only once, on
     * first access.
     */
    @Suppress("UNCHECKED_CAST")
    private val imageService by lazy(ProviderThunk(AppComponent.get(), Unit, emptyArray<Any>(), 0) as () -> ImageService)

    @Suppress("UNCHECKED_CAST")
    private val translator by lazy(ProviderThunk(AppComponent.get(), Unit, emptyArray<Any>(), 1) as () -> TextTranslator)

    override val binding: ViewButtonWidgetBinding = ViewButtonWidgetBinding.inflate(LayoutInflater.from(context), this)

    override val widgetCategory: String = "button_widget"

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    override fun bind(model: ButtonWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        val button = binding.button
        button.text = translator.translateOrKey(model.text)
        // Each colour is optional on its own: a missing group or entry leaves that part of the
        // button as it already was, including values set by an earlier bind.
        model.colors?.let { colors ->
            colors.background?.let { button.backgroundTintList = ColorStateList.valueOf(it.toArgb()) }
            colors.border?.let { button.strokeColor = ColorStateList.valueOf(it.toArgb()) }
            colors.title?.let { button.setTextColor(it.toArgb()) }
            colors.image?.let { button.iconTint = ColorStateList.valueOf(it.toArgb()) }
        }
        // The icon is cleared first, so a rebound view shows no stale icon while the new one
        // loads, and none at all when the model has no icon name.
        button.icon = null
        val iconName = model.iconName
        if (iconName != null) {
            // collectLatest cancels the handling of an older image result when a newer one
            // arrives, so only the latest result reaches ButtonIconBinder.
            bindables += origin.getOrCreateScope().launch {
                @Suppress("UNCHECKED_CAST")
                (imageService.loadImageDrawable(iconName, false, false, null) as Flow<ImageResult>)
                    .collectLatest(ButtonIconBinder(button, null) as suspend (ImageResult) -> Unit)
            }
        }
        val handler = ButtonWidgetClickHandler(this, model, screenName, origin)
        button.setOnClickListener { handler.invoke(it) }
    }

    /** The parameters of the button's tap event. */
    fun buildPayload(params: ButtonWidgetParameters, screenName: String) = analyticsParameters(params, screenName)

    /** Follows the button's route from the screen showing it. */
    fun handleTap(route: Route, origin: Fragment) = openRoute(route, origin)

    /**
     * The tracking key is the analytics item name and may be null.
     */
    override fun getTrackingKey(params: ButtonWidgetParameters): String? = params.analytics.itemName
}
