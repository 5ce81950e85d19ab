package app.layout

/**
 * The feature resolver as the session manager names it: the root feature's screen and the
 * feature whose hash an onboarding redirects to.
 */
typealias LayoutProvider = features.FeatureResolver
