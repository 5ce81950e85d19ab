package fanscancore

/**
 * The Elvetix check-in screen's way out, bound by ElvetixModule; nothing in the app calls it yet.
 */
interface ElvetixRoute
