/*
 * A style node at path activities whose two getters look up fonts by name with a preset fallback.
 * Each read builds a new TextStyleSubsystem, so nothing is cached here.
 */
package textstyles

import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem

/**
 * The text styles of the activities list: the fonts the theme's text styles give its rows
 * (activities.list, else the body.m preset) and its filtering bar (activities.filteringBar, else
 * footnote.m).
 */
object ActivitiesTextStyles {
    val current: Styles = Styles(listOf("activities"))

    class Styles(override val path: List<String>) : TextStyleSubsystem.Node {
        val textStyle: List<String> get() = TextStyleSubsystem(this).fonts("list", "body.m")
        val filteringBar: List<String> get() = TextStyleSubsystem(this).fonts("filteringBar", "footnote.m")
    }
}
