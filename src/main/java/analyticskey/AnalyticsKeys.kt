package analyticskey

/** The analytics key under the package the project picker imports it from. */
typealias AnalyticsKey = analytics.AnalyticsKey

/** The feature a screen belongs to ("feature"), as the project picker's onboarding page reports it. */
val analytics.AnalyticsKey.Companion.feature: analytics.AnalyticsKey get() = analytics.AnalyticsKey("feature")
