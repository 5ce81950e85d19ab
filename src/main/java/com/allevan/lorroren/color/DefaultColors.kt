/*
 * Describes the theme's default colours as serializable groups, one nested class per group, each
 * holding Color values. Only statusBar lacks a default, so decoding needs at least statusBar with
 * its style and secondaryStyle; any other group left out takes the built-in values given here.
 * Several classes also expose a field under extra names: getters read the field on each access,
 * while @Transient fields are set from it when the object is built and never appear in JSON. In
 * Tint, colorInt, standard and primary all give color, so one decoded colour answers under all
 * four names.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default colours of the configured theme (the "default" object of a [ColorTheme]); screens
 * fall back to them where no override is set for their path.
 */
@Serializable
data class DefaultColors(
    @JvmField val statusBar: StatusBar,
    @JvmField val screen: Screen = Screen(),
    @JvmField val topBar: TopBar = TopBar(),
    @JvmField val segment: Segment = Segment(),
    @JvmField val primary: Primary = Primary(),
    @JvmField val border: Tint = Tint(Color(0xFF79747E.toInt(), 0xFF938F99.toInt())),
    @JvmField val background: Tint = Tint(Color(0xFFE8DEF8.toInt(), 0xFF4A4458.toInt())),
    @JvmField val label: Tint = Tint(Color(0xFF1D192B.toInt(), 0xFFE8DEF8.toInt())),
    @JvmField val text: Text = Text(),
    @JvmField val pickers: Pickers = Pickers(),
    @JvmField val surface: Surface = Surface(),
    @JvmField val accent: Accent = Accent(),
    @JvmField val secondary: Secondary = Secondary(),
    @JvmField val neutral: Neutral = Neutral(),
    @JvmField val icon: Icon = Icon(),
    @JvmField val shadow: Shadow = Shadow(),
) {
    // the name the screens read the status bar's styles by
    val statusBarStyle: StatusBar get() = statusBar

    /** How the status bar's text and icons are drawn, for the light and for the dark mode. */
    @Serializable
    data class StatusBar(
        @JvmField val style: Style,
        @JvmField val secondaryStyle: Style
    ) {
        // the names the screens read the light and the dark mode's style by
        val foreground: Style get() = style
        /**
         * Both names are getters over the stored fields and add nothing to JSON. For
         * {"style":"dark","secondaryStyle":"light"}, foreground is Dark and background is Light.
         * Here background names a Style, not a colour.
         */
        val background: Style get() = secondaryStyle

        /**
         * Decoded by the serial names below, so the JSON must hold the lower-case strings. Any
         * other value, including the Kotlin names Light and Dark, makes decoding of the whole
         * DefaultColors fail.
         */
        @Serializable
        enum class Style {
            /**
             * Written back as "light" too, so encoding and decoding agree.
             */
            @SerialName("light") Light,
            /**
             * Likewise "dark" in both directions.
             */
            @SerialName("dark") Dark
        }
    }

    /** A screen's background (ScreenColors). */
    @Serializable
    data class Screen(
        @JvmField val background: Color = Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
    )

    /** A screen's top bar: its background, its title and its buttons (TopBarColors). */
    @Serializable
    data class TopBar(
        @JvmField val background: Color = Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
        @JvmField val title: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        @JvmField val item: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
    )

    /** A list's separator line between its rows. */
    @Serializable
    data class Segment(
        @JvmField val color: Color = Color(0xFFE0E0E0.toInt(), 0xFF424242.toInt()),
    )

    /**
     * The colour of an element's border, background or label (such as a tag pill's) where no
     * override is set for its path.
     */
    @Serializable
    data class Tint(
        @JvmField val color: Color,
    ) {
        // the name the tag pills read it by
        @JvmField @kotlinx.serialization.Transient val colorInt: Color = color

        // the name the title counter widget reads it by
        val standard: Color get() = color

        // the name the map's search button reads it by (its background)
        @JvmField @kotlinx.serialization.Transient val primary: Color = color
    }

    /** The icons' colours: the primary one (such as the map's search button's icon). */
    @Serializable
    data class Icon(
        @JvmField val primary: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
    )

    /** The shadows' colours: the secondary one (such as the map's search button's shadow). */
    @Serializable
    data class Shadow(
        @JvmField val secondary: Color = Color(0xFF000000.toInt(), 0xFF000000.toInt()),
    )

    /** The theme's primary colour, which marks the user's own items (such as favourites). */
    @Serializable
    data class Primary(
        @JvmField val color: Color = Color(0xFF6200EE.toInt(), 0xFFBB86FC.toInt()),
    ) {
        // the name the map's my-location button reads it by (its icon)
        @JvmField @kotlinx.serialization.Transient val base: Color = color
    }

    /** The secondary colour, behind floating buttons (such as the map's my-location button). */
    @Serializable
    data class Secondary(
        @JvmField val base: Color = Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
    )

    /**
     * The neutral colours: a shade (such as the map's my-location button's shadow) and a base (such
     * as the map's bottom sheet's swipe indicator).
     */
    @Serializable
    data class Neutral(
        @JvmField val shade: Color = Color(0xFF000000.toInt(), 0xFF000000.toInt()),
        @JvmField val base: Color = Color(0xFF9E9E9E.toInt(), 0xFF757575.toInt()),
    )

    /** The texts' colours: the primary one (titles) and the tertiary one (such as subtitles). */
    @Serializable
    data class Text(
        @JvmField val primary: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        @JvmField val tertiary: Color = Color(0xFF79747E.toInt(), 0xFF938F99.toInt()),
    )

    /**
     * The schedule's date pickers: their background, a selected button's background, and the
     * buttons' (and the one-day picker's) label, unselected and selected.
     */
    @Serializable
    data class Pickers(
        @JvmField val background: Color = Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
        @JvmField val buttonBackground: Color = Color(0xFF6200EE.toInt(), 0xFFBB86FC.toInt()),
        @JvmField val label: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        @JvmField val selectedLabel: Color = Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
    )

    /** A muted surface (such as the title counter's counter without a count). */
    @Serializable
    data class Surface(
        @JvmField val muted: Color = Color(0xFFE0E0E0.toInt(), 0xFF424242.toInt()),
    )

    /** The accent that makes an element stand out (such as the title counter's counter with a count). */
    @Serializable
    data class Accent(
        @JvmField val base: Color = Color(0xFF6200EE.toInt(), 0xFFBB86FC.toInt()),
    )
}
