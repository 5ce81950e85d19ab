@file:JvmName("StyledText")

package common

import android.text.Html

/** A text written in the content's HTML subset, with its styles (bold, links, paragraphs...). */
fun styledText(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).trim()
