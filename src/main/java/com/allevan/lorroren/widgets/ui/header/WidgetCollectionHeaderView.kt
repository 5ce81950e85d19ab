/*
 * Inflates a layout into this frame, finds its Compose view and keeps both in a binding, then
 * draws a header image into that view once setup is called. The binding is created during
 * construction, so setup can be called any time after the view exists. Each setup call replaces
 * the Compose content with the header image for the given info, wrapped in the injected view
 * builder's Render block. The header's corner radius, shape and shadow all come from the header
 * info.
 */
package com.allevan.lorroren.widgets.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings
import com.allevan.lorroren.R
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import app.ui.viewbinding.ComposeViewBinding
import injection.Injector
import app.json.element.SemanticsLambda
import r0.i
import resolution.LazyResolver
import app.theme.ImagePainters
import views.ViewBuilder
import z0.n_2

/**
 * Widget to render the header
 */
class WidgetCollectionHeaderView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet, 0) {

    internal var binding: ComposeViewBinding

    init {
        LayoutInflater.from(context).inflate(2131427534, this)

        // Construction fails with NullPointerException, naming the missing ID, if the inflated
        // layout has no child with this ID.
        val composeView = ViewBindings.findChildViewById<ComposeView>(this, R.id.widget_collection_header_compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.widget_collection_header_compose_view)
            )
        binding = ComposeViewBinding(this, composeView)
    }

    /**
     * Resolved from the injector container on first access, which happens inside the Compose
     * content set by setup, not at construction.
     */
    private val viewBuilder: ViewBuilder by lazy(LazyResolver(Injector.container(), Unit, arrayOf<Any>()))

    @Composable
    fun HeaderComposable(headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo) {
        // A null radius falls back to the dimension resource; a radius of 12 becomes 12.dp.
        val cornerRadius = headerInfo.cornerRadius?.dp ?: dimensionResource(2131099751)
        val modifier = a_2.a(d_2.c(Modifier, 1.0f), headerInfo.aspectRatio)
        // Only the bottom corners are rounded
        val shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = cornerRadius,
            bottomStart = cornerRadius,
        )

        // Only an explicit false clips the image to the shape; true or null draws a 4.dp shadow in
        // that shape instead. The image has no content description.
        Image(
            painter = ImagePainters.painter(headerInfo.image),
            contentDescription = null,
            modifier = n_2.a(
                if (headerInfo.hasShadow == false) modifier.clip(shape) else modifier.shadow(4.dp, shape),
                SemanticsLambda(4),
            ),
            contentScale = i.a_2.a,
        )
    }

    // the name the compiled header content (HeaderComposable.java) calls it by
    @Composable
    fun renderHeader(headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo) = HeaderComposable(headerInfo)

    /**
     * Setup the view and render composable
     */
    fun setup(data: WidgetCollectionConfiguration.Instance.HeaderInfo) {
        // Calling setup again discards the previous content and renders the new header info.
        binding.composeView.setContent {
            viewBuilder.Render {
                HeaderComposable(
                    headerInfo = data,
                )
            }
        }
    }
}
