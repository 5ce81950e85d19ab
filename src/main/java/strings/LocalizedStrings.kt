/*
 * Static entry points for Java callers: three names all reach translateOrKey, and a fourth
 * forwards a child-view lookup to ViewBindings.
 */
package strings

import android.view.View
import androidx.viewbinding.ViewBindings
import app.translation.TextTranslator

/** Looks a text up by its localization key; a key without a translation shows as itself. */
object LocalizedStrings {
    /**
     * JvmStatic lets Java call LocalizedStrings.get directly, without going through INSTANCE.
     */
    @JvmStatic
    fun get(translator: TextTranslator, key: String): String = translator.translateOrKey(key)

    // the name the image widget translates its accessibility label by
    @JvmStatic
    fun translate(translator: TextTranslator, key: String): String = get(translator, key)

    // the name the view models use
    @JvmStatic
    fun localize(translator: TextTranslator, key: String): String = get(translator, key)

    // the name the tag pills find their title view by
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
