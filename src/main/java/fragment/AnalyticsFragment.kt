/*
 * Keeps the layout data both in a field and, as JSON, in the arguments. The layoutData getter
 * answers from the field and falls back to decoding the arguments once. The view binding lives
 * from onCreateView to onDestroyView, and the show and hide helpers act on it, so they may only
 * run while the view exists. Subclasses supply the decoding, the event id and the view model that
 * the widget collection comes from.
 */
package fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.lorroren.navigation.layout.RedirectionHash
import databinding.ScheduleItemDetailBinding
import detail.DetailViewData
import kotlinx.coroutines.launch
import model.SerializableModel
import viewmodels.ScheduleItemViewModelBase

/**
 * A detail screen shown from its layout data [D] and tracked under its event id: a loader until its
 * item arrives, then the item's name, subtitle and description, its schedule item row and its widget
 * collection. The data is kept encoded in the arguments, so a screen the system recreates (without
 * data) decodes it again with [decodeLayoutData].
 */
abstract class AnalyticsFragment<D : SerializableModel<*>>(data: D?) : Fragment() {
    private var data: D? = data

    init {
        // A fragment built with null data gets no arguments, so reading layoutData then throws
        // unless arguments were set some other way.
        if (data != null) arguments = Bundle().apply { putString(LAYOUT_DATA, data.toJson()) }
    }

    /**
     * Decodes at most once per instance and caches the result in data; a missing key throws from
     * requireNotNull.
     */
    val layoutData: D
        get() = data ?: decodeLayoutData(requireNotNull(requireArguments().getString(LAYOUT_DATA))).also { data = it }

    private var viewBinding: ScheduleItemDetailBinding? = null

    /** The screen's views, while it has them. */
    val binding: ScheduleItemDetailBinding get() = requireNotNull(viewBinding)

    /**
     * Receives the string that toJson produced for the data.
     */
    abstract fun decodeLayoutData(encodedData: String): D

    /** The redirection (feature and params) the screen shows. */
    open fun getRedirectionHash(): RedirectionHash? = null

    /** The name the screen's views are tracked under. */
    abstract fun getEventId(): String

    abstract fun getViewModel(): ScheduleItemViewModelBase<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScheduleItemDetailBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that binding throws once the view is gone, instead of returning views that
        // are no longer shown.
        viewBinding = null
    }

    /** Shows the back button in the activity's toolbar, which keeps the activity's title. */
    fun setupActivityToolbarWithHomeAndTitle() {
        // Does nothing outside an AppCompatActivity, and nothing when the activity has no action
        // bar.
        val activity = activity as? AppCompatActivity ?: return
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = activity.title
        }
    }

    fun clearLoaderAndErrorState() {
        binding.detailLoader.visibility = View.GONE
    }

    /** Shows [item]'s name, subtitle and description; with [append] the texts go under those shown. */
    fun insertSingleItem(item: DetailViewData<*>, append: Boolean) {
        fun TextView.show(text: CharSequence?) {
            // With append, when "A" is shown and "B" is given the result is "A\nB", and a null
            // given keeps "A". Without append, or with nothing shown yet, the given text replaces
            // what is shown, and null clears it.
            this.text = if (append && !this.text.isNullOrEmpty()) (if (text != null) TextUtils.concat(this.text, "\n", text) else this.text) else text
            // Hidden whenever the result is empty, so a null or empty text hides the view.
            visibility = if (this.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.detailTitle.show(item.name)
        binding.detailSubtitle.show(item.subtitle)
        binding.detailDescription.show(item.description)
    }

    /** Shows the widgets of the configuration's collection [widgetCollectionKey], if it has one. */
    fun observeWidgetCollection(widgetCollectionKey: String) {
        val widgets = getViewModel().widgetCollection(widgetCollectionKey)
        if (widgets.isEmpty()) return
        // Runs in the view's lifecycle scope, so the collection stops when the view is destroyed;
        // the collected values are ignored, and collecting only keeps the binding running.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.detailWidgetCollection.bind(null, widgets, this@AnalyticsFragment, getEventId()).collect {}
        }
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"
    }
}
