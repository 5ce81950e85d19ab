package keys

/** The analytics key under the package the project switching screen imports it from. */
typealias AnalyticsKey = analytics.AnalyticsKey

/** The project's name ("project_name"), as the project switching screen reports it. */
val analytics.AnalyticsKey.Companion.projectName: analytics.AnalyticsKey get() = analytics.AnalyticsKey("project_name")

/** The project's id ("project_id"). */
val analytics.AnalyticsKey.Companion.projectId: analytics.AnalyticsKey get() = analytics.AnalyticsKey("project_id")

/** The section a screen belongs to ("section"). */
val analytics.AnalyticsKey.Companion.section: analytics.AnalyticsKey get() = analytics.AnalyticsKey("section")
