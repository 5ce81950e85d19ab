/*
 * Turns link strings into navigation targets. resolveRoute and resolveFeatureInfo reduce the link
 * to a name, look it up in the current configuration, and merge the query parameters and caller
 * params into the target's JSON params. resolveUri only appends params to the link. The lookups
 * return null while no configuration is loaded.
 */
package navigation

import android.content.Context
import android.net.Uri
import app.translation.TextTranslator
import com.allevan.lorroren.R
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.links.LinksConfiguration
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import links.DefaultLinksState

/**
 * Resolves links against the links configuration: a link is the app's deep link
 * ("app://links/<name>", or a web link whose scheme was replaced by the app's) or a bare link name,
 * and names an entry of the configuration's route links or feature links.
 *
 * The params' values are JSON texts (a string value comes in quotes); they are added to the params
 * of the feature or command the link opens, after the link's own query parameters (as strings).
 */
class DeepLinkRepository(
    private val state: DefaultLinksState,
    private val translator: TextTranslator,
    private val json: Json,
    private val context: Context,
) : DeepLinkResolver {

    /**
     * Read on every access, so each resolution uses the state's latest configuration.
     */
    private val configuration: LinksConfiguration?
        get() = state.configuration.value as LinksConfiguration?

    override fun resolveUri(link: String, params: Map<String, String>?): Uri {
        // The params go in as raw query strings. Unlike the other resolvers, this looks nothing up
        // and parses no value as JSON.
        val uri = Uri.parse(link).buildUpon()
        params?.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        return uri.build()
    }

    override fun resolveFeatureInfo(link: String, params: Map<String, String>?): FeatureInfo? =
        configuration?.featureLinks?.get(linkName(link))?.withParams(link, params)

    /**
     * Only Present, Push and Execute carry params to merge. Any other route kind comes back as
     * configured, and a missing entry gives null.
     */
    override fun resolveRoute(link: String, params: Map<String, String>?): Route? =
        when (val route = configuration?.routeLinks?.get(linkName(link))) {
            is Route.Present -> route.copy(feature = route.feature.withParams(link, params))
            is Route.Push -> route.copy(feature = route.feature.withParams(link, params))
            is Route.Execute -> route.copy(command = route.command.withParams(link, params))
            else -> route
        }

    /**
     * The name a link gives: the last segment of a deep link's path (its host when it has no
     * path), or the link itself when it is not a link with the app's scheme.
     */
    private fun linkName(link: String): String {
        val uri = Uri.parse(link)
        if (uri.scheme != context.getString(R.string.app_deep_link_scheme)) return link
        // For example <scheme>://links/map gives map from the last path segment, <scheme>://map
        // gives map from the host, and a bare map stays map.
        return uri.lastPathSegment ?: uri.host ?: link
    }

    private fun CommandInfo.withParams(link: String, params: Map<String, String>?): CommandInfo {
        // On a duplicate key the caller's param replaces the link's query parameter, since the
        // right-hand map wins in plus. A value that is not valid JSON makes parseToJsonElement
        // throw.
        val added = linkParams(link) + params.orEmpty().mapValues { (_, value) -> json.parseToJsonElement(value) }
        if (added.isEmpty()) return this
        // Existing params that are not a JsonObject are dropped, and on a clash the added value
        // wins. For example, params {a:1} with link ?a=2&b=3 gives {a:"2", b:"3"}.
        return copy(params = JsonObject((this.params as? JsonObject).orEmpty() + added))
    }

    private fun FeatureInfo.withParams(link: String, params: Map<String, String>?): FeatureInfo {
        val added = linkParams(link) + params.orEmpty().mapValues { (_, value) -> json.parseToJsonElement(value) }
        if (added.isEmpty()) return this
        return copy(params = JsonObject((this.params as? JsonObject).orEmpty() + added))
    }

    /** The query parameters of a link, as strings. */
    private fun linkParams(link: String): Map<String, JsonPrimitive> {
        val uri = Uri.parse(link)
        // An opaque link such as mailto: has no query; asking it for query parameter names would
        // throw UnsupportedOperationException.
        if (!uri.isHierarchical) return emptyMap()
        return uri.queryParameterNames.associateWith { name -> JsonPrimitive(uri.getQueryParameter(name)) }
    }
}
