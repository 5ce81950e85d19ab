package com.allevan.lorroren.color

/**
 * The palettes colours are taken from where the theme sets none.
 */
object ColorPalette {
    /** The theme's default colours. */
    @JvmStatic
    fun fallback(): DefaultColors = ColorNode.defaultColors()
}
