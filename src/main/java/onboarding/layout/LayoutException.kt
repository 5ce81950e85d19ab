package onboarding.layout

/**
 * A page's layout could not be built from its parameters.
 */
class LayoutException(message: String) : Exception(message)
