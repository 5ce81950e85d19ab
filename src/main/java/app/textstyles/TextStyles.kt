package app.textstyles

import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem

/** The app's text styles: the theme's style of a node, else its preset's. */
object TextStyles {
    val subsystem: Subsystem = Subsystem(emptyList())

    class Subsystem(override val path: List<String>) : TextStyleSubsystem.Node {
        fun style(name: String, preset: TextStyle.Preset): TextStyle = TextStyle(TextStyleSubsystem(this).fonts(name, preset.key))
    }
}
