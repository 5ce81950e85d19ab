package onboarding

/**
 * Where an onboarding host takes the pages it shows from; a page reaches it through its
 * [app.pageid.PageIdProvider.PageIdHost].
 */
interface PageSource
