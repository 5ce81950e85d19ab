/*
 * A setting widget view that fills in its title and optional subtitle from SettingWidgetParameters
 * and wires up its tap. bind translates each label, applies a colour only when one is given, hides
 * a missing subtitle, and installs a listener that passes taps to SettingClickHandler. handleTap
 * then opens the setting's route link from the given fragment.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.RouteAwareView
import app.translation.TextTranslator
import app.ui.viewbinding.ViewSettingBinding
import com.allevan.lorroren.R
import com.allevan.lorroren.widgets.initializer.SettingWidgetParameters
import di.inject
import kotlinx.coroutines.Job

/**
 * The view of the setting widget, under the name its tap handler (SettingClickHandler) gives it:
 * its title and optional subtitle, translated and in their colours; a tap sends the widget tap
 * event and follows the setting's route link.
 */
class GeoMapFragment(context: Context) : RouteAwareView<SettingWidgetParameters>(context, null, 0) {
    private val translator: TextTranslator by inject()

    override val binding: ViewSettingBinding = ViewSettingBinding.inflate(LayoutInflater.from(context), this)

    override val widgetCategory: String = "setting_widget"

    /**
     * Read from resources once, in pixels, when the view is constructed.
     */
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    override fun bind(model: SettingWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        binding.title.text = translator.translateOrKey(model.title.label)
        // Without a colour, the title keeps the text colour it already has.
        model.title.color?.let { binding.title.setTextColor(it.toArgb()) }
        val subtitle = model.subtitle
        // GONE rather than INVISIBLE, so a missing subtitle takes up no space in the layout.
        binding.subtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        if (subtitle != null) {
            binding.subtitle.text = translator.translateOrKey(subtitle.label)
            subtitle.color?.let { binding.subtitle.setTextColor(it.toArgb()) }
        }
        val handler = SettingClickHandler(this, model, screenName, origin)
        // Each bind replaces the earlier listener, so a tap always uses the model bound last.
        binding.root.setOnClickListener { handler.invoke(it) }
    }

    /** Follows the setting's route link from the screen showing it. */
    fun handleTap(origin: Fragment, routeLink: String) = openRouteLink(origin, routeLink)

    /**
     * The analytics item name of the tap is the tracking key, and it may be null.
     */
    override fun getTrackingKey(params: SettingWidgetParameters): String? = params.onTap.analytics.itemName
}
