/*
 * Runs a local search over the layout data's entries: the layout data travels as JSON in the
 * arguments, the view model is created with those entries and holds the query, and performSearch
 * ranks the entries against the query and submits them to the adapter. The text watcher only
 * updates the query; the list changes when performSearch runs, once at view creation and again
 * from the editor action listener. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFragmentBinding
import app.di.get
import app.image.ImageService
import app.search.BackButtonClickListener
import app.search.DeferredViewAction
import app.search.ScrollToTopRunnable
import app.search.SearchEditorActionListener
import app.search.SearchEntryAdapter
import app.search2.SearchEntryViewDataComparator
import app.search2.SearchViewModel
import app.search2.SortKeyComparator
import app.search2.TieBreakComparator
import app.ui.binding.ArgsViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.lorroren.search.SearchLayoutData
import com.allevan.lorroren.search.logic.SearchEntry
import di.AppComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The search screen: the search field (the keyboard's search action runs the search), the back
 * button and the results of the layout data's search providers (SearchEntryAdapter's rows), the
 * entries with the most match strings containing the query first, then by title (every entry by
 * title while the query is empty). A tapped entry opens its route link; when nothing matches, the
 * layout data's empty-search image shows.
 */
class SearchFragment() : Fragment() {

    /**
     * Encodes with the AppComponent Json, the same one layoutData decodes with.
     */
    internal constructor(layoutData: SearchLayoutData) : this() {
        arguments = bundleOf(LAYOUT_DATA to json().encodeToString(SearchLayoutData.serializer(), layoutData))
    }

    /**
     * Throws if the arguments or the key are missing; a recreated fragment gets its arguments
     * back, so the no-argument constructor works only for a restore.
     */
    internal val layoutData: SearchLayoutData by lazy {
        json().decodeFromString(SearchLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    /**
     * ViewModelProvider returns the existing view model across configuration changes, so the
     * entries reach the factory only at first creation.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, ArgsViewModelFactory(layoutData.entries)).get(SearchViewModel::class.java)
    }

    private var binding: SearchFragmentBinding? = null
    /**
     * Set in onViewCreated; performSearch must not run before it.
     */
    private lateinit var adapter: SearchEntryAdapter

    /** The screen's views; fails while the fragment has none. */
    fun requireBinding(): SearchFragmentBinding = checkNotNull(binding) { "SearchFragment $this has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        // A tapped row opens its entry's route link through the RouteController, passing this
        // fragment.
        adapter = SearchEntryAdapter(layoutData.displayImages, { viewData: Any? ->
            AppComponent.get().get<RouteController>().openLink(this, (viewData as SearchEntry.ViewData).routeLink)
        }, viewLifecycleOwner.lifecycleScope)
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = adapter
        binding.backButton.setOnClickListener(BackButtonClickListener(this))
        // Set before the watcher is attached, so restoring the text does not write it back; the
        // query must hold a String or the cast fails.
        binding.searchField.setText(viewModel.query.value as String)
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.query.value = s.toString()
            }
        })
        binding.searchField.setOnEditorActionListener(SearchEditorActionListener(this))
        // Posted, so it runs on the field's message queue after this setup returns.
        binding.searchField.post(DeferredViewAction(binding.searchField, 0))
        val imageService = AppComponent.get().get<ImageService>()
        viewLifecycleOwner.lifecycleScope.launch {
            imageService.loadImageDrawable(layoutData.emptySearchImage, true, true, null).collect { result ->
                binding.emptyImage.setImageDrawable((result as app.image.ImageResult).drawable)
            }
        }
        // Shows results for the restored query right away, now that the adapter is set.
        performSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding, and so performSearch, throws until the next view is created.
        binding = null
    }

    /** Shows the entries the query in the field finds, and scrolls the list back to the first. */
    fun performSearch() {
        val results = matching(viewModel.query.value as String)
        adapter.submitList(results, ScrollToTopRunnable(this))
        requireBinding().emptyImage.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun matching(query: String): List<SearchEntry.ViewData> {
        // Example: " Jazz " becomes "jazz", so an entry matching "Jazz Night", "jazz bar" and
        // "Rock" counts 2; entries that count 0 are dropped.
        val needle = query.trim().lowercase()
        val entries = viewModel.entries.filterIsInstance<SearchEntry>()
        // An empty or blank query keeps every entry, sorted by the view data comparator.
        if (needle.isEmpty()) {
            return entries.map { it.viewData }.sortedWith(SearchEntryViewDataComparator<Any>())
        }
        return entries.map { entry -> Pair(entry.matches.count { it.lowercase().contains(needle) }, entry) }
            .filter { it.first > 0 }
            .sortedWith(TieBreakComparator(SortKeyComparator(0), 0))
            .map { it.second.viewData }
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"

        fun json(): Json = AppComponent.get().get<Json>()
    }
}
