package I6

/** The app's translator under the package Ob's BindingFactory imports it from. */
typealias TextTranslator = app.translation.TextTranslator
