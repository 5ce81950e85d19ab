package app.translation

/** The translator of the app's localization keys, as the tab bar names it. */
typealias Localizer = TextTranslator
