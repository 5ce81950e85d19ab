/*
 * Shows a list of tags in a recycler view hosted inside a linear layout. Call setup before
 * setTags, because setTags goes through the lateinit adapter that setup creates.
 */
package com.allevan.lorroren.tags.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allevan.lorroren.R
import com.allevan.lorroren.tags.DisplayableTag
import tags.TagAdapter
import tags.TagColorScheme
import app.ui.binding.SpacingItemDecoration
import app.ui.binding.ViewUtils
import app.ui.viewbinding.RecyclerViewBinding

class TagDisplayView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding: RecyclerViewBinding
    lateinit var adapter: TagAdapter

    init {
        // The view is inflated with attachToRoot false and then added by hand, so the binding
        // wraps the inflated view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_view, this, false)
        addView(view)
        binding = RecyclerViewBinding.bind(view)
        binding.root.addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(8)))
    }

    fun setTags(tags: List<DisplayableTag>) {
        // This throws if setup has not run yet, since the adapter is lateinit.
        adapter.submitList(tags)
    }

    fun setup(color: TagColorScheme) {
        val adapter = TagAdapter(color)
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
    }
}
