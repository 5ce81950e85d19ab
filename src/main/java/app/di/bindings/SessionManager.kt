package app.di.bindings

/**
 * The session root as Kotlin callers name it: [AccountSource] observes the session for the
 * activity's fragment manager and builds it anew ([AccountSource.launchSession]).
 */
typealias SessionManager = AccountSource
