/*
 * Draws a checkable card with a two-line date label. Tapping the card toggles the checked state,
 * pushes it into every checkable descendant, and then fires this view's own click listener so that
 * a parent picker can react. Each checked change rebuilds the drawable state, which adds
 * state_checked and reapplies the selected or unselected text styles. Colors are set once from the
 * theme at construction, and setDate fills in the text.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.children
import app.event.bindings.EnabledAttributes
import app.lorroren.ColorResolver
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.textstyle.subsystem.TextStyleToken
import databinding.DatePickerButtonBinding
import app.schedule.datepicker.DatePickerViewData
import di.AppComponent
import styling.applyTextStyle
import theme.Theme
import app.textstyles.TextStyles
import ui2.setDebouncedOnClickListener

internal class DatePickerButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0), Checkable {
    /**
     * Inflated without attaching, so init must add the root itself before anything inside it is
     * shown.
     */
    private val binding: DatePickerButtonBinding = DatePickerButtonBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Backing value for Checkable; it decides both the text styles and whether state_checked is
     * merged into the drawable state.
     */
    private var checked = false

    init {
        addView(binding.root)
        // Reads the first enabled attribute; when the XML does not set it, the current isEnabled
        // is kept.
        context.theme.obtainStyledAttributes(attrs, EnabledAttributes.enabledAttrs, 0, 0).use {
            isEnabled = it.getBoolean(0, isEnabled)
        }
        with(Theme.colors) {
            val textColor = datePicker.text.toColorStateList()
            binding.topLine.setTextColor(textColor)
            binding.bottomLine.setTextColor(textColor)
            with(datePicker) {
                // The card color is the result of e0_2.f on the theme picker background and on the
                // button background resolved from the "background" key path, which falls back to
                // the default picker button background.
                binding.card.setCardBackgroundColor(
                    e0_2.f(
                        backgroundColor(),
                        ColorResolver.resolve(
                            AppComponent.instance(),
                            button.keyPath("background"),
                            ColorNode.defaults().pickers.buttonBackground,
                        ),
                    ),
                )
            }
        }
        // The 1000 ms debounce drops repeat taps. The toggle runs before performClick. In
        // FiniteDatePicker the click handler then calls onDayFocused, which sets checked again
        // from the date match, so the final state is the match result and not the toggle.
        binding.card.setDebouncedOnClickListener(1000) {
            toggle()
            // the card takes the touch: the button's own listener (the picker's) hears it too
            performClick()
        }
        // Applies the unchecked styles at the start, because checked begins false.
        updateTextStyles()
        isClickable = true
        isFocusable = true
    }

    override fun isChecked(): Boolean = checked

    /**
     * Asks super for one extra slot so that CHECKED_STATE fits when merged. Text styles are also
     * reapplied here, so every refreshDrawableState restyles the labels as well.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        updateTextStyles()
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    /**
     * Children are updated on every call, but the drawable state refreshes only when the value
     * actually changes.
     */
    override fun setChecked(checked: Boolean) {
        setCheckedRecursively(this, checked)
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    @Suppress("LocalVariableName")
    fun setDate(
        dateViewData: DatePickerViewData,
    ) {
        (binding.topLine).text = dateViewData.topLine
        (binding.bottomLine).text = dateViewData.bottomLine
        binding.card.contentDescription = dateViewData.contentDescription
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * Checked uses captionL for the top line and unchecked uses captionS; the bottom line defaults
     * to titleS in both cases unless the style token for that key overrides it.
     */
    private fun updateTextStyles() {
        val dateButton = TextStyles.current.schedule.dateButton
        if (checked) {
            binding.topLine.applyTextStyle(
                dateButton.selected.style("topLine", TextStyleToken.Defaults.captionL),
            )
            binding.bottomLine.applyTextStyle(
                dateButton.selected.style("bottomLine", TextStyleToken.Defaults.titleS),
            )
        } else {
            binding.topLine.applyTextStyle(
                dateButton.unselected.style("topLine", TextStyleToken.Defaults.captionS),
            )
            binding.bottomLine.applyTextStyle(
                dateButton.unselected.style("bottomLine", TextStyleToken.Defaults.titleS),
            )
        }
    }

    private companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)

        // Checks the checkable children, then descends into the child groups.
        private fun setCheckedRecursively(group: ViewGroup, checked: Boolean) {
            group.children
                .filterIsInstance<Checkable>()
                .forEach { it.isChecked = checked }
            group.children
                .filterIsInstance<ViewGroup>()
                .forEach { setCheckedRecursively(it, checked) }
        }
    }
}
