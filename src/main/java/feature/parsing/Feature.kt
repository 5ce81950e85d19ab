/*
 * Maps the three abstract steps of feature.Feature onto parseParams, createFragment(Any?) and
 * createRedirectionHash, each override passing its argument on unchanged.
 */
package feature.parsing

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.json.JsonElement

/**
 * A feature written with the other names of the three steps: parseParams for decodeParams,
 * createFragment(params) for createLayout and createRedirectionHash for getRedirectionHash.
 */
abstract class Feature : feature.Feature() {
    abstract fun parseParams(params: JsonElement?): Any?

    @Throws(NoSuchMethodException::class)
    abstract fun createFragment(params: Any?): Fragment

    abstract fun createRedirectionHash(params: Any?): RedirectionHash

    override fun decodeParams(params: JsonElement?): Any? = parseParams(params)

    /**
     * This createFragment overloads the inherited createFragment(JsonElement?). A JsonElement
     * argument picks the more specific inherited version, which decodes before building.
     */
    @Throws(NoSuchMethodException::class)
    override fun createLayout(params: Any?): Fragment = createFragment(params)

    override fun getRedirectionHash(params: Any?): RedirectionHash = createRedirectionHash(params)
}
