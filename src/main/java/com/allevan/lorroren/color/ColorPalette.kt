/*
 * fallback hands back ColorNode.defaultColors(). current is one Theme made when the object loads,
 * and its Colors wrap InterfaceColors.widget.card.
 */
package com.allevan.lorroren.color

/**
 * The palettes colours are taken from where the theme sets none.
 */
object ColorPalette {
    /** The theme's default colours. */
    @JvmStatic
    fun fallback(): DefaultColors = ColorNode.defaultColors()

    /** The current theme's palette, as the card ad widget reads its card's border and shadow. */
    @JvmField
    val current = Theme()

    class Theme {
        @JvmField
        val colors = Colors()

        /** A widget card's colours: under the widget card's path, else its defaults. */
        class Colors {
            private val card = InterfaceColors.widget.card

            // Taken once from the card when Colors is built. These are the card's built-in
            // defaults; a theme override has to be looked up through lookup.
            @JvmField
            val border: Color = card.defaultBorder

            @JvmField
            val shadow: Color = card.defaultShadow

            /** The lookup path of the card's colour of the given name. */
            fun lookup(name: String): ArrayList<String> = card.colorKey(name)
        }
    }
}
