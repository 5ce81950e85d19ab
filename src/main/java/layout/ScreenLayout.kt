package layout

/** The screen an action carries (the actions' name for [screen.ScreenLayout]). */
typealias ScreenLayout = screen.ScreenLayout
