package com.allevan.lorroren.color

/**
 * The app's colour scheme: the default colours a screen's texts fall back to when the theme gives
 * none (a light and a dark variant each).
 */
object ColorScheme {
    val defaultColors: Defaults = Defaults()

    class Defaults(val text: Text = Text())

    class Text(
        val primary: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        val secondary: Color = Color(0xFF5F5F5F.toInt(), 0xFFBDBDBD.toInt()),
    )
}
