package features

/**
 * A feature that cannot build its screen.
 */
sealed class FeatureException(message: String) : Exception(message) {
    /**
     * Nothing can show the screen for these params (described in the message).
     */
    class RouteUnavailable(params: String) : FeatureException("No route available for $params")
}
