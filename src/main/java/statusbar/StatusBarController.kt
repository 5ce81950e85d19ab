/*
 * One-method interface; each implementation applies its own look when asked.
 */
package statusbar

/**
 * Sets the status bar's look (its flags and colours) for the screen that owns it; the screen asks
 * for it once its view exists.
 */
interface StatusBarController {
    fun updateAppearance()
}
