/*
 * Sealed and serializable so a top bar's JSON can list its buttons as either an image or a text
 * subtype.
 */
package com.allevan.lorroren.topbar

import kotlinx.serialization.Serializable

/**
 * A button of a configured top bar: an image button or a text button.
 */
@Serializable
sealed class TopBarButton {

    @Serializable
    class ImageButton : TopBarButton()

    @Serializable
    class TextButton : TopBarButton()
}
