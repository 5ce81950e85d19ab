/*
 * A root style node with an empty path. Its Styles build a TextStyle by asking a new
 * TextStyleSubsystem for the fonts under a name, with a preset key as the fallback.
 */
package styling

import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem

/** The theme's text styles from their root, as the project picker reads them. */
object StyleRegistry {
    val textStyles: Styles = Styles(emptyList())

    /** A node whose children have the theme's style, else their preset's. */
    class Styles(override val path: List<String>) : TextStyleSubsystem.Node {
        fun style(name: String, preset: TextStyle.Preset): TextStyle = TextStyle(TextStyleSubsystem(this).fonts(name, preset.key))

        // When the given style's preset is null, orEmpty passes an empty fallback, and the new
        // style keeps that null preset.
        fun style(name: String, preset: TextStyle): TextStyle =
            TextStyle(TextStyleSubsystem(this).fonts(name, preset.preset.orEmpty()), preset.preset)
    }
}

/** The theme's text styles, under the name the project switching screen reads them by. */
typealias Styling = StyleRegistry
