package text

import app.translation.TextTranslator

/** The content's text for [key], else the key itself. */
operator fun TextTranslator.invoke(key: String): String = translateOrKey(key)
