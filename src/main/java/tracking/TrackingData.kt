package tracking

import app.registration.Screen

/** What a screen reports when it is viewed: the screen and the event's extra parameters. */
data class TrackingData(
    @JvmField val screen: Screen,
    @JvmField val parameters: Map<String, String>,
)
