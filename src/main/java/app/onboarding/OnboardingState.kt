package app.onboarding

/**
 * The onboarding configuration as the session manager reads it: the holder of the app's
 * onboarding pages ([app.cache.EmptyConfiguration.configuration], null until a recipe applies
 * one).
 */
typealias OnboardingState = app.cache.EmptyConfiguration
