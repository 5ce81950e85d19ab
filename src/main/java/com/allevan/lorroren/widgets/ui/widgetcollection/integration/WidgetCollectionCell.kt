/*
 * Binds a cell holding a nested widget collection and an empty-state image. bind launches a job on
 * the fragment's view lifecycle scope. While the fragment is STARTED, that job binds the inner
 * collection and shows the empty-state view whenever the collection reports that nothing is shown.
 * The job goes into disposables, which is the same list passed down as jobs.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.DividerDecoration
import app.ui.binding.ViewUtils
import app.ui.viewbinding.WidgetCollectionBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import widgets.DisposableViewHolder

class WidgetCollectionCell(
    private val binding: WidgetCollectionBinding,
) : DisposableViewHolder(binding.root) {

    init {
        // Stops the inner list from nested scrolling with its scrolling parent.
        binding.widgetCollection.isNestedScrollingEnabled = false
    }

    fun bind(
        widgetItems: List<WidgetCollectionView.WidgetItem>,
        origin: Fragment,
        screenName: String,
        backgroundDrawableInfo: DividerDecoration.DividerInfo?,
        disableStartInset: Boolean,
        disableEndInset: Boolean,
    ) {
        disposables.add(
            origin.viewLifecycleOwner.lifecycleScope.launch {
                // Rebinds each time the fragment reaches STARTED and cancels when it drops below
                // STARTED; the scope belongs to the view lifecycle owner, but the state watched is
                // the fragment's own lifecycle.
                origin.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    binding
                        .widgetCollection
                        .bind(
                            widgetItems = widgetItems,
                            origin = origin,
                            screenName = screenName,
                            startInset = if (disableStartInset) null else 0,
                            endInset = if (disableEndInset) null else 0,
                            jobs = disposables,
                        )
                        .collectLatest { isNotEmpty ->
                            // Show the empty state only when nothing is displayed and one is configured
                            if (isNotEmpty.not() && backgroundDrawableInfo != null) {
                                binding.emptyState.apply {
                                    setImageDrawable(backgroundDrawableInfo.drawable)
                                    // Throws ClassCastException unless emptyState's layout params
                                    // are FrameLayout.LayoutParams; setPadding below resolves to
                                    // emptyState itself, not to the params.
                                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                                        if (backgroundDrawableInfo.useInset) {
                                            width = ViewGroup.LayoutParams.MATCH_PARENT
                                            // A null inset keeps the current padding, while an
                                            // inset of 16 pads dpToPx(16) pixels on the left and
                                            // right.
                                            backgroundDrawableInfo.inset?.let { insetValue ->
                                                ViewUtils.dpToPx(insetValue.toInt()).let { inset ->
                                                    setPadding(inset, 0, inset, 0)
                                                }
                                            }
                                        } else {
                                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                                            // Clears any padding that an earlier bind's inset may
                                            // have left.
                                            setPadding(0, 0, 0, 0)
                                        }
                                    }
                                }
                                binding.emptyState.visibility = View.VISIBLE
                            } else {
                                binding.emptyState.visibility = View.GONE
                            }
                        }
                }
            },
        )
    }

    companion object
}
