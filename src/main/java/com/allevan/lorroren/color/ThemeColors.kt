package com.allevan.lorroren.color

import app.color.ColorsProvider
import app.di.get
import di.AppComponent

/**
 * The configured theme's colours, as screens read them.
 */
object ThemeColors {
    /** The theme's default status bar style. */
    @JvmStatic
    fun statusBar(): DefaultColors.StatusBar = AppComponent.get().get<ColorsProvider>().colors.statusBar
}
