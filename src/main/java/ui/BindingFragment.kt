/*
 * Keeps a screen's layout data both in memory and as JSON in the fragment's arguments, so that
 * data can decode it again after the system rebuilds the fragment with only its arguments. The
 * view is the subclass's binding root. Once the view exists, the window's status bar takes the
 * colour the subclass chooses.
 */
package ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.layout.LayoutData

/**
 * A screen shown from its layout data through its view binding. The data is kept encoded in the
 * arguments, so a screen the system recreates (without data) decodes it again with [decodeData].
 */
abstract class BindingFragment<B : ViewBinding, D : LayoutData>(initialData: D?) : Fragment() {
    private var layoutData: D? = initialData

    init {
        // Runs only when data is given; a fragment the system recreates has no initial data and
        // keeps the arguments it was restored with.
        if (initialData != null) arguments = Bundle().apply { putString(DATA_KEY, initialData.toJson()) }
    }

    abstract val binding: B

    @Suppress("UNCHECKED_CAST")
    val data: D
        get() = layoutData ?: (decodeData(requireNotNull(requireArguments().getString(DATA_KEY))) as D).also { layoutData = it }

    abstract fun decodeData(encodedData: String): LayoutData

    /** The status bar's colour while the screen shows. */
    open fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment has no activity or the activity has no window.
        activity?.window?.statusBarColor = getStatusBarColor()
    }

    private companion object {
        const val DATA_KEY = "layoutData"
    }
}
