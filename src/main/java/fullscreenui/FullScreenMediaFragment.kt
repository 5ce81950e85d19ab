/*
 * Encodes the layout data into the arguments at construction and decodes it lazily on first use,
 * both through the app's Json. The view is a plain ImageView made in code. Once the view exists,
 * the image service's results for the identifier are collected, and each result's drawable
 * replaces the last.
 */
package fullscreenui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageService
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import di.AppComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The full-screen media screen: the content image named by the layout data's identifier, fitted
 * to a black screen. The layout data is kept in the arguments, so the screen is rebuilt with it.
 */
class FullScreenMediaFragment() : Fragment() {

    /**
     * The no-argument constructor remains for the system to recreate the fragment; this one only
     * adds the arguments.
     */
    constructor(layoutData: FullScreenMediaLayoutData) : this() {
        arguments = bundleOf(LAYOUT_DATA to json().encodeToString(FullScreenMediaLayoutData.serializer(), layoutData))
    }

    /**
     * First read in onCreateView; it throws when there are no arguments or the key is absent.
     */
    val layoutData: FullScreenMediaLayoutData by lazy {
        json().decodeFromString(FullScreenMediaLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Scales the whole image into the screen while keeping its proportions, so the black
            // background shows around it.
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            contentDescription = layoutData.identifier
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageService = AppComponent.get().get<ImageService>()
        // Tied to the view's lifecycle, so loading stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // a missing image is answered with a placeholder result rather than an error
            imageService.loadImageDrawable(layoutData.identifier, true, true, null).collect { result ->
                (view as ImageView).setImageDrawable((result as app.image.ImageResult).drawable)
            }
        }
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"

        fun json(): Json = AppComponent.get().get<Json>()
    }
}
