package search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageService
import app.search2.SearchViewModel
import app.ui.binding.ArgsViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.lorroren.search.SearchLayoutData
import com.allevan.lorroren.search.logic.SearchEntry
import di.AppComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The search screen: the entries of the layout data's search providers whose match strings contain
 * the typed query (every entry while the query is empty). A tapped entry opens its route link; when
 * nothing matches, the layout data's empty-search image shows.
 */
class SearchFragment() : Fragment() {

    internal constructor(layoutData: SearchLayoutData) : this() {
        arguments = bundleOf(LAYOUT_DATA to json().encodeToString(SearchLayoutData.serializer(), layoutData))
    }

    internal val layoutData: SearchLayoutData by lazy {
        json().decodeFromString(SearchLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, ArgsViewModelFactory(layoutData.entries)).get(SearchViewModel::class.java)
    }

    private lateinit var results: LinearLayout
    private lateinit var emptyImage: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        emptyImage = ImageView(context).apply { contentDescription = layoutData.emptySearchImage }
        val query = EditText(context).apply {
            setText(viewModel.query.value as String)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.query.value = s.toString()
                }
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(results)
            addView(emptyImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageService = AppComponent.get().get<ImageService>()
        viewLifecycleOwner.lifecycleScope.launch {
            imageService.loadImageDrawable(layoutData.emptySearchImage, true, true, null).collect { result ->
                emptyImage.setImageDrawable((result as app.image.ImageResult).drawable)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.query.collect { query -> show(matching(query as String)) }
        }
    }

    private fun matching(query: String): List<SearchEntry> {
        val needle = query.trim().lowercase()
        return viewModel.entries.filterIsInstance<SearchEntry>().filter { entry ->
            needle.isEmpty() || entry.matches.any { it.lowercase().contains(needle) }
        }
    }

    private fun show(entries: List<SearchEntry>) {
        results.removeAllViews()
        for (entry in entries) {
            val viewData = entry.viewData as SearchEntry.ViewData.TitleSubtitle
            results.addView(TextView(requireContext()).apply {
                text = listOfNotNull(viewData.title, viewData.subtitle).joinToString("\n")
                setOnClickListener {
                    AppComponent.get().get<RouteController>().openLink(this@SearchFragment, viewData.routeLink)
                }
            })
        }
        emptyImage.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"

        fun json(): Json = AppComponent.get().get<Json>()
    }
}
