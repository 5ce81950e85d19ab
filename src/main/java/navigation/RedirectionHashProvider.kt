/*
 * One read-only property; nothing here fixes when or how an implementer builds it.
 */
package navigation

import com.allevan.lorroren.navigation.layout.RedirectionHash

/**
 * A screen that tells which redirection (feature and params) it shows.
 */
interface RedirectionHashProvider {
    val redirectionHash: RedirectionHash
}
