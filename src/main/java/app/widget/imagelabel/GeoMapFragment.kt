/*
 * Despite its name this is a widget view, not a Fragment: bind fills an inflated image-with-label
 * layout from the params and wires its touch handling. The image load job joins the caller's
 * bindables, and the title and body are translated. With an onTap, a GestureTouchListener pairs
 * ViewTouchHandler feedback with an ImageLabelTapListener, which captures the model, screen name,
 * route link and origin fragment.
 */
package app.widget.imagelabel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.RouteAwareView
import app.translation.TextTranslator
import app.ui.binding.GestureTouchListener
import app.ui.binding.ViewBindings
import app.ui.viewbinding.ViewImageWithLabelBinding
import com.allevan.lorroren.R
import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters
import di.inject
import kotlinx.coroutines.Job
import scopes.getOrCreateScope
import widget.image.ViewTouchHandler

/**
 * The view of the image-with-label widget, under the name its tap listener (ImageLabelTapListener)
 * gives it: the image (through the image service), its title and optional body, translated. With
 * an onTap, a tap plays the touch feedback, sends the widget tap event and opens the route link.
 */
class GeoMapFragment(context: Context) : RouteAwareView<ImageWithLabelWidgetParameters>(context, null, 0) {
    private val translator: TextTranslator by inject()

    override val binding: ViewImageWithLabelBinding = ViewImageWithLabelBinding.inflate(LayoutInflater.from(context), this)

    override val widgetCategory: String = "image_with_label_widget"

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    override fun bind(model: ImageWithLabelWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        bindables += ViewBindings.loadImageWithDefaults(binding.imageView, model.imageName, origin.getOrCreateScope(), false, false, null, 60)
        binding.title.text = translator.translateOrKey(model.title)
        val body = model.body
        binding.body.visibility = if (body == null) View.GONE else View.VISIBLE
        // The body text is also reset to null when there is no body, so a reused view keeps no
        // stale text behind the hidden body.
        binding.body.text = body?.let { translator.translateOrKey(it) }
        val onTap = model.onTap
        // Setting null removes any touch listener left from an earlier bind.
        binding.root.setOnTouchListener(
            if (onTap == null) null
            else GestureTouchListener(context, ViewTouchHandler(this), ImageLabelTapListener(this, model, screenName, onTap.routeLink, origin)),
        )
    }

    override fun getTrackingKey(params: ImageWithLabelWidgetParameters): String? = params.onTap?.analytics?.itemName
}
