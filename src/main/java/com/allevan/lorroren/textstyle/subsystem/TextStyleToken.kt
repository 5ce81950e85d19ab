/*
 * Preset keys with dotted names, read through key.
 */
package com.allevan.lorroren.textstyle.subsystem

/** The presets a text style falls back to, as the schedule's date pickers name them. */
object TextStyleToken {
    enum class Defaults(val key: String) {
        captionL("caption.l"),
        captionS("caption.s"),
        titleS("title.s"),
    }
}
