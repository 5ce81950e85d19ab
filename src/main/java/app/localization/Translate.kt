@file:JvmName("Translate")

package app.localization

import app.translation.TextTranslator

/** The translation of a key that may be absent: null for a null key. */
fun TextTranslator.translateOrNull(key: String?): String? = key?.let { translate(it) }

/** The translation of a key that may be absent (null for a null key). */
fun TextTranslator.translate(key: String?): String? = translateOrNull(key)
