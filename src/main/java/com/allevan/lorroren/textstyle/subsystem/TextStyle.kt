/*
 * A style holder with fonts and an optional preset key, plus enums that name preset keys for
 * various screens. Each key is a dotted path into the theme's default set, which
 * ThemeTextStyleRepository splits at the dots: "title.m" is looked up as title, then m.
 */
package com.allevan.lorroren.textstyle.subsystem

/**
 * A text style as the theme's text styles give it: its fonts (the first one that exists is used),
 * and the preset it falls back to, if any.
 */
class TextStyle(val fonts: List<String>, val preset: String? = null) {
    /** The presets a style falls back to when the theme names none for a node. */
    enum class Preset(val key: String) {
        /**
         * Key "title.m".
         */
        titleM("title.m"),
        /**
         * Key "body.l".
         */
        bodyL("body.l"),
        /**
         * Key "headline.m".
         */
        headlineM("headline.m"),
    }

    /** The presets as the title counter widget names them. */
    enum class Variant(val key: String) {
        /**
         * Key "headline.m"; TextStyleSubsystem.get passes it as the fallback preset.
         */
        headlineM("headline.m"),
    }

    /** The presets the schedule's timeline names, with their sizes (sp; guessed). */
    enum class Type(val key: String, val size: Float) {
        /**
         * Key "headline.m", with size 17.
         */
        headlineM("headline.m", 17f),
        /**
         * Key "body.s", with size 13.
         */
        bodyS("body.s", 13f),
    }

    /** Preset styles, whose fonts the theme's text styles give under the preset's key. */
    object Default {
        /**
         * The font list is empty, so only the preset key "body.xl" carries information until a
         * lookup fills in fonts.
         */
        @JvmField
        val bodyXL = TextStyle(emptyList(), "body.xl")

        /**
         * Empty fonts with the preset "body.m".
         */
        @JvmField
        val bodyM = TextStyle(emptyList(), "body.m")
    }
}
