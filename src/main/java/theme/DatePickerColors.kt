/*
 * ColorNode subclasses that name themselves by a fixed key and build lookup paths for named
 * colours. The date picker node nests a button node and a text node beneath it. Every colour is
 * resolved on each call through ColorResolver with the app component, falling back to the theme's
 * pickers defaults.
 */
package theme

import android.content.res.ColorStateList
import app.lorroren.ColorResolver
import com.allevan.lorroren.color.ColorNode
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent

/** A colour node of the theme under a fixed key, whose colours are looked up by name. */
open class KeyedColorNode(parent: ColorNode?, private val key: String) : ColorNode(parent) {
    /**
     * The fixed key given at construction becomes this node's segment in every path built beneath
     * it.
     */
    override fun getPathSegment(): String = key

    /** The lookup path of a named colour under this node (such as ["screen", "datePicker", "background"]). */
    fun keyPath(name: String): ArrayList<String> = buildPath(name)
}

/**
 * The schedule's date picker colours (screen.datePicker): its background, its buttons' (button)
 * and their texts' (text: normal, selected), each else the theme's default pickers colour.
 */
class DatePickerColors(parent: ColorNode) : KeyedColorNode(parent, "datePicker") {
    /**
     * This node has no colour getters of its own; callers build its paths with keyPath.
     */
    val button = KeyedColorNode(this, "button")
    val text = Text(this)

    /**
     * Resolved on every call rather than cached, with the pickers background as the fallback.
     */
    fun backgroundColor(): Int =
        ColorResolver.resolve(AppComponent.instance(), keyPath("background"), ColorNode.defaults().pickers.background)

    /**
     * A nested node, so its paths pass through datePicker and then text.
     */
    class Text(parent: ColorNode) : KeyedColorNode(parent, "text") {
        /** The normal colour, and the selected one while the button is checked. */
        fun toColorStateList(): ColorStateList = e0_2.f(
            ColorResolver.resolve(AppComponent.instance(), keyPath("normal"), ColorNode.defaults().pickers.label),
            ColorResolver.resolve(AppComponent.instance(), keyPath("selected"), ColorNode.defaults().pickers.selectedLabel),
        )
    }
}
