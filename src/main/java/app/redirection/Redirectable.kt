/*
 * Two contracts for redirection. A screen with a single target exposes its one hash, and a
 * container lists the hashes it answers to and receives the one chosen.
 */
package app.redirection

import com.allevan.lorroren.navigation.layout.RedirectionHash

/** A screen an onboarding can redirect to, by its one redirection hash. */
interface SingleRedirectable {
    fun getRedirectionHash(): RedirectionHash
}

/** A screen holding several screens, which forwards a redirection to the one it names. */
interface MultiRedirectable {
    fun redirectionHashes(): List<RedirectionHash>

    fun onRedirectionHash(redirectionHash: RedirectionHash)
}
