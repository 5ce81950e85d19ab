/*
 * Three colour nodes and two default-colour views for the project picker and the project switching
 * screen. NorriTiaColors sits at projectSwitcher with a ButtonColor child, so button colours live
 * at projectSwitcher.button.name. ButtonColor.defaultColors and ColorSubsystem.current rebuild
 * small holder objects from ColorNode.defaultColors() on each call.
 */
package com.allevan.lorroren.color

import app.lorroren.ColorResolver
import di.AppComponent

/** The project picker's colours in the theme, under its node "projectSwitcher". */
class NorriTiaColors : ColorNode(null) {
    override fun getPathSegment(): String = "projectSwitcher"

    /** The picker's "background", the screens' background where the theme sets none. */
    fun backgroundColor(): Int =
        ColorResolver.resolveColor(AppComponent.container(), buildPath("background"), defaultColors().screen.background)

    /** Its continue button's colours ("background", "text"). */
    @JvmField
    val button = ButtonColor(this)
}

/** A button's colours under its node "button": [path] of a colour's name. */
class ButtonColor(parent: ColorNode?) : ColorNode(parent) {
    override fun getPathSegment(): String = "button"

    fun path(name: String): ArrayList<String> = buildPath(name)

    /** A button's default colours: the primary colour behind, the inverse text colour on it. */
    class Defaults(@JvmField val background: Background, @JvmField val text: Text) {
        class Background(@JvmField val primary: Color)
        class Text(@JvmField val inverse: Color)
    }

    companion object {
        @JvmStatic
        fun defaultColors(): Defaults = ColorNode.defaultColors().let {
            // The button's default text colour is the screen background colour, drawn on the
            // primary colour behind it.
            Defaults(Defaults.Background(it.primary.color), Defaults.Text(it.screen.background))
        }
    }
}

/** The project switching screen's colours in the theme, under its node "projectSwitching". */
class ProjectSwitchingColors : ColorNode(null) {
    override fun getPathSegment(): String = "projectSwitching"

    /**
     * The path of a colour under projectSwitching, such as projectSwitching.label.
     */
    fun colorsFor(name: String): ArrayList<String> = buildPath(name)
}

/** The theme's default colours as the project switching screen reads them: its neutral text and main colours. */
object ColorSubsystem {
    class Palette(@JvmField val neutral: Neutral)
    class Neutral(@JvmField val text: Color, @JvmField val main: Color)

    /**
     * neutral.main is the theme's primary colour and neutral.text its primary text colour, both
     * read afresh on each call.
     */
    @JvmStatic
    fun current(): Palette = ColorNode.defaultColors().let { Palette(Neutral(it.text.primary, it.primary.color)) }
}
