package app.di.bindings

/**
 * The root view configuration (the feature the app opens with) as the session manager reads it:
 * its [RootViewConfigurationHolder.events] and current value.
 */
typealias FeatureConfigProvider = RootViewConfigurationHolder
