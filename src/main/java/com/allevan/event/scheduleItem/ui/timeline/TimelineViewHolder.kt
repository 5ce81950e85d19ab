/*
 * Binds one timeline event to its title and subtitle views and builds the item's background
 * drawable. Both texts switch between the theme's highlighted and regular text styles. Typefaces
 * and colors are resolved lazily once per holder and reused on later binds, while text sizes are
 * looked up on every bind. createBackground returns a flat rounded shape for unfocused items, and
 * otherwise a pressed-state selector over two gradient layer drawables that differ only in border
 * colour.
 */
package com.allevan.event.scheduleItem.ui.timeline

import app.databinding.TimelineEventItemBinding
import di.AppComponent
import dates.DateTimes as TimeFormatting
import app.lorroren.ColorResolver
import app.lorroren.LorroRen
import app.theme2.StatefulColorStyle
import app.timezone.TimeZoneProvider
import app.ui.binding.ViewUtils
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import java.time.format.FormatStyle

/**
 * Simple recycler view holder for a timeline event item.
 */
internal class TimelineViewHolder(val binding: TimelineEventItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each lazy style lookup runs at most once per holder, on the first bind that needs it, using
     * the root view's context.
     */
    private val highlightedTitleTypeface: Typeface by lazy {
        LorroRen.theme.textStyles.highlighted.style("title", TextStyle.Type.headlineM).typeface(binding.root.context)
    }
    private val titleTypeface: Typeface by lazy {
        LorroRen.theme.textStyles.regular.style("title", TextStyle.Type.headlineM).typeface(binding.root.context)
    }
    private val highlightedTitleColor: Int by lazy {
        LorroRen.theme.textStyles.highlighted.style("title", TextStyle.Type.headlineM).color
    }
    private val titleColor: Int by lazy { LorroRen.theme.textStyles.regular.style("title", TextStyle.Type.headlineM).color }
    private val highlightedSubtitleTypeface: Typeface by lazy {
        LorroRen.theme.textStyles.highlighted.style("subtitle", TextStyle.Type.bodyS).typeface(binding.root.context)
    }
    private val subtitleTypeface: Typeface by lazy {
        LorroRen.theme.textStyles.regular.style("subtitle", TextStyle.Type.bodyS).typeface(binding.root.context)
    }
    private val highlightedSubtitleColor: Int by lazy {
        LorroRen.theme.textStyles.highlighted.style("subtitle", TextStyle.Type.bodyS).color
    }
    private val subtitleColor: Int by lazy {
        LorroRen.theme.textStyles.regular.style("subtitle", TextStyle.Type.bodyS).color
    }

    /**
     * Bind the event item to the view and set the required bindings.
     *
     * @param event the given event item.
     * @param timeZoneProvider the current time zone provider.
     */
    fun bind(event: TimelineAdapter.TimelineEvent, timeZoneProvider: TimeZoneProvider) {
        with(binding.title) {
            text = event.title
            // Every branch sets all three attributes, so a recycled holder never keeps the look of
            // a previously bound event.
            if (event.isHighlighted) {
                setTextColor(highlightedTitleColor)
                typeface = highlightedTitleTypeface
                textSize = LorroRen.theme.textStyles.highlighted.style("title", TextStyle.Type.headlineM).size
            } else {
                setTextColor(titleColor)
                typeface = titleTypeface
                textSize = LorroRen.theme.textStyles.regular.style("title", TextStyle.Type.headlineM).size
            }
        }

        val style = FormatStyle.SHORT
        val startTime = TimeFormatting.format(event.startTime, null, style, timeZoneProvider.getZoneId())
        // When endTime is null the subtitle shows only the start time; otherwise it shows start
        // and end joined by " - ", both in SHORT style in the provider's zone.
        val endTime = event.endTime?.let { " - " + TimeFormatting.format(it, null, style, timeZoneProvider.getZoneId()) } ?: ""
        with(binding.subtitle) {
            text = startTime + endTime
            if (event.isHighlighted) {
                setTextColor(highlightedSubtitleColor)
                typeface = highlightedSubtitleTypeface
                textSize = LorroRen.theme.textStyles.highlighted.style("subtitle", TextStyle.Type.bodyS).size
            } else {
                setTextColor(subtitleColor)
                typeface = subtitleTypeface
                textSize = LorroRen.theme.textStyles.regular.style("subtitle", TextStyle.Type.bodyS).size
            }
        }
    }

    fun createBackground(colorStyle: StatefulColorStyle, color: Int, unfocused: Boolean): Drawable {
        // The unfocused shape is filled from the style's colour list, with a 1 dp border in the
        // given colour and 4 dp corners.
        if (unfocused) {
            return GradientDrawable().apply {
                setColor(colorStyle.colorList)
                setStroke(ViewUtils.dpToPx(1f), color)
                cornerRadius = ViewUtils.dpToPxFloat(4f)
            }.mutate()
        } else {
            // mutate gives this drawable its own state, so recolouring it does not change other
            // drawables loaded from the same resource. Each gradient runs color, color,
            // transparent and fades out at its end.
            return with(ContextCompat.getDrawable(binding.root.context, com.allevan.event.scheduleItem.ui.timeline.R.drawable.item_gradient_border_background)?.mutate() as LayerDrawable) {
                (findDrawableByLayerId(com.allevan.event.scheduleItem.ui.timeline.R.id.gradient_background) as GradientDrawable).setColors(intArrayOf(color, color, Color.TRANSPARENT))
                (findDrawableByLayerId(com.allevan.event.scheduleItem.ui.timeline.R.id.gradient_border) as GradientDrawable).setColors(intArrayOf(ColorResolver.resolve(AppComponent.get(), colorStyle.colorKey("normal"), colorStyle.normalColor), ColorResolver.resolve(AppComponent.get(), colorStyle.colorKey("normal"), colorStyle.normalColor), Color.TRANSPARENT))
                // This copy takes the style's normal border colour and serves as the default
                // state.
                val borderState = this

                // A second, separately mutated copy takes the pressed border colour.
                with(ContextCompat.getDrawable(binding.root.context, com.allevan.event.scheduleItem.ui.timeline.R.drawable.item_gradient_border_background)?.mutate() as LayerDrawable) {
                    (findDrawableByLayerId(com.allevan.event.scheduleItem.ui.timeline.R.id.gradient_background) as GradientDrawable).setColors(intArrayOf(color, color, Color.TRANSPARENT))
                    (findDrawableByLayerId(com.allevan.event.scheduleItem.ui.timeline.R.id.gradient_border) as GradientDrawable).setColors(intArrayOf(ColorResolver.resolve(AppComponent.get(), colorStyle.colorKey("pressed"), colorStyle.pressedColor), ColorResolver.resolve(AppComponent.get(), colorStyle.colorKey("pressed"), colorStyle.pressedColor), Color.TRANSPARENT))
                    val backgroundState = this

                    // StateListDrawable uses the first entry that matches, so the pressed state
                    // must be added before the enabled state or a pressed, enabled view would show
                    // the normal border.
                    StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_pressed), backgroundState)
                        addState(intArrayOf(android.R.attr.state_enabled), borderState)
                    }
                }
            }
        }
    }
}
