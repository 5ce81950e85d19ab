/*
 * Shows a sample layout: the layout data travels as JSON in the fragment arguments, encoded by the
 * data constructor and decoded lazily on first use, so the framework's no-argument recreation
 * finds it again. onCreateView builds an image above a text in code, and onViewCreated fills the
 * image from the image service for as long as the view lives.
 */
package sampleui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageService
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.sample.SampleLayoutData
import di.AppComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The sample screen: the content image named by the layout data's image name above its text. The
 * layout data is kept in the arguments, so the screen is rebuilt with it.
 */
class SampleFragment() : Fragment() {

    /**
     * Encodes with the AppComponent Json, the same one layoutData decodes with.
     */
    constructor(layoutData: SampleLayoutData) : this() {
        arguments = bundleOf(LAYOUT_DATA to json().encodeToString(SampleLayoutData.serializer(), layoutData))
    }

    /**
     * Throws if the arguments or the key are missing, so only the data constructor, or a restore
     * of its arguments, yields a usable fragment.
     */
    val layoutData: SampleLayoutData by lazy {
        json().decodeFromString(SampleLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The image must stay the first child: onViewCreated finds it with getChildAt(0).
            addView(ImageView(context).apply { contentDescription = layoutData.imageName })
            addView(TextView(context).apply { text = layoutData.text })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = (view as ViewGroup).getChildAt(0) as ImageView
        val imageService = AppComponent.get().get<ImageService>()
        // Tied to the view lifecycle, so collection stops when the view is destroyed; each result
        // replaces the previous drawable.
        viewLifecycleOwner.lifecycleScope.launch {
            // a missing image is answered with a placeholder result rather than an error
            imageService.loadImageDrawable(layoutData.imageName, true, true, null).collect { result ->
                imageView.setImageDrawable((result as app.image.ImageResult).drawable)
            }
        }
    }

    companion object {
        private const val LAYOUT_DATA = "layoutData"

        private fun json(): Json = AppComponent.get().get<Json>()
    }
}
