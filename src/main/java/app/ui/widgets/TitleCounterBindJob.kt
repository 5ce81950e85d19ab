/*
 * Shows a counter's value in a widget's text view, styling it and choosing colors by whether the
 * count is zero. The outer invoke reads the count on the caller's dispatcher, then hands a
 * snapshot of it to CounterTextUpdate, which is run on the main dispatcher because it changes the
 * view. With no counter, the view is left as it was.
 */
package app.ui.widgets

import com.google.android.material.textview.MaterialTextView
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.color.palette.ColorSet
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lorroren.ColorResolver
import app.text.applyTextStyle
import di.AppComponent as ThemeState

class TitleCounterBindJob(
    private val widget: TitleCounterWidget,
    private val counter: Counter<*>?,
    private val textStyleSubsystem: TextStyleSubsystem,
    private val colorSet: ColorSet,
) {
    class CounterTextUpdate(
        private val view: MaterialTextView?,
        private val textStyleSubsystem: TextStyleSubsystem,
        private val count: Int,
        private val colorSet: ColorSet,
    ) {
        fun invoke() {
            // The view must be present by the time this runs; a null one throws here.
            val view = view!!

            val resolve = textStyleSubsystem.get("counter", TextStyle.Variant.headlineM)

            applyTextStyle(view, resolve)

            // A zero count uses the main colors, any other count the secondary ones
            if (count == 0) {
                // Each color is resolved from the current theme at a path under the color set,
                // with a default used as fallback; a count of 0 reads the main "label" and
                // "background" paths.
                view.setTextColor(
                    ColorResolver.resolveColor(
                        ThemeState.current(),
                        colorSet.colors.main.buildPath("label"),
                        ColorNode.defaultColors().label.standard,
                    ),
                )
                view.background.setTint(
                    ColorResolver.resolveColor(
                        ThemeState.current(),
                        colorSet.colors.main.buildPath("background"),
                        ColorNode.defaultColors().surface.muted,
                    ),
                )
            } else {
                view.setTextColor(
                    ColorResolver.resolveColor(
                        ThemeState.current(),
                        colorSet.colors.secondary.buildPath("label"),
                        ColorNode.defaultColors().label.standard,
                    ),
                )
                // Non-zero counts fall back to the accent base instead of the muted surface, so a
                // count of 3 stands out while 0 stays muted.
                view.background.setTint(
                    ColorResolver.resolveColor(
                        ThemeState.current(),
                        colorSet.colors.secondary.buildPath("background"),
                        ColorNode.defaultColors().accent.base,
                    ),
                )
            }

            // The text is set after styling and tinting, so the new number appears already styled.
            view.text = count.toString()
        }
    }

    suspend fun invoke(scope: CoroutineScope) {
        val textView = widget.binding.counterView

        // Returning here, after the binding is read, leaves the view untouched when there is no
        // counter.
        val counter = counter ?: return

        val count = counter.count(null)

        val update = CounterTextUpdate(textView, textStyleSubsystem, count, colorSet)

        // View changes must happen on the main thread; this suspends until the update has run.
        withContext(Dispatchers.Main) { update.invoke() }
    }
}
