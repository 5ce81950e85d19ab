package layout

/** The screen a state belongs to (the states' name for [screen.ScreenLayout]). */
typealias Fragment = screen.ScreenLayout
