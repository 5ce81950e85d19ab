/*
 * Maps Feature's three callbacks onto three abstract ones: subclasses implement decode,
 * toLayoutData and redirectionHash, and the Feature overrides only forward to them.
 */
package app.features

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.Feature
import kotlinx.serialization.json.JsonElement

/**
 * A [Feature] written in its layout form: it decodes its params, turns them into the screen
 * showing them and gives the hash redirecting to that screen.
 */
abstract class LayoutFeature : Feature() {
    abstract fun decode(params: JsonElement): Any?

    @Throws(NoSuchMethodException::class)
    abstract fun toLayoutData(o: Any?): Fragment

    abstract fun redirectionHash(o: Any?): RedirectionHash

    /**
     * Missing params decode as an empty JSON object, so decode never receives null.
     */
    override fun decodeParams(params: JsonElement?): Any? = decode(params ?: kotlinx.serialization.json.JsonObject(emptyMap()))

    override fun createLayout(params: Any?): Fragment = toLayoutData(params)

    override fun getRedirectionHash(params: Any?): RedirectionHash = redirectionHash(params)
}
