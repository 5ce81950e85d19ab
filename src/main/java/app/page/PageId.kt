package app.page

/**
 * The id of the page a screen shows (an onboarding page's id from the configuration).
 */
data class PageId(val id: String)
