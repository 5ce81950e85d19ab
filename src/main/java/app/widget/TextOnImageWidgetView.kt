/*
 * Binds the widget's parameters into an inflated view each time bind runs. The image load job
 * joins the caller's bindables, the text views get translated text and the model's colours, and a
 * pre-draw listener and a touch listener are attached. The touch listener is a
 * GestureTouchListener that pairs the feedback with a tap action, and that action captures the
 * model, screen name, route link and origin fragment at bind time.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.RouteAwareView
import app.translation.TextTranslator
import app.ui.binding.GestureTouchListener
import app.ui.binding.ViewBindings
import app.ui.viewbinding.ViewTextOnImageBinding
import com.allevan.lorroren.R
import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters
import di.inject
import kotlinx.coroutines.Job
import scopes.getOrCreateScope

/**
 * The text-on-image widget: its image (through the image service) with its title and optional
 * body over it, in their colours; the title takes as many lines as fit above the body
 * (TitleMaxLinesListener). With an onTap, a tap plays the touch feedback (WidgetTouchListener),
 * sends the widget tap event and opens the route link (TapRouteAction).
 */
class TextOnImageWidgetView(context: Context) : RouteAwareView<TextOnImageWidgetParameters>(context, null, 0) {
    private val translator: TextTranslator by inject()

    override val binding: ViewTextOnImageBinding = ViewTextOnImageBinding.inflate(LayoutInflater.from(context), this)

    override val widgetCategory: String = "text_on_image_widget"

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    override fun bind(model: TextOnImageWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        bindables += ViewBindings.loadImageWithDefaults(binding.imageView, model.imageName, origin.getOrCreateScope(), false, false, null, 60)
        binding.title.text = translator.translateOrKey(model.title.text)
        binding.title.setTextColor(model.title.color.toArgb())
        val body = model.body
        // Visibility is set on every bind, so a reused view that showed a body hides it when the
        // new model has none; the old body text stays but is not shown.
        binding.body.visibility = if (body == null) View.GONE else View.VISIBLE
        if (body != null) {
            binding.body.text = translator.translateOrKey(body.text)
            binding.body.setTextColor(body.color.toArgb())
        }
        // Added on every bind after the texts are set, so the measurement it makes sees the new
        // title and body.
        binding.titleContainer.viewTreeObserver.addOnPreDrawListener(TitleMaxLinesListener(this))
        val onTap = model.onTap
        // A null listener clears any earlier one, so a view rebound without an onTap stops
        // reacting to touches.
        binding.root.setOnTouchListener(
            if (onTap == null) null
            else GestureTouchListener(context, WidgetTouchListener(this), TapRouteAction(this, model, screenName, onTap.routeLink, origin)),
        )
    }

    /**
     * Null when there is no onTap or when it has no analytics, so such a widget has no tracking
     * key.
     */
    override fun getTrackingKey(params: TextOnImageWidgetParameters): String? = params.onTap?.analytics?.itemName
}
