/*
 * Gives the search result's text styles the fixed node path search then item, and a provider built
 * over that node.
 */
package app.theme

import com.allevan.lorroren.textstyle.subsystem.TextStyleProvider
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem

/** The theme's text styles of the screens that read them by node (search.item: a search result). */
object ThemeConfig {
    @JvmField
    val search: SearchTheme = SearchTheme()

    class SearchTheme : TextStyleSubsystem.Node {
        // The path is fixed here and does not come from any parent node.
        override val path: List<String> = listOf("search", "item")

        @JvmField
        val textStyles: TextStyleProvider = TextStyleProvider(this)
    }
}
