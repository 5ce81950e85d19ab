package app.analytics

import analytics.AnalyticsKey

/** The parameters screens add to the app's analytics metadata. */
object EventParameter

/** The tab bar's current tab, by its analytics name. */
val EventParameter.tabBarItemName: AnalyticsKey
    get() = AnalyticsKey("LorroRen_TabBar_currentTab ")
