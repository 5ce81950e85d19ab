@file:JvmName("Translate")

package app.localization

import app.translation.TextTranslator

/** The translation of a key that may be absent: null for a null key or a key with no translation. */
fun TextTranslator.translateOrNull(key: String?): String? = key?.let { translate(it) }

/** The translation of a key that may be absent, or the key itself when it has none. */
fun TextTranslator.translate(key: String?): String? = key?.let { translateOrKey(it) }
