package textstyles

import com.allevan.lorroren.textstyle.subsystem.TextStyleNode

/** Nodes of the theme's text styles that views look their fonts up under. */
enum class TextStyleKeys(@JvmField val node: TextStyleNode) {
    /** A filter selector's option row (filterOption.name). */
    FILTER_OPTION(TextStyleNode(listOf("filterOption"))),
}
