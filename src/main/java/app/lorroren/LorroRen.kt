/*
 * Serves timeline text styles from a fixed tree of objects. theme.textStyles holds two Nodes,
 * regular and highlighted, each with its style path and an optional colour prefix. Node.style
 * builds a Style from three parts: fonts that TextStyleSubsystem looks up under that node, a
 * colour resolved through ColorResolver against the app component, and the preset's size. Nothing
 * is cached, so every style call looks the theme up again.
 */
package app.lorroren

import android.content.Context
import android.graphics.Typeface
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import di.AppComponent
import theme.Theme

/**
 * The theme as the schedule's timeline reads it: the text styles of its events, regular or
 * highlighted (an item in "MySchedule"). A style's fonts are the theme's text styles' at
 * `timeline.cell` (`timeline.cell.highlighted`), else its preset's; its colour the theme's colour
 * of the same name (`highlighted.<name>` when highlighted), else the default text colours; its
 * size its preset's. The node names are guessed.
 */
object LorroRen {
    @JvmField val theme: ThemeStyles = ThemeStyles()

    class ThemeStyles {
        @JvmField val textStyles: TimelineTextStyles = TimelineTextStyles()
    }

    class TimelineTextStyles {
        @JvmField val regular: Node = Node(listOf("timeline", "cell"), null)
        @JvmField val highlighted: Node = Node(listOf("timeline", "cell", "highlighted"), "highlighted")
    }

    class Node(override val path: List<String>, private val colorNode: String?) : TextStyleSubsystem.Node {
        /** The style of a child (such as title), else of the preset. */
        fun style(name: String, type: TextStyle.Type): Style {
            // The regular node builds the colour path from the name alone; the highlighted node
            // builds it from "highlighted" and appends the name, such as highlighted then title.
            val colorPath = Theme.buildPath(colorNode ?: name).apply { if (colorNode != null) add(name) }
            // The fallback colour is primary text for headlineM and tertiary text for every other
            // type.
            val default: Color = if (type == TextStyle.Type.headlineM) ColorNode.defaultColors().text.primary else ColorNode.defaultColors().text.tertiary
            // The size is always the preset's, whatever the theme holds.
            return Style(TextStyleSubsystem(this).fonts(name, type.key), ColorResolver.resolveColor(AppComponent.get(), colorPath, default), type.size)
        }
    }

    /** A text style's fonts, colour and size (sp). */
    class Style(@JvmField val fonts: List<String>, @JvmField val color: Int, @JvmField val size: Float) {
        /** The first of the fonts, else the default typeface. */
        fun typeface(context: Context): Typeface =
            fonts.firstOrNull()?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
    }
}
