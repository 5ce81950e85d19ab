/*
 * Lets a screen supply its own screen-view analytics event.
 */
package screenanalytics

import app.analytics.ScreenChange

/**
 * A screen that tells the screen-view event it is shown with (null when it is shown without one).
 */
interface ScreenEventProvider {
    val analyticsEvent: ScreenChange?
}
