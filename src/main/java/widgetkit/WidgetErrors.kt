package widgetkit

/**
 * Why a widget could not be made from its configuration.
 */
sealed class WidgetErrors(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /** The widget's content could not be loaded. */
    class LoadFailure(message: String, cause: Throwable? = null) : WidgetErrors(message, cause)

    /** The widget's params could not be decoded. */
    class ParseFailure(message: String, cause: Throwable? = null) : WidgetErrors(message, cause)

    /** The widget's configuration does not allow it to be shown. */
    class ConfigFailure(message: String, cause: Throwable? = null) : WidgetErrors(message, cause)
}
