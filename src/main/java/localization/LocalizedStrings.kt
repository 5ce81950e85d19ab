/*
 * All four public names end in localize, which asks the translator and falls back to the key when
 * it gets null; a key with no translation comes back unchanged.
 */
package localization

import app.translation.TextTranslator

/**
 * The app's texts by key: the translator's string for the current locale, or the key itself when
 * there is none (so a literal value such as a URL passes through).
 */
object LocalizedStrings {
    /**
     * The elvis fallback means this result is never null, even when the translator's is.
     */
    @JvmStatic
    fun localize(translator: TextTranslator, key: String): String = translator.translate(key) ?: key

    // the name some callers use for localize
    @JvmStatic
    fun translate(translator: TextTranslator, key: String): String = localize(translator, key)

    /** [translate] of a key that may be missing: null stays null. */
    @JvmStatic
    fun translateNullable(translator: TextTranslator, key: String?): String? = key?.let { localize(translator, it) }

    // the name some callers use for localize
    @JvmStatic
    fun getString(translator: TextTranslator, key: String): String = localize(translator, key)

    // the name some callers use for localize
    @JvmStatic
    fun resolve(translator: TextTranslator, key: String): String = localize(translator, key)
}
