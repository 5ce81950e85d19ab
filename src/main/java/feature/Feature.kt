/*
 * Base class of screens that can be opened by key. Subclasses supply the key and three steps:
 * decoding params, building the fragment and building the redirection hash. createFragment and
 * hashFor chain the decode into the other two.
 */
package feature

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.json.JsonElement

/**
 * A screen the app can open by key: it decodes its params from the feature's JSON and builds the
 * screen and the hash that redirects to it after onboarding. Bound in DI under its key.
 */
abstract class Feature {
    abstract val featureKey: FeatureKey

    /**
     * The feature's params decoded from its JSON (null when the link gives none).
     */
    abstract fun decodeParams(params: JsonElement?): Any?

    @Throws(NoSuchMethodException::class)
    abstract fun createLayout(params: Any?): Fragment

    /**
     * createFragment and hashFor each decode the JSON themselves, so calling both for the same
     * link runs decodeParams twice.
     */
    abstract fun getRedirectionHash(params: Any?): RedirectionHash

    /**
     * The screen for the params given as JSON.
     */
    @Throws(NoSuchMethodException::class)
    fun createFragment(params: JsonElement?): Fragment = createLayout(decodeParams(params))

    /**
     * The redirection hash of the screen the JSON params open.
     */
    fun hashFor(params: JsonElement?): RedirectionHash = getRedirectionHash(decodeParams(params))
}
