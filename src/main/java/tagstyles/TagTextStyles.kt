/*
 * Holds a single scheme whose path is tags then pill, exposed to Java as a static field.
 */
package tagstyles

import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme

/** The text styles of the tag pills (tags.pill in the theme's text styles). */
object TagTextStyles {
    @JvmField
    val scheme: TextStyleScheme = TextStyleScheme(listOf("tags", "pill"))
}
