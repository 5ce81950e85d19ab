package viewutils

import app.translation.TextTranslator

/** The content's text for [key], else the key itself. */
fun TextTranslator.translate(key: String): String = translateOrKey(key)
