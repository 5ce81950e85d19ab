package i18n

/** The content's texts, under the name the project switching screen reads them by. */
typealias StringProvider = app.translation.TextTranslator
