/*
 * Builds a tree of text style nodes, each holding its path from the theme root. A style is
 * resolved by asking TextStyleSubsystem for the fonts at that node and name, with a preset key as
 * the fallback. Each child appends its own segment, so current.schedule.dateButton.selected has
 * the path schedule, dateButton, selected. subsystem, subsystems and current all start from the
 * empty root path.
 */
package app.textstyles

import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.allevan.lorroren.textstyle.subsystem.TextStyleToken

/** The app's text styles: the theme's style of a node, else its preset's. */
object TextStyles {
    /**
     * With an empty path, names passed to style resolve at the theme's top level.
     */
    val subsystem: Subsystem = Subsystem(emptyList())

    class Subsystem(override val path: List<String>) : TextStyleSubsystem.Node {
        // Each call builds a new TextStyleSubsystem over this node, and nothing is cached between
        // calls.
        fun style(name: String, preset: TextStyle.Preset): TextStyle = TextStyle(TextStyleSubsystem(this).fonts(name, preset.key))
    }

    /** The theme's text styles from their root, as the timeline's labels read them (label). */
    @JvmField
    val subsystems: Subsystems = Subsystems()

    class Subsystems {
        @JvmField val textStyles: Root = Root()
    }

    class Root {
        /**
         * rootNode also has the empty path, so it resolves names at the top level just as
         * subsystem does.
         */
        @JvmField val rootNode: Styles = Styles(emptyList())
    }

    /** The text styles the screens are drawn with now. */
    val current: Current = Current(emptyList())

    class Current(override val path: List<String>) : TextStyleSubsystem.Node {
        /** The schedule's (schedule). */
        val schedule: Schedule = Schedule(path + "schedule")
    }

    class Schedule(override val path: List<String>) : TextStyleSubsystem.Node {
        /** A date picker's day or month button, checked (selected) or not (schedule.dateButton). */
        val dateButton: DateButton = DateButton(path + "dateButton")

        /** The one-day picker's label (schedule.oneDayDate). */
        val oneDayDate: Styles = Styles(path + "oneDayDate")
    }

    class DateButton(override val path: List<String>) : TextStyleSubsystem.Node {
        val selected: Styles = Styles(path + "selected")
        val unselected: Styles = Styles(path + "unselected")
    }

    /** A node whose children (such as topLine) have the theme's style, else their preset's. */
    class Styles(override val path: List<String>) : TextStyleSubsystem.Node {
        /**
         * style and resolve differ only in the preset type that supplies the fallback key.
         */
        fun style(name: String, preset: TextStyleToken.Defaults): TextStyle = TextStyle(TextStyleSubsystem(this).fonts(name, preset.key))

        fun resolve(name: String, preset: TextStyle.Type): TextStyle = TextStyle(TextStyleSubsystem(this).fonts(name, preset.key))
    }
}
