/*
 * Styles the toolbar from a screen's top bar data. setUp colours the background and the title
 * text, then sets the title, translated when a TextTranslator can be injected.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.lorroren.ColorResolver
import app.translation.TextTranslator
import com.allevan.lorroren.color.AppColors
import com.allevan.lorroren.color.TopBarColors
import com.allevan.lorroren.topbar.TopBarData
import di.AppComponent
import di.injectOrNull

/**
 * The top bar of the app's screens (declared in their layouts), with the screen's title and its
 * buttons on either [Side].
 */
class KibaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    /** The side of the bar a button sits on. */
    enum class Side { LEFT, RIGHT }

    /**
     * Shows a screen's configured top bar: its title, translated, in the theme's top bar colours
     * (screen.topBar.background / title). Its buttons wait for toolbar.ToolbarLayoutBinder, which
     * is not in the build.
     */
    fun setUp(topBar: TopBarData, fragment: Fragment) {
        // The colours are read from AppColors.current on each call, so the bar takes whatever
        // colours are current when setUp runs.
        val colors = TopBarColors(AppColors.current)
        // Each colour is resolved through the app component by the path TopBarColors builds for
        // that name, with the colour TopBarColors holds passed along. The title colour on the next
        // line is resolved the same way.
        setBackgroundColor(ColorResolver.resolveColor(AppComponent.get(), colors.buildPath("background"), colors.background))
        setTitleTextColor(ColorResolver.resolveColor(AppComponent.get(), colors.buildPath("title"), colors.title))
        // A null title clears the toolbar's title. Without an injectable translator, the chain
        // gives null and the title is shown as given; with one, translateOrKey's result is shown.
        title = topBar.title?.let { injectOrNull<TextTranslator>()?.translateOrKey(it) ?: it }
    }
}
